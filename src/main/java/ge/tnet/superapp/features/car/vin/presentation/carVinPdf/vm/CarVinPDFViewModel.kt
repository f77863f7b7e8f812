/*
 * View model for the car VIN PDF screen. At construction it reads the URL-encoded "pdfUrl"
 * navigation argument and builds one state flow that points a remote PDF source at that URL. When
 * the viewer reports that the PDF has loaded, it marks the UI state as OK. It consumes no other
 * action and passes it back to the caller.
 */
package ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pdf.PdfLoadedEvent
import carvin.pdf.screen.CarVinPdfScreenState
import pdfviewer.PdfConfiguration
import pdfviewer.PdfSource

class CarVinPDFViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher
) : SuperViewModel(
    actionDispatcher
) {

    public val pdfUiState: MutableStateFlow<CarVinPdfScreenState>

    init {
        // An absent argument becomes an empty URL, and the state is still built with that empty
        // remote source.
        val url = savedStateHandle.get<String>("pdfUrl")?.let { it.decodeUrlArgument() } ?: ""

        val pdfUiState = MutableStateFlow(
            CarVinPdfScreenState(
                url = url,
                pdfState = PdfConfiguration(
                    PdfSource.Remote(url)
                )
            )
        )

        this.pdfUiState = pdfUiState
    }

    override fun onAction(action: Action): Action? {

        when (action) {
            is PdfLoadedEvent.Loaded -> {
                // Only uiState changes; the url and pdfState values stay as they were built in
                // init.
                pdfUiState.update { old ->
                    old.copy(
                        uiState = UiState.OK
                    )
                }
            }

            else -> return action
        }
        // Returning null marks the Loaded event as handled; every other action goes back unchanged
        // through the else branch.
        return null
    }
}
