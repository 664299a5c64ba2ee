package entity

/** A hot news or hot search entry; type tells its source (1 微博, 4 百度, 5 头条). */
data class HotNewsItem(@JvmField val title: String, @JvmField val type: Int, @JvmField val url: String)
