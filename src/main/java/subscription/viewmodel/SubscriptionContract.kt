/*
 * Sets the screen model's types for the subscription screen: the state flow that the delegates
 * write to, and the listener commands for retry, result and link clicks.
 */
package subscription.viewmodel

import app.args.RailwaySeatSelectionArgs
import app.mvi.ScreenCommands
import app.mvi.ScreenModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow

interface SubscriptionContract :
    ScreenModel<RailwaySeatSelectionArgs, SubscriptionContract.ScreenState, SubscriptionContract.Listener, Any> {

    /** The delegates update the state. */
    override val state: MutableStateFlow<ScreenState>


    /**
     * Every field has a default, so ScreenState() means an OK state with an empty title and an
     * empty description.
     */
    data class ScreenState(
        val uiState: UiState = UiState.OK,
        val title: String = "",
        val description: String = "",
    )

    interface Listener : ScreenCommands {
        fun onRetry()
        fun onResult(title: String, type: String)
        fun onLinkClicked(data: String)
    }
}
