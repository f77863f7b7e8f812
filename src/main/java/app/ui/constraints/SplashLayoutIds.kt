package app.ui.constraints

/** The layout ids of the sign-in landing's children, matched by ScreenConstraintSet. */
internal object SplashLayoutIds {
    const val VERSION_IDENTIFIER = "versionIdentifier"
    const val TITLE_TEXT = "titleText"
    const val DESCRIPTION_TEXT = "descriptionText"
    const val BUTTON = "button"
    const val BOX = "box"
    const val LOGIN_METHODS_ICON = "loginMethodsIcon"
    const val BUTTON_CLOSE = "buttonClose"
}
