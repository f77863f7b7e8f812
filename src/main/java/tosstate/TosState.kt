package tosstate

import ge.tnet.superapp.core.ui.models.UiState
import pdfviewer.PdfConfiguration

/**
 * The contest terms sheet: the PDF at [url], its [document] state, and Loading until it is shown.
 */
data class TosState(
    val url: String,
    val document: PdfConfiguration,
    val uiState: UiState = UiState.Loading,
)
