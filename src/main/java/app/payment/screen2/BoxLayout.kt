package app.payment.screen2

/**
 * The layout ids of the payment screen's three parts, placed by [ScreenConstraintSet].
 */
enum class BoxLayout {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT
}
