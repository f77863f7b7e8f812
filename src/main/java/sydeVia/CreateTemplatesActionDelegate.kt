/*
 * Handles the CreateTemplates action on the passenger details screen. It shows the loader, then on
 * the io dispatcher builds one template model per passenger section and sends them to the
 * repository under the payment id from the screen args. On success it hides the loader and
 * navigates to checkout. A passenger validation error marks the offending fields, and any other
 * failure puts an error state into the screen.
 */
package sydeVia

import app.args.RailwayPassengerDetailsArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.navigation.args.CheckoutScreenRoute
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dispatchers.AddressDispatchers
import errors.RailwayException
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.passengerDetails.CreateTemplateStateModel
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.TransitDateMapper
import railway.passengers.PassengerDetailsContract
import passenger.details.PassengerField
import railway.repository.RailwayRepository

class CreateTemplatesActionDelegate(
    private val repository: RailwayRepository,
    private val stateHolder: AddressDispatchers,
    private val actionDispatcher: ActionDispatcher,
    private val stateManager: TransitDateMapper
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // Both casts are preconditions: any other screen or action type throws ClassCastException
        // before any state changes.
        val contract = screen as PassengerDetailsContract
        val effect = action as PassengerDetailsAction.CreateTemplates
        // The loader is switched on synchronously, before the coroutine starts, so it is visible
        // while the request runs.
        contract.state.update { it.copy(displayLoader = true) }
        coroutineScope.launch {
            // Building the models and the repository call both run on the io dispatcher, and the
            // Result returned by createPassengerTemplate becomes response.
            val response = withContext(stateHolder.io) {
                val passengers = contract.state.value.passengerDetailsSections.map { passenger ->
                    val field = { type: PassengerField -> passenger.passengerDetails.first { it.passengerField == type }.value }
                    CreateTemplateStateModel(
                        firstName = field(PassengerField.FIRST_NAME),
                        lastName = field(PassengerField.LAST_NAME),
                        personalNumber = field(PassengerField.PERSONAL_NUMBER),
                        phoneNumber = field(PassengerField.PHONE_NUMBER),
                        saveAsTemplate = passenger.isTemplateChecked,
                        isTeen = passenger.isTeenager
                    )
                }
                repository.createPassengerTemplate(
                    orderId = (contract.args as RailwayPassengerDetailsArgs).paymentId,
                    passengers = passengers
                )
            }
            // Navigation reads the timeout timestamp from the current state at the moment of
            // success, after the loader is hidden.
            response.onSuccess {
                contract.state.update { it.copy(displayLoader = false) }
                actionDispatcher.dispatch(
                    action = NavigateAction(
                        destination = CheckoutScreenRoute.buildRoute(
                            paymentId = (contract.args as RailwayPassengerDetailsArgs).paymentId,
                            cardProcessingType = CardProcessingType.RAILWAY,
                            timeoutTimestamp = contract.state.value.timeoutTimeStamp
                        )
                    )
                )
            }
            response.onFailure { throwable ->
                if (throwable is RailwayException.PassengerValidationException) {
                    // Attach each field error to the matching passenger section and field
                    contract.state.update { contractState ->
                        contractState.copy(
                            passengerDetailsSections = contractState.passengerDetailsSections.map { step ->
                                val errorsAtStep =
                                    throwable.errorMessages.groupBy { it.index }[step.index]
                                // Errors are grouped by passenger index and looked up by the
                                // section's index, so with errors only for indexes 0 and 2,
                                // section 1 gets null and keeps its fields as they are.
                                step.copy(
                                    passengerDetails = step.passengerDetails.map { item ->
                                        val error = errorsAtStep?.filter {
                                            // Fields match by lowercased enum name, so FIRST_NAME
                                            // matches an error field of first_name, and
                                            // Locale.ROOT keeps the lowercasing the same in every
                                            // device locale.
                                            it.field == item.passengerField.name.lowercase(Locale.ROOT)
                                        }
                                        // Only the first matching message is shown, and a field
                                        // with no matching error is returned unchanged, keeping
                                        // any earlier hasError flag.
                                        if (!error.isNullOrEmpty()) {
                                            item.copy(
                                                hasError = true,
                                                errorMessage = error[0].message
                                            )
                                        } else item
                                    }
                                )
                            },
                            displayLoader = false
                        )
                    }
                } else {
                    contract.state.update {
                        it.copy(uiState = UiState.Error(throwable))
                    }
                }
            }
        }
    }
}
