/*
 * Runs the reservation details screen by turning dispatched actions into state changes, screen
 * loads and navigation. Creating it dispatches an initial load, and `onAction` routes each action
 * type. Loading and payment run as coroutines in `viewModelScope`, and an edited value is rebuilt
 * in place and handed to `ReservationDetailsOnChange`. Clicks on vehicle selector fields open
 * picker screens. When a picker returns a choice, the code navigates back and
 * `dispatchValueUpdate` re-enters `onAction` with `UpdateReservationDetails` for the matching
 * field. `findValueEntry` and the update branch both read the shared `state` flow. Handled actions
 * return null, and any other action is returned unchanged.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import app.reservation.details.getReservationDetailsCoroutine
import app.reservation.details.initializePaymentCoroutine
import app.reservation.details.ReservationDetailsOnChange
import helpers.QueueReservationHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.navigation.args.ReservationDetailsScreenArgs
import publicservices.repository.ServicesRepository
import app.reservation.ReservationDetailsAction.GetReservationDetails
import app.reservation.ReservationDetailsAction.InitializePayment
import app.reservation.ReservationDetailsAction.ReservationDetailClicked
import app.reservation.ReservationDetailsAction.UpdateReservationDetails
import reservationdetails.ReservationDetailsScreenState
import vehicle.selection.ManufacturerAction.ManufacturerSelected
import vehicle.selection.ModelSelected
import vehicle.selection.TemplateAction.TemplateSelected

@HiltViewModel
class ReservationDetailsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val reservationSource: AddressDispatchers,
    internal val queueReservationRepository: ServicesRepository,
    private val queueReservationHelper: QueueReservationHelper,
) : SuperViewModel(actionDispatcher) {
    /**
     * The service id is read from saved state under "serviceId" and URL-decoded. A missing key
     * becomes an empty string, so the args object is always built.
     */
    internal val serviceId = ReservationDetailsScreenArgs(
        savedStateHandle.get<String>("serviceId")?.let { it.decodeUrlArgument() } ?: ""
    )
    /**
     * Starts from a default `ReservationDetailsScreenState`, and every lookup in this class reads
     * its current value.
     */
    val state: MutableStateFlow<ReservationDetailsScreenState> = MutableStateFlow(ReservationDetailsScreenState())

    init {
        // Loading starts as soon as the view model is created, with a null trigger, meaning no
        // particular data key caused it.
        actionDispatcher.dispatch(GetReservationDetails(trigger = null))
    }

    /**
     * Scans the details in list order and returns the first detail whose values contain the key,
     * as a (detail id → value) entry. For example, if detail "a" has no MANUFACTURER value and
     * detail "b" has one, the result is "b" → that value. Returns null when no detail holds the
     * key.
     */
    fun findValueEntry(type: ReservationDetailsValueDataKeyType): Map.Entry<String, ReservationDetailsValueStateModel>? {
        val state = state.value
        // First reservation detail that holds a value with the requested data key
        for (reservationDetails in state.reservationDetails) {
            val value = reservationDetails.values.firstOrNull {
                it.dataKey == type
            } ?: continue
            // A one-entry map is built only to yield a `Map.Entry`, which callers can destructure
            // into id and value.
            return mapOf(reservationDetails.id to value).entries.first()
        }
        return null
    }

    /**
     * Turns a picker result into an `UpdateReservationDetails` action for the field with the given
     * key. The field's current model travels with it, so the update branch can locate that field
     * by equality. If no field has the key, nothing is dispatched.
     */
    private fun dispatchValueUpdate(
        type: ReservationDetailsValueDataKeyType,
        newValue: String,
        newValueId: String,
    ) {
        val vehicleTemplateEntry = findValueEntry(type)
        vehicleTemplateEntry?.let { (key, value) ->
            value?.let {
                actionDispatcher.dispatch(
                    UpdateReservationDetails(
                        value = newValue,
                        valueId = newValueId,
                        reservationDetailsId = key,
                        reservationDetail = value
                    )
                )
            }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is GetReservationDetails -> {
                // Runs in `viewModelScope`, so the load is cancelled along with the view model.
                // The trigger key and the payload flag are passed through unchanged.
                viewModelScope.launch {
                    getReservationDetailsCoroutine(
                        dataKeyType = action.trigger,
                        includeParams = action.requiresPayload
                    )
                }
            }

            is UpdateReservationDetails -> {
                // The detail is looked up by id in the current state. If the id is not present,
                // the action is dropped without calling `onChange` at all.
                val state = state.value
                val reservationDetails = state
                    .reservationDetails
                    .firstOrNull { it.id == action.reservationDetailsId }
                reservationDetails?.let {
                    val values = it.values
                    val onChange = ReservationDetailsOnChange(
                        selectedValue = action.reservationDetail,
                        errorMessages = action.errorMessages,
                        viewModel = this,
                        reservationDetailsId = action.reservationDetailsId
                    )
                    // The changed detail is replaced at its position; null is reported when it is not in the list
                    val index = values.indexOf(action.reservationDetail)
                    if (index >= 0) {
                        val updatedValues = values.toMutableList()
                        // Because `indexOf` matched by equality, this element equals
                        // `action.reservationDetail`. Each branch below casts it to the subtype of
                        // the action's model.
                        val item = updatedValues[index]
                        updatedValues[index] = when (action.reservationDetail) {
                            is ReservationDetailsValueStateModel.InfoReservationDetail -> (item as ReservationDetailsValueStateModel.InfoReservationDetail)
                                .copy(value = action.value)

                            is ReservationDetailsValueStateModel.InputReservationDetail -> {
                                // With no errors, the new text is stored and any earlier error is
                                // cleared. With errors, the old text stays and the messages are
                                // joined by "/", so ["Required", "Too short"] becomes
                                // "Required/Too short".
                                if (action.errorMessages.isEmpty()) {
                                    (item as ReservationDetailsValueStateModel.InputReservationDetail)
                                        .copy(value = action.value, errorMessage = null)
                                } else {
                                    (item as ReservationDetailsValueStateModel.InputReservationDetail)
                                        .copy(errorMessage = action.errorMessages.joinToString("/"))
                                }
                            }

                            is ReservationDetailsValueStateModel.SelectReservationDetail -> {
                                // Works like the input case, but also stores `valueId`. On error,
                                // both the shown value and its id keep their previous contents.
                                if (action.errorMessages.isEmpty()) {
                                    (item as ReservationDetailsValueStateModel.SelectReservationDetail)
                                        .copy(
                                            value = action.value,
                                            valueId = action.valueId,
                                            errorMessage = null
                                        )
                                } else {
                                    (item as ReservationDetailsValueStateModel.SelectReservationDetail)
                                        .copy(errorMessage = action.errorMessages.joinToString("/"))
                                }
                            }

                            is ReservationDetailsValueStateModel.SwitchReservationDetail -> {
                                val detailsListItem =
                                    item as ReservationDetailsValueStateModel.SwitchReservationDetail
                                // A switch ignores `action.value` and simply flips its current
                                // state.
                                detailsListItem.copy(value = detailsListItem.value.not())
                            }

                            is ReservationDetailsValueStateModel.RadioReservationDetail -> (item as ReservationDetailsValueStateModel.RadioReservationDetail)
                                .copy(
                                    values = (item as ReservationDetailsValueStateModel.RadioReservationDetail)
                                        .values
                                        .map { radioStateModel ->
                                            radioStateModel.copy(isSelected = radioStateModel.id == action.value)
                                        }
                                )

                            is ReservationDetailsValueStateModel.CheckboxReservationDetail -> (item as ReservationDetailsValueStateModel.CheckboxReservationDetail)
                                .copy(
                                    value = (item as ReservationDetailsValueStateModel.CheckboxReservationDetail)
                                        .value.not()
                                )
                        }
                        // `onChange` receives the whole value list of this detail, with only the
                        // changed entry replaced.
                        onChange.invoke(updatedValues)
                    } else {
                        onChange.invoke(null)
                    }
                }
            }


            is ReservationDetailClicked -> when (
                action.reservationDetail.dataKey
            ) {
                // Opens the template picker, passing the current template id so it can be
                // preselected. When no id is set, the encoded empty string is passed.
                ReservationDetailsValueDataKeyType.SAVED_CAR_TEMPLATE -> {
                    val item =
                        action.reservationDetail as ReservationDetailsValueStateModel.SelectReservationDetail
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "VehicleTemplatePickerScreen?selectedTemplateId=" +
                                item.valueId.orEmpty().encodeUrlArgument()
                        )
                    )
                }

                ReservationDetailsValueDataKeyType.MANUFACTURER -> {
                    val item =
                        action.reservationDetail as ReservationDetailsValueStateModel.SelectReservationDetail
                    actionDispatcher.dispatch(
                        NavigateAction(
                            "VehicleManufacturerPickerScreen?selectedManufacturerId=" +
                                item.valueId.orEmpty().encodeUrlArgument()
                        )
                    )
                }

                // The model picker needs the manufacturer chosen in another field. If the
                // manufacturer field is missing, is not a select field, or has no `valueId`, no
                // navigation happens.
                ReservationDetailsValueDataKeyType.MODEL -> {
                    val vehicleManufacturerValueEntry = findValueEntry(ReservationDetailsValueDataKeyType.MANUFACTURER)
                    val item =
                        action.reservationDetail as ReservationDetailsValueStateModel.SelectReservationDetail
                    val manufacturerId =
                        (vehicleManufacturerValueEntry?.value as? ReservationDetailsValueStateModel.SelectReservationDetail)?.valueId
                    manufacturerId?.let {
                        // The route carries both ids: the manufacturer id, then the current model
                        // id or an empty string, separated by ",selectedModelId=".
                        actionDispatcher.dispatch(
                            NavigateAction(
                                "VehicleModelPickerScreen?selectedManufacturerId=" +
                                    it.encodeUrlArgument() +
                                    ",selectedModelId=" +
                                    item.valueId.orEmpty().encodeUrlArgument()
                            )
                        )
                    }
                }

                else -> {}
            }

            is InitializePayment -> {
                // Payment setup runs in `viewModelScope` and takes no data from the action.
                viewModelScope.launch {
                    initializePaymentCoroutine()
                }
            }

            is ManufacturerSelected -> {
                // Navigation back to the details route is dispatched first, and then the chosen
                // manufacturer's title and id are written into the MANUFACTURER field. The route
                // keeps the literal "{serviceId}" pattern, not the actual id.
                actionDispatcher.dispatch(
                    ActionNavigateBackTo("ReservationDetailsScreen?serviceId={serviceId}")
                )
                dispatchValueUpdate(
                    ReservationDetailsValueDataKeyType.MANUFACTURER,
                    action.manufacturer.title,
                    action.manufacturer.id
                )
            }

            is ModelSelected -> {
                actionDispatcher.dispatch(
                    ActionNavigateBackTo("ReservationDetailsScreen?serviceId={serviceId}")
                )
                // Same flow as for the manufacturer, but it writes the chosen model into the MODEL
                // field.
                dispatchValueUpdate(
                    ReservationDetailsValueDataKeyType.MODEL,
                    action.model.title,
                    action.model.id,
                )
            }

            is TemplateSelected -> {
                actionDispatcher.dispatch(
                    ActionNavigateBackTo("ReservationDetailsScreen?serviceId={serviceId}")
                )
                // A null template yields an empty title and id, so the template field is still
                // updated, with empty strings.
                dispatchValueUpdate(
                    ReservationDetailsValueDataKeyType.SAVED_CAR_TEMPLATE,
                    action.template?.title.orEmpty(),
                    action.template?.id.orEmpty()
                )
            }

            else -> return action
        }
        // Reached by every handled branch, including clicks on other data keys, which are
        // swallowed with no effect. Only the final `else` returns the action itself.
        return null
    }
}
