package app.lorlenia

/**
 * Layout ids of the manage-template screen's three parts, which its constraint set places: the
 * toolbar on top, the bottom button at the bottom and the template's list between them (or the
 * connection error in place of all three).
 */
enum class ManageTemplateLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
}
