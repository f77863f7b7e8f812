package app.payment.layout

/** Layout ids of the Payments tab's two constrained parts: the search box on top, the list below it. */
enum class PaymentsDashboardLayoutId {
    SEARCH_CONTENT,
    MAIN_CONTENT,
}
