package channel

/** The distribution channel, appended as a query to the document URLs. */
class ChannelInfo(private val channel: String) {
    fun toQuery() = "?channel=$channel"
}
