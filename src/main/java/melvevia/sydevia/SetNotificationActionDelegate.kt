/*
 * Toggles the inspection notification for the last checked vehicle and reports the result through
 * the screen's listener. Signed-out users get authenticated navigation instead; otherwise
 * notificationState goes to Loading, the repository is called on the io dispatcher with the
 * inverted flag, and the outcome updates notificationState and the first banner. Every read of
 * isNotificationActive2 happens before the banner changes, so the request flag, the message and
 * the new banner value all derive from the previous state.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import melvevia.repository.MelveViaRepository
import routing.toRouteArgument
import app.vehicle.check.VehicleCheckContract
import screenstate.isNotificationActive2
import strings.StringProvider
import auth.token.TokenHolder
class SetNotificationActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val ioDispatcherHolder: AddressDispatchers,
    private val repository: MelveViaRepository,
    private val stringProvider: StringProvider,
    private val tokenHolder: TokenHolder,
) :
    ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val vehicleCheckContract = screen as VehicleCheckContract
        val setNotification = action as MelveViaAction.SetNotification
        coroutineScope.launch {
            // Without a token, the user is sent to onboarding with MelveViaScreen as the
            // return destination. No request is made.
            if (tokenHolder.getToken(false) == null) {
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = "MelveViaScreen?args=" + vehicleCheckContract.args.toRouteArgument(),
                        inclusive = true,
                        auth = true,
                    )
                )
                return@launch
            }
            // Loading is set only after the token check, so the sign-in path leaves the state
            // unchanged.
            vehicleCheckContract.state.update { it.copy(notificationState = UiState.Loading) }
            val result = withContext(ioDispatcherHolder.io) {
                // The flag is the inverse of the current value: active sends 0, inactive sends 1,
                // together with lastCheckedVehicleNumber, which is empty after a failed status
                // request.
                val enabled = !vehicleCheckContract.state.value.isNotificationActive2
                repository.setNotification(
                    if (enabled) 1 else 0,
                    "tech_inspect",
                    vehicleCheckContract.state.value.lastCheckedVehicleNumber
                )
            }
            // The title reflects the old value: if notifications were active, the unset title is
            // shown.
            result.onSuccess {
                (vehicleCheckContract.commands as VehicleCheckContract.VehicleCheckListener).onBannerAction(
                    stringProvider.getString(if (vehicleCheckContract.state.value.isNotificationActive2) R.string.tech_inspection_notification_unset_title else R.string.tech_inspection_notification_set_title),
                    "SUCCESS"
                )
                // The banner list is replaced by a single copy of its first banner with the flag
                // flipped, so older banners are dropped; first() requires a non-empty list.
                vehicleCheckContract.state.update {
                    it.copy(
                        notificationState = UiState.OK,
                        banners = listOf(
                            it.banners.first().copy(
                                isNotificationActive = !vehicleCheckContract.state.value.isNotificationActive2
                            )
                        )
                    )
                }
            }
            // Failures pass the error message, or an empty string when it has none, with the
            // "ERROR" type.
            result.onFailure { error ->
                (vehicleCheckContract.commands as VehicleCheckContract.VehicleCheckListener).onBannerAction(
                    error.message ?: "",
                    "ERROR"
                )
                vehicleCheckContract.state.update { it.copy(notificationState = UiState.Error(error)) }
            }
        }
    }
}
