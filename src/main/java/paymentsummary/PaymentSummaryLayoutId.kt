package paymentsummary

/**
 * The layout ids of the summary screen's three regions (toolbar, list, pay bar), which its
 * constraint set finds them by.
 */
enum class PaymentSummaryLayoutId {
    TOOLBAR_CONTENT,
    MAIN_CONTENT,
    BOTTOM_CONTENT,
}
