package receiptstate

import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import ge.tnet.superapp.core.ui.models.UiState
import pdfviewer.PdfConfiguration

/**
 * The receipt screen's state: the receipt's [url] shown as a web page (LINK) or, for a FILE, as the
 * PDF of [orderInfo]; the screen mode picks the background and the public-service buttons.
 */
data class ReceiptViewState(
    val uiState: UiState = UiState.Loading,
    val mode: ReceiptScreenModeType,
    val orderId: String,
    val paymentId: String,
    val url: String,
    val type: OrderType,
    val extension: String?,
    val isFile: Boolean,
    val orderInfo: PdfConfiguration?,
    val toolbarTitle: String,
) {
    /** Download and share are offered for a file receipt (a web receipt copies through its page). */
    val actionsVisible: Boolean get() = isFile
}
