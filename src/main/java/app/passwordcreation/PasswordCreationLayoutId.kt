package app.passwordcreation

/** The layout ids of the password-creation screen's children, matched by its constraint set. */
enum class PasswordCreationLayoutId {
    TOOLBAR,
    TEXT_FIELD,
    BUTTON,
    LOADING_INDICATOR,
}
