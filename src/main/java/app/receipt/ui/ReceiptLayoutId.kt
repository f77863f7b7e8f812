package app.receipt.ui

/** The layout ids of the receipt screen: toolbar on top, the receipt, and the public-service button bar. */
enum class ReceiptLayoutId { TOOLBAR_CONTENT, MAIN_CONTENT, BOTTOM_CONTENT }
