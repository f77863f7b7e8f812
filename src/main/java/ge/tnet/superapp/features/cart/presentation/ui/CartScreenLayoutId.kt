package ge.tnet.superapp.features.cart.presentation.ui

/** Layout ids of the cart screen's ConstraintLayout: the toolbar on top, the list below it. */
internal object CartScreenLayoutId {
    const val TOOLBAR_CONTENT = "toolbarContent"
    const val MAIN_CONTENT = "mainContent"
}
