package app.ui.checkout

/**
 * Layout ids of the checkout options screen's three parts, which its constraint set places: the
 * toolbar on top, the payment bar at the bottom and the options list between them (or the error
 * in place of both).
 */
enum class CheckoutOptionsLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
    ERROR_COMPONENT,
}
