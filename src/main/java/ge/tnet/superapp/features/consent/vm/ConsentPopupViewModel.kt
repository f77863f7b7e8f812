/*
 * Holds the consent popup's state and turns its events into updates to that state or into further
 * dispatched actions. The starting state is read once from the saved navigation arguments. Link
 * clicks are parsed and sent on as open-URL events. Page, edit and data events change loading and
 * cancel flags. Accept and dismiss each send a consent response, and a flag set on accept stops
 * dismiss from sending a second one.
 */
package ge.tnet.superapp.features.consent.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import consent.json.ConsentWebViewActionAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import consent.event.ConsentEvent
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.consent.action.ConsentRespondAction
import consent.ui.ConsentUiState

@OptIn(ExperimentalEncodingApi::class)
class ConsentPopupViewModel(
    actionDispatcher: ActionDispatcher,
    savedStateHandle: SavedStateHandle,
    private val webViewActionAdapter: ConsentWebViewActionAdapter,
) : SuperViewModel(actionDispatcher) {

    /**
     * Empty or missing arguments fall back to defaults. No content data decodes to an empty
     * string, and an empty title becomes null. A missing version becomes 0. The modifiable flag is
     * true only when the link is non-empty.
     */
    private val consentState = MutableStateFlow(
        ConsentUiState(
            consentContentData = String(
                Base64.decode(savedStateHandle.get<String>("contentData").orEmpty()),
                Charsets.UTF_8
            ),
            consentContentTitle = if (savedStateHandle.get<String>("contentTitle").orEmpty().isEmpty()) null else savedStateHandle.get<String>(
                "contentTitle"
            ),
            consentContentVersion = savedStateHandle.get<Int>("version") ?: 0,
            consentContentModifiableUrl = savedStateHandle.get<String>("modifiableLink").orEmpty(),
            consentContentModifiableUrlIsAvailable = savedStateHandle.get<String>("modifiableLink")
                .orEmpty().isNotEmpty()
        )
    )

    /** The popup's state, as the sheet collects it. */
    val uiState: StateFlow<ConsentUiState> get() = consentState

    override fun onAction(action: Action): Action? {

        when {

            action is ConsentEvent.ConsentUrlClicked -> {
                // The event's data is parsed as JSON. If parsing yields null or the URL is null,
                // nothing is dispatched, but the event is still consumed.
                val actionData = webViewActionAdapter.adapter.fromJson(action.data)
                actionData?.url?.let {
                    actionDispatcher.dispatch(ConsentEvent.OpenConsentUrl(it))
                }
                return null
            }

            // Editing puts the sheet back into loading and clears any pending cancel request
            // raised earlier by an empty HandleEvent.
            action is ConsentEvent.ModifyConsent -> {
                consentState.update {
                    it.copy(
                        uiState = UiState.Loading,
                        consentContentModifiableUrlIsAvailable = true,
                        requestToBeCanceled = false
                    )
                }
                return null
            }

            action == ConsentEvent.PageIsReady -> {
                // The coroutine runs in the view model's scope, so the one-second wait before
                // showing OK ends if that scope is cancelled.
                viewModelScope.launch {
                    delay(1000)
                    consentState.update { it.copy(uiState = UiState.OK) }
                }
                return null
            }

            action is ConsentEvent.HandleEvent -> {
                // Quotes are stripped only for this test. For example, the data "\"\"" becomes
                // empty, so the request is marked for cancel and editing is disabled. Any other
                // data is stored with its quotes kept.
                if (action.data.replace("\"", "").isEmpty()) {
                    consentState.update {
                        it.copy(consentContentModifiableUrlIsAvailable = false, requestToBeCanceled = true)
                    }
                } else {
                    consentState.update { it.copy(consentContentSpecialData = action.data) }
                }
                return null
            }

            action is ConsentEvent.AcceptClicked -> {
                // The flag is set before dispatching, so a DismissConsent that follows sees it and
                // sends no second response.
                consentState.update { it.copy(isAcceptClicked = true) }
                actionDispatcher.dispatch(PopBackStackAction)
                // The accept response carries 1 and the stored version and special data, and it is
                // dispatched after the pop-back action.
                actionDispatcher.dispatch(
                    ConsentRespondAction(
                        1,
                        consentState.value.consentContentVersion,
                        consentState.value.consentContentSpecialData
                    )
                )
                return null
            }

            action is ConsentEvent.DismissConsent -> {
                // Dismissal without an accept sends a response built only from the version.
                if (!consentState.value.isAcceptClicked) {
                    actionDispatcher.dispatch(
                        ConsentRespondAction(
                            consentState.value.consentContentVersion
                        )
                    )
                }
                return null
            }

        }

        // Events this view model does not handle are returned for further dispatch.
        return action

    }

}
