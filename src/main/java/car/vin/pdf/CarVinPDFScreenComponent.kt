/*
 * Shows an optional PDF in a full-size bottom sheet, with the sheet's loading state on while
 * uiState is Loading. When the pdf state reports it is loaded, a keyed effect dispatches
 * PdfLoadedEvent.Loaded through the current action handler.
 */
package car.vin.pdf

import app.ui.action2.LocalActionHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import carvin.pdf.screen.CarVinPdfScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import io.BottomSheetLayoutComponent
import pdf.PdfLoadedEvent
import pdfreader.ReceiptOrderInfo

@Composable
fun CarVinPdfScreenComponent(state: CarVinPdfScreenState) {
    val actionDispatcher = LocalActionHandler.current
    val alertObject = state.pdfState

    // The key is the loaded flag, or null when there is no pdf state, so the effect restarts only
    // when that value changes and dispatches once each time it turns true, not on every
    // recomposition.
    LaunchedEffect(alertObject?.isLoaded()) {
        if (alertObject != null) {
            if (alertObject.isLoaded()) {
                actionDispatcher.dispatch(PdfLoadedEvent.Loaded)
            }
        }
    }
    BottomSheetLayoutComponent(
        title = stringResource(R.string.vin_code_example_pdf),
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                if (alertObject != null) {
                    ReceiptOrderInfo(pdfState = alertObject, modifier = Modifier.fillMaxSize())
                }
            }
        },
        isLoading = state.uiState == UiState.Loading,
        isScrollable = false,
        contentPadding = PaddingValues(),
    )
}
