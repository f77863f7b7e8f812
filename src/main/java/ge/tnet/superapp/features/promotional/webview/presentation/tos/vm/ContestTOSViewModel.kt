/*
 * Keeps the state of a screen that shows a terms document as a remote PDF. The URL is read once
 * from the saved navigation arguments into a state flow. A page-loaded action then switches the UI
 * state to OK.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.tos.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pdfviewer.PdfConfiguration
import pdfviewer.PdfSource
import tosactions.ContestTosAction
import tosstate.TosState

class ContestTOSViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher
) : SuperViewModel(actionDispatcher) {
    val state = run {
        // A missing "pdfUrl" argument yields an empty string, which is used both as the displayed
        // url and as the remote PDF source.
        val pdfUrl = savedStateHandle.get<String>("pdfUrl")?.let { it.decodeUrlArgument() } ?: ""
        MutableStateFlow(
            TosState(
                url = pdfUrl,
                document = PdfConfiguration(PdfSource.Remote(pdfUrl))
            )
        )
    }

    override fun onAction(action: Action): Action? {
        var currentAction: Action? = action
        when (currentAction) {
            is ContestTosAction.PageLoaded -> {
                state.update {
                    it.copy(uiState = UiState.OK)
                }
                // Setting null marks PageLoaded as consumed; any other action is returned to the
                // caller unchanged.
                currentAction = null
            }
        }

        return currentAction
    }
}
