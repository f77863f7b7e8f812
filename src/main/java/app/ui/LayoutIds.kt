package app.ui

/** The layout ids screens place their toolbar, content and state views by in a ConstraintSet. */
enum class LayoutIds {
    TOOLBAR_CONTENT,
    HEADER_CONTENT,
    MAIN_CONTENT,
    EMPTY_CONTENT,
    BOTTOM_CONTENT,
    LOADER_CONTENT,
    LOADING_CONTENT,
    ERROR_CONTENT,
}
