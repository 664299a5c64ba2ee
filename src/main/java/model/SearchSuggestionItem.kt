package model

/** A user-agent option. */
data class SearchSuggestionItem(@JvmField val id: Int, @JvmField val name: String, @JvmField var selected: Boolean)
