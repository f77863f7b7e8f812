package app.orders.ui

/** The layout ids of the purchase and payment history screen's constraint layout. */
enum class SearchToolbarId {
    TOOLBAR_BACKGROUND,
    TOOLBAR_BOTTOM_GUIDELINE,
    SEARCH_TOOLBAR,
    CONTENT,
}
