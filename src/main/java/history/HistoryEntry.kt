package history

import entity.HistoryEntryInfo

/** A visited or saved page. */
data class HistoryEntry(@JvmField val info: HistoryEntryInfo)
