/*
 * Holds a PDF screen's URL, a UI state that starts at Loading, and an optional viewer
 * configuration.
 */
package carvin.pdf.screen

import ge.tnet.superapp.core.ui.models.UiState
import pdfviewer.PdfConfiguration

data class CarVinPdfScreenState(
    val uiState: UiState = UiState.Loading,
    val url: String,
    val pdfState: PdfConfiguration? = null
)
