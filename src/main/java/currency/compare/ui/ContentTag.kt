package currency.compare.ui

/** The layout ids the comparison dashboard places its toolbar, currency chips, list and refresh indicator by. */
enum class ContentTag {
    TOOLBAR_CONTENT,
    HEADER_CONTENT,
    MAIN_CONTENT,
    REFRESH_CONTENT,
}
