package cards.management.ui

/** Layout ids of the finalise-payment screen's parts: the toolbar, the list under it and the pay button at the bottom. */
enum class FinalisePaymentLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
}
