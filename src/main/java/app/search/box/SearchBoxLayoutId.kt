package app.search.box

/** The layout ids of the search box's two parts: the status bar placeholder and the box below it. */
enum class SearchBoxLayoutId {
    STATUS_BAR_PLACEHOLDER,
    SEARCH_BOX,
}
