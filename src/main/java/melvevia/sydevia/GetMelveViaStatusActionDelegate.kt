/*
 * Fetches the inspection status for the vehicle number held in the screen state and writes the
 * outcome back into that state. The loading state is set at once, the repository call runs on the
 * io dispatcher inside the given scope, and then either a status banner or an error banner is
 * added. New banners go in front of the existing ones, so the newest result sits at index 0, which
 * the banner-click handler reads.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import banner.model.ErrorType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import ge.tnet.superapp.features.technical.inspection.models.BannerStateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import melvevia.repository.MelveViaRepository
import app.vehicle.check.VehicleCheckContract

class GetMelveViaStatusActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val ioDispatcherHolder: AddressDispatchers,
    private val repository: MelveViaRepository,
) :
    ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // Both casts throw ClassCastException if the screen is not a VehicleCheckContract or the
        // action is not GetMelveViaStatus.
        val vehicleCheckContract = screen as VehicleCheckContract
        val getCheckStatus = action as MelveViaAction.GetMelveViaStatus
        // With an empty vehicle number nothing happens: no loading state and no request.
        if (vehicleCheckContract.state.value.vehicleNumber.isNotEmpty()) {
            vehicleCheckContract.state.update { it.copy(uiState = UiState.Loading) }
            coroutineScope.launch {
                // The number is read from state again here, on the io dispatcher, rather than kept
                // from the check above.
                val result = withContext(ioDispatcherHolder.io) {
                    repository.getMelveViaStatus(vehicleCheckContract.state.value.vehicleNumber)
                }
                // On success the mapped banner is prepended, e.g. banners [A, B] become [new, A,
                // B]; DATE_EXPIRED is set only when isDateExpired is true, and input stays
                // disabled until SetInputActionDelegate sees a different number.
                result.onSuccess {
                    vehicleCheckContract.state.update { current ->
                        current.copy(
                            uiState = UiState.OK,
                            banners = listOf(
                                BannerStateModel(
                                    title = it.banner?.title,
                                    description = null,
                                    inspectDate = it.inspectDate,
                                    isNotificationActive = it.isNotificationActive,
                                    image = it.banner?.image,
                                    backgroundColor = it.banner?.backgroundColor,
                                    link = it.banner?.link,
                                    errorType = if (it.isDateExpired) ErrorType.DATE_EXPIRED else null,
                                )
                            ) + current.banners,
                            lastCheckedVehicleNumber = vehicleCheckContract.state.value.vehicleNumber,
                            inputEnabled = false,
                        )
                    }
                }
                // Failure prepends a DEFAULT error banner and clears lastCheckedVehicleNumber, the
                // value SetNotificationActionDelegate sends with its request.
                result.onFailure {
                    vehicleCheckContract.state.update { current ->
                        current.copy(
                            uiState = UiState.Error(it),
                            banners = listOf(BannerStateModel(errorType = ErrorType.DEFAULT)) + current.banners,
                            lastCheckedVehicleNumber = "",
                            inputEnabled = false,
                        )
                    }
                }
            }
        }
    }
}
