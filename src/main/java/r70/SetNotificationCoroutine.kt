/*
 * Turns the alert for one petrol key on or off, showing the change in state before the server
 * answers. `applyNotification` is called at each step: first with LOADING, then with OK once the
 * repository call ends. On failure an error snackbar is dispatched and the requested state is
 * flipped back.
 */
package r70

import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm.PetrolAnalyticsScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.petrol.actions.PetrolAction
import petrol.analytics.mapper.applyNotification
import petrol.state.LoadStatus
import petrol.state.NotificationStateModel

suspend fun PetrolAnalyticsScreenViewModel.setNotification(notificationState: NotificationStateModel) {
    // The requested state is applied at once with LOADING, before the network call. This lets the
    // UI reflect the toggle immediately.
    uiState.update {
        it.applyNotification(
            loadStatus = LoadStatus.LOADING,
            newNotificationState = notificationState,
            petrolKey = uiState.value.petrolKey
        )
    }

    withContext(navigator.dispatcher) {
        // The flag is sent as an integer: `notificationState` true sends (1, key), false sends (0,
        // key). The key is taken from the model, while the state updates use
        // `uiState.value.petrolKey`.
        repository.setPetrolNotification(
            if (notificationState.notificationState) 1 else 0,
            notificationState.petrolKey
        )
    }.onSuccess {
        uiState.update {
            it.applyNotification(
                loadStatus = LoadStatus.OK,
                newNotificationState = notificationState,
                petrolKey = uiState.value.petrolKey
            )
        }
    }.onFailure {
        val type = AlertSnackBarType.ERROR
        val title = stringProvider.getString(R.string.error_alert)
        // With type ERROR, the description is the cart error-state string and the icon is
        // `ic_alert`.
        val description = when (type) {
            AlertSnackBarType.ERROR -> stringProvider.getString(R.string.cart_error_state_description, *emptyArray<Any>())
            else -> null
        }
        val img = when (type) {
            AlertSnackBarType.ERROR -> R.drawable.ic_alert
            else -> R.drawable.ic_done
        }
        // The snackbar is dispatched before the state is restored, so the user sees the error as
        // the toggle reverts.
        actionDispatcher.dispatch(
            PetrolAction.ShowAlertSnackBar(
                title = title,
                description = description,
                icon = img,
                type = type
            )
        )

        // On failure the notification goes back to the state it had before the request, and
        // loading ends with OK.
        uiState.update {
            it.applyNotification(
                loadStatus = LoadStatus.OK,
                newNotificationState = notificationState.copy(
                    notificationState = !notificationState.notificationState,
                ),
                petrolKey = uiState.value.petrolKey
            )
        }
    }
}
