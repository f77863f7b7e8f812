/*
 * Loads the railway dashboard and turns its persons filter into counter rows per passenger type
 * plus a disabled-passenger block. The handler first marks the UI as Loading. It then launches on
 * the given scope and runs fetchDashboard on the io dispatcher of the injected AddressDispatchers.
 * Back in the launched coroutine, it writes either an OK state built from the result and the
 * screen args, or an Error holding the throwable.
 */
package app.passengers.delegates

import app.args.RailwayPassengersArgs
import dispatchers.AddressDispatchers
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.passengers.PassengersContract
import app.passengers.state.DisabledPassengerState
import app.passengers.state.PassengerOption
import app.passengers.state.PassengerType
import app.passengers.state.PassengersQuantityState
import app.state.MechanicalCounterState
import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import ge.tnet.superapp.features.railway.passengers.codegen.PassengersScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import railway.repository.RailwayRepository

class GetDashboardActionDelegate(
    private val repository: RailwayRepository,
    private val analytics: AddressDispatchers,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, screenAction: Action) {
        val screenModel = screen as PassengersContract
        val action = screenAction as PassengersScreenAction.GetDashboard

        // Loading is set synchronously, before the coroutine is launched, so the state changes at
        // once even while the fetch has not yet started.
        screenModel.state.update {
            it.copy(uiState = UiState.Loading)
        }

        coroutineScope.launch {
            // Only the fetch runs on the io dispatcher; the onSuccess and onFailure state updates
            // below run after withContext returns, in the launched coroutine's own context.
            val result = withContext(analytics.io) {
                repository.fetchDashboard()
            }

            result.onSuccess { dashboardModel ->
                val args = screenModel.args as RailwayPassengersArgs
                // Missing counts in the args fall back to 0. For example, adult 2 with a null
                // teenager count gives adult 2, teenager 0 and a total of 2.
                val adultQuantityFromArgs = args.adultQuantity ?: 0
                val teenagerQuantityFromArgs = args.teenagerQuantity ?: 0

                val isDisabledPassengerFromArgs = args.isDisabledPassenger
                // Every row gets this same combined total, so each counter holds the overall count
                // and not just its own.
                val totalQuantityFromArgs = adultQuantityFromArgs + teenagerQuantityFromArgs

                // maxTotalQuantity has no cap when no limit is given. canIncrement starts as
                // the inverse of the disability flag and is not checked against the cap until the
                // first count change.
                val passengerState = dashboardModel.searchSection.personsFilter.let {
                    PassengersQuantityState(
                        passengers = it.options.map { option ->
                            PassengerOption(
                                title = option.title,
                                description = option.description,
                                discount = option.discount,
                                type = when (option.type) {
                                    // Because this when is used as an expression, it must cover
                                    // every SeatType, so a new value needs a branch here and in
                                    // the current count below.
                                    SeatType.ADULT -> PassengerType.ADULT
                                    SeatType.TEENAGER -> PassengerType.TEENAGER
                                },

                                mechanicalCounterState = MechanicalCounterState(
                                    current = when (option.type) {
                                        SeatType.ADULT -> adultQuantityFromArgs
                                        SeatType.TEENAGER -> teenagerQuantityFromArgs
                                    },
                                    min = option.min,
                                    max = option.max,
                                    totalQuantity = totalQuantityFromArgs,
                                    maxTotalQuantity = it.maxPassengerAmount ?: Int.MAX_VALUE,
                                    info = null,
                                    isEnabled = !isDisabledPassengerFromArgs
                                )
                            )
                        },
                        info = it.info.map { info -> info.description },
                    )
                }

                // The disabled-passenger block is always rebuilt here, with isSelected taken from
                // the args. The screen-level adultQuantity, teenagerQuantity and totalQuantity
                // fields are left as they were.
                screenModel.state.update {
                    it.copy(
                        uiState = UiState.OK,
                        passengersQuantityState = passengerState,
                        disabledPassengerState = DisabledPassengerState(
                            title = dashboardModel.searchSection.personsFilter.disabilityTitle,
                            description = dashboardModel.searchSection.personsFilter.disabilityDescription,
                            isSelected = isDisabledPassengerFromArgs
                        )
                    )
                }

            }.onFailure { throwable ->
                screenModel.state.update {
                    // On failure only uiState changes, so any rows loaded earlier stay in state.
                    it.copy(uiState = UiState.Error(throwable))
                }
            }
        }
    }

}
