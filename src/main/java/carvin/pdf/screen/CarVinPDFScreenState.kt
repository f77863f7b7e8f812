package carvin.pdf.screen

import ge.tnet.superapp.core.ui.models.UiState
import pdf.ReceiptOrderInfo

/**
 * url has no default, so every state must be built with one; a new state starts Loading with no
 * pdfState.
 */
data class CarVinPDFScreenState(
    val uiState: UiState = UiState.Loading,
    val url: String,
    val pdfState: ReceiptOrderInfo? = null
)
