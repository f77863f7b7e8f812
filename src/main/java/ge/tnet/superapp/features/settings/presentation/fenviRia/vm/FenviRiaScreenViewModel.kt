/*
 * Holds the debug screen's state and folds submitted URLs, Android events, console errors, history
 * visibility and custom event names into it. Every handled event is consumed by returning null;
 * any other action is returned unchanged so it can be handled elsewhere.
 */
package ge.tnet.superapp.features.settings.presentation.fenviRia.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.events.AppEvent
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import fenviria.FenviRiaScreenState

class FenviRiaScreenViewModel(actionDispatcher: ActionDispatcher) :
    SuperViewModel(actionDispatcher) {

    /**
     * Exposed as a mutable flow, so observers read the latest snapshot and each handler replaces
     * it with a copy rather than mutating it.
     */
    val screenState = MutableStateFlow(FenviRiaScreenState())

    override fun onAction(action: Action): Action? {
        when (action) {
            is AppEvent.UrlSubmitted -> {
                val url = action.url
                if (url.isNotEmpty()) {
                    val formattedUrl = when {
                        url.startsWith("https://") -> url
                        url.startsWith("http://") -> url
                        else -> "https://$url"
                    }
                    screenState.update { it.copy(url = formattedUrl) }
                }
                return null
            }

            is AppEvent.HandleAndroidEvents -> {
                // Copies the list before appending so the previous state's list is not changed,
                // and opens the history view whenever an event arrives.
                screenState.update {
                    val newEventList = it.eventMessages.toMutableList()
                        .apply { add(action.data) }
                    it.copy(eventMessages = newEventList, showHistory = true)
                }
                return null
            }

            is AppEvent.HandleConsoleError -> {
                val consoleMessage = action.data
                screenState.update {
                    it.copy(
                        consoleMessages = it.consoleMessages.toMutableList().apply {
                            // A null or empty console message is still recorded, as the literal
                            // "empty message", so each error adds exactly one entry.
                            add(
                                if (consoleMessage.isNullOrEmpty())
                                    "empty message"
                                else
                                    consoleMessage
                            )
                        }
                    )
                }
                return null
            }

            is AppEvent.ShowLogsHistory -> {
                screenState.update { it.copy(showHistory = action.show) }
                return null
            }

            is AppEvent.CustomEventNameSubmit -> {
                screenState.update { it.copy(customEventName = action.eventName) }
                return null
            }
        }
        // Reached only for actions not matched above, which are passed back unconsumed.
        return action
    }

}
