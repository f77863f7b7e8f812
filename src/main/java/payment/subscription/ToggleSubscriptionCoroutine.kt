/*
 * Sets the view model's uiState to Loading, runs repository.updateSubscription on dispatchers.io,
 * then writes the outcome back into uiState. Only a success whose result field is true flips the
 * local switchState, and only when railwaySubscriptions has been loaded. A false result or a
 * thrown failure just returns the state to OK with nothing else changed.
 */
package payment.subscription

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.presentation.paymentStatus.vm.PaymentStatusScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import payment.railway.RailwaySubscriptions

suspend fun PaymentStatusScreenViewModel.toggleSubscription(id: String) {
    uiState.update { it.copy(uiState = UiState.Loading) }
    val result = withContext(dispatchers.io) {
        repository.updateSubscription(id)
    }
    if (result.isSuccess && result.getOrThrow().result) {
        uiState.update { state ->
            val subs = state.railwaySubscriptions
            if (subs != null) {
                state.copy(
                    uiState = UiState.OK,
                    railwaySubscriptions = RailwaySubscriptions(
                        subscriptions = subs.subscriptions.map {
                            // Only entries whose id matches are flipped; every other subscription
                            // is kept as it is.
                            if (it.id == id) it.copy(switchState = !it.switchState) else it
                        }
                    )
                )
            } else {
                state.copy(uiState = UiState.OK)
            }
        }
    } else if (result.isSuccess) {
        uiState.update { state ->
            state.copy(uiState = UiState.OK)
        }
    }
    // A failed request also clears Loading, but no error state is set.
    result.exceptionOrNull()?.let {
        uiState.update { state ->
            state.copy(uiState = UiState.OK)
        }
    }
}
