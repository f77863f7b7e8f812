/*
 * A view model for a promotional web view screen. It reads a URL argument from saved state and
 * exposes it, together with a loading or OK status, through a state flow. It also turns actions
 * raised by the web page into navigation. onAction consumes each action type it handles by
 * returning null, after dispatching navigation or updating state, and returns any other action
 * unchanged so it can be handled elsewhere. Payload strings go through the WebViewActionParser,
 * and only a non-null deepLinkUrl leads to any navigation.
 */
package ge.tnet.superapp.features.promotional.webview.presentation.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import app.navigation.actions2.LinkAction
import navigation.IntentNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import actions.Action as UiAction
import webview.action.WebViewActionParser
import promotionalstate.PromotionalWebViewState

class PromotionalWebViewScreenVewModel(
    actionDispatcher: ActionDispatcher,
    val intentNavigation: IntentNavigation,
    val webViewActionAdapter: WebViewActionParser,
    savedStateHandle: SavedStateHandle,
) : SuperViewModel(
    actionDispatcher
) {

    /**
     * The "url" argument is decoded before use, and a missing argument becomes an empty string
     * rather than null, so the state always holds a non-null url.
     */
    val uiState = MutableStateFlow(
        PromotionalWebViewState(
            url = savedStateHandle.get<String>("url")?.decodeUrlArgument().orEmpty(),
        )
    )

    override fun onAction(action: Action): Action? {
        return when (action) {
            is UiAction.Dismiss -> {
                actionDispatcher.dispatch(PopBackStackAction)
                null
            }

            is UiAction.LoadingStarted -> {
                // Read, copy and compare-and-set retry whenever another writer changed the value
                // in between, so only uiState is replaced and a concurrent change to other fields
                // is not overwritten.
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(uiState = UiState.Loading))) break
                }
                null
            }

            is UiAction.LoadingEnded -> {
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(uiState = UiState.OK))) break
                }
                null
            }

            is UiAction.Share -> {
                // The link is opened through intent navigation. If parsing fails or yields no
                // deepLinkUrl, nothing happens, but the action is still consumed.
                webViewActionAdapter.parseJson(action.data)?.deepLinkUrl?.let {
                    intentNavigation.openUrl(it)
                }
                null
            }

            is UiAction.MessengerTextUs -> {
                webViewActionAdapter.parseJson(action.data)?.deepLinkUrl?.let {
                    actionDispatcher.dispatch(
                        UiAction.RedirectToMessenger(it)
                    )
                }
                null
            }

            is UiAction.RedirectToTos -> {
                // This branch parses action.uri, while the others parse data or url.
                val model = webViewActionAdapter.parseJson(action.uri)
                if (model?.deepLinkUrl != null) {
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "ContestTOSScreen?pdfUrl=${model.deepLinkUrl.encodeUrlArgument()}"
                        )
                    )
                }
                null
            }

            is UiAction.OpenLink -> {
                // This screen is popped first and the deep link is dispatched after it, in that
                // order.
                webViewActionAdapter.parseJson(action.url)?.deepLinkUrl?.let {
                    actionDispatcher.dispatch(
                        PopBackStackAction
                    )
                    actionDispatcher.dispatch(
                        LinkAction.DeepLinkAction(link = it),
                    )
                }
                null
            }

            else -> action
        }
    }
}
