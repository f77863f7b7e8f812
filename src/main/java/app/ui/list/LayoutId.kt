package app.ui.list

/** The layout ids of the railway passenger step: its toolbar, the passengers and the bottom button. */
enum class LayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_ACTION,
}
