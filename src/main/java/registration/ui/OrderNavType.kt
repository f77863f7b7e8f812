package registration.ui

/** The layout ids of the registration screen's children, matched by its constraint set. */
enum class OrderNavType {
    TOOLBAR,
    TITLE,
    TEXT_FIELD,
    PERMISSIONS,
    BUTTON,
    LOADING_INDICATOR,
}
