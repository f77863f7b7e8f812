package app.ui.scaffold2

/** The layout ids of ToolbarScreen's slots, matched by its constraint set. */
enum class ToolbarLayoutId {
    TOOLBAR,
    CONTENT,
    LOADING_INDICATOR,
    BOTTOM_CONTENT,
}
