/*
 * Drives a screen that lists a template's vehicles with their amounts and lets the user load,
 * refresh, select, expand, edit, delete and pay for them. Navigation arguments are read once from
 * SavedStateHandle. All screen data lives in one MutableStateFlow, which every action handler
 * replaces through copy and which is exposed read-only as state. Construction dispatches GetData,
 * which loads vehicles on the IO dispatcher. Selection handlers write the new list and then call
 * calculateTotalAmount, which reads it back from the flow, and paying sends the selected positive
 * amounts to the repository before navigating to checkout with the returned payment id.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.norreVio.actions.NorreVioAction
import app.navigation.args.CheckoutScreenRoute
import app.navigation.args.ManageNorreVioScreenRoute
import app.payment.model.PaymentCategory
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.CardProcessingType
import get.tnet.superapp.features.groups.and.templates.api.models.templates.PayTemplateModel
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.core.navigation.models.ModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.NorreVioStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.VehicleStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.norreVioDetails.model.toNorreVioStateModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment2.PayOption
import app.navigation.args.NorreVioDetailsScreenArgs
import screenstate.CarTemplateDetailsState
import templates.repository.TemplatesRepository
import vehicle.list.actions.VehicleListAction

/**
 * Handles list, selection, deletion, edit and payment actions for one template, identified by the
 * id taken from the saved arguments.
 */
internal class NorreVioDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatcher: AddressDispatchers,
    private val templatesRepository: TemplatesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * modeType is mandatory: if it is missing, construction throws. Name and id are trimmed and
     * fall back to an empty string, so " abc " becomes "abc".
     */
    private val args = NorreVioDetailsScreenArgs(
        modeType = savedStateHandle.get<NorreVioModeType>("modeType")
            ?: throw NullPointerException("parcel value not found"),
        norreVioName = savedStateHandle.get<String>("norreVioName")?.trim() ?: "",
        norreVioId = savedStateHandle.get<String>("norreVioId")?.trim() ?: "",
    )

    /**
     * The screen starts with the shimmer visible, a zero total and the pay button disabled, while
     * the template name from the arguments can already be shown.
     */
    private val _state = MutableStateFlow(
        value = CarTemplateDetailsState(
            uiState = UiState.OK,
            // Placeholder items shown until the real template is loaded
            vehicles = NorreVioStateModel(
                VehicleStateModel(
                    "", "mocked penalty number", "20.00", PaymentCategory.penalty, null,
                    "2023.09.12", false, false, false, null,
                ),
                emptyList(),
            ).let { placeholder -> listOf(placeholder, placeholder, placeholder, placeholder) },
            modeType = args.modeType,
            templateName = args.norreVioName,
            totalAmount = BigDecimal.ZERO,
            isAllSelected = false,
            isSelectAllPenalty = false,
            isPayButtonEnabled = false,
            isShimmerVisible = true,
        )
    )

    init {
        // The first load is requested as a GetData action rather than by calling getVehicles
        // directly.
        actionDispatcher.dispatch(action = VehicleListAction.GetData)
    }

    /**
     * Returns null when this ViewModel handles the action; any other action is returned unchanged
     * through the else branch.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is VehicleListAction.GetData -> getVehicles(isRefresh = false)

            is VehicleListAction.PullRefresh -> {
                // Clears the total and all selection flags and shows the shimmer before reloading,
                // while the current vehicles list stays in place until new data arrives.
                _state.update {
                    it.copy(
                        totalAmount = BigDecimal.ZERO,
                        isAllSelected = false,
                        isSelectAllPenalty = false,
                        isPayButtonEnabled = false,
                        isShimmerVisible = true,
                    )
                }
                getVehicles(isRefresh = true)
            }

            is VehicleListAction.SelectAllVehicle -> {
                val current = _state.value
                // isAll is the toggle's value before the tap, so every item gets its inverse, and
                // items with a null amount always stay unselected; with isAll false, every item
                // with an amount becomes selected and isAllSelected becomes true.
                val isAll = action.isAllSelected

                val updatedVehicles = current.vehicles.map { item ->
                    item.copy(
                        vehicle = item.vehicle.copy(
                            isSelected = if (item.vehicle.amount == null) false else !isAll
                        )
                    )
                }

                _state.update { it.copy(uiState = UiState.OK, vehicles = updatedVehicles, isAllSelected = !isAll) }
                // Must run after the update above, because calculateTotalAmount sums the list it
                // reads from _state.value.
                calculateTotalAmount()
            }

            is VehicleListAction.UnselectAllVehicle -> {
                val current = _state.value
                // Every item is deselected whether or not it has an amount, so the recalculated
                // total is zero and the pay button is disabled.
                val updatedVehicles = current.vehicles.map { item ->
                    item.copy(vehicle = item.vehicle.copy(isSelected = false))
                }
                _state.update {
                    it.copy(
                        uiState = UiState.OK,
                        vehicles = updatedVehicles,
                        isAllSelected = false,
                        isSelectAllPenalty = false,
                    )
                }
                calculateTotalAmount()
            }

            is VehicleListAction.SelectVehicle -> {
                val current = _state.value
                val targetId = action.vehicleId

                // action.isSelected is the item's previous state, so only the item with the
                // matching id flips; an item with a null amount stays unselected.
                val updatedVehicles = current.vehicles.map { item ->
                    if (targetId == item.vehicle.id) {
                        item.copy(
                            vehicle = item.vehicle.copy(
                                isSelected = if (item.vehicle.amount == null) false else !action.isSelected
                            )
                        )
                    } else item
                }

                // selectedCount is counted on the updated list, and totalAmountInList counts items
                // with a non-null amount.
                val selectedCount = updatedVehicles.count { it.vehicle.isSelected }
                val totalAmountInList = current.vehicles.count { it.vehicle.amount != null }

                // Worked example with 3 items that have amounts: deselecting one of 2 selected
                // gives isSelected true and selectedCount 1, so 3 > 1 and 1 != 0 make
                // isSelectAllPenalty true. Selecting the third while isAllSelected is false gives
                // 3 == 3, so isAllSelected becomes true.
                val shouldAllBeTurnedOn = action.isSelected && totalAmountInList > selectedCount && selectedCount != 0
                val allPenaltyWasSelectedAndChange = if (!action.isSelected) totalAmountInList == selectedCount && !current.isAllSelected else totalAmountInList == selectedCount

                _state.update {
                    it.copy(
                        uiState = UiState.OK,
                        vehicles = updatedVehicles,
                        isAllSelected = allPenaltyWasSelectedAndChange,
                        isSelectAllPenalty = shouldAllBeTurnedOn,
                    )
                }
                calculateTotalAmount()
            }

            is VehicleListAction.ExpandWindow -> {
                val current = _state.value
                val targetId = action.vehicleId

                // The tapped item's isChildContentCollapsed becomes the inverse of the passed
                // value, and every other item is reset to false, so only one item can hold a true
                // value at a time.
                val updatedVehicles = current.vehicles.map { item ->
                    when (targetId) {
                        item.vehicle.id -> {
                            item.copy(vehicle = item.vehicle.copy(isChildContentCollapsed = !action.isChildContentCollapsed))
                        }

                        else -> {
                            item.copy(vehicle = item.vehicle.copy(isChildContentCollapsed = false))
                        }
                    }
                }
                _state.update { it.copy(uiState = UiState.OK, vehicles = updatedVehicles) }
            }

            is VehicleListAction.DeleteNorreVio -> {
                _state.update { it.copy(uiState = UiState.Loading) }
                // The delete call runs on the IO dispatcher, and a failure replaces Loading with
                // Error carrying the exception.
                viewModelScope.launch(dispatcher.io) {
                    templatesRepository.deleteTemplate(args.norreVioId)
                        .onFailure { exception -> _state.update { it.copy(uiState = UiState.Error(exception)) } }
                }
            }

            is VehicleListAction.EditNorreVio -> {
                // The when covers every NorreVioModeType, so a new mode must be mapped here
                // before this compiles.
                val modeType = when (args.modeType) {
                    NorreVioModeType.VIEW_FROM_GROUPS_AND_TEMPLATES -> ModeType.EDIT_FROM_GROUPS_AND_TEMPLATES
                    NorreVioModeType.VIEW_FROM_DASHBOARD -> ModeType.EDIT
                    NorreVioModeType.VIEW_FROM_SEARCH -> ModeType.EDIT_FROM_SEARCH
                }
                // Opens the manage screen with the edit mode that matches the view mode, together
                // with the same template id.
                actionDispatcher.dispatch(NavigateAction(ManageNorreVioScreenRoute.buildRoute(modeType, args.norreVioId)))
            }

            is PayOption.AddCard -> {
                _state.update { it.copy(uiState = UiState.Loading) }
                // Only selected vehicles with a positive amount are paid
                val payableVehicles = _state.value.vehicles.filter { item ->
                    val amount = item.vehicle.amount
                    // The string amount is parsed as a BigDecimal. A selected "20.00" is included,
                    // while "0.00" is excluded because it is not greater than zero.
                    amount != null && BigDecimal(amount) > BigDecimal.ZERO && item.vehicle.isSelected
                }
                viewModelScope.launch {
                    templatesRepository.initializePayment(payableVehicles.map {
                        // The !! holds because the filter above already dropped null amounts. The
                        // amount is converted to Double for PayTemplateModel.
                        PayTemplateModel(it.vehicle.id, it.vehicle.paymentType, it.vehicle.amount!!.toDouble())
                    })
                        .onSuccess { payment ->
                            _state.update { it.copy(uiState = UiState.OK) }
                            // On success the state goes back to OK and checkout opens with the
                            // returned payment id and the CAR_TEMPLATE processing type.
                            actionDispatcher.dispatch(NavigateAction(CheckoutScreenRoute.buildRoute(paymentId = payment.paymentId, cardProcessingType = CardProcessingType.CAR_TEMPLATE)))
                        }
                        .onFailure { exception -> _state.update { it.copy(uiState = UiState.Error(exception)) } }
                }
            }

            is NorreVioAction.UpdateNorreVioAction -> {
                // Only the title changes; the vehicles, selection and totals are left as they are.
                _state.update { it.copy(templateName = action.norreVioTitle) }
            }

            else -> return action
        }
        return null
    }

    private fun calculateTotalAmount() {
        // Sums only selected items that have an amount: "20.00" and "5.50" give 25.50 and enable
        // paying, while no selection gives 0 and disables it.
        var total = BigDecimal.valueOf(0L)
        _state.value.vehicles
            .filter { it.vehicle.isSelected && it.vehicle.amount != null }
            .forEach { total += it.vehicle.amount!!.toBigDecimal() }
        val isAnyPenaltyAmountOver0 = total > BigDecimal.ZERO

        _state.update { it.copy(totalAmount = total, isPayButtonEnabled = isAnyPenaltyAmountOver0) }
    }

    private fun getVehicles(isRefresh: Boolean) {
        // Refreshing is used for pull-to-refresh and Loading for the first load, so the UI can
        // tell the two apart.
        _state.update { it.copy(uiState = if (isRefresh) UiState.Refreshing else UiState.Loading) }
        viewModelScope.launch(dispatcher.io) {
            // On success the mapped list replaces the current items and the shimmer is hidden. On
            // failure only uiState becomes Error, and the previous list and shimmer flag stay
            // unchanged.
            templatesRepository.getVehicles(id = args.norreVioId).fold(
                { vehicles ->
                    _state.update {
                        it.copy(
                            uiState = UiState.OK,
                            vehicles = vehicles.toNorreVioStateModel(),
                            isShimmerVisible = false,
                        )
                    }
                },
                { exception ->
                    _state.update { it.copy(uiState = UiState.Error(exception)) }
                }
            )
        }
    }

    /**
     * Read-only view of _state for the UI; all changes go through onAction.
     */
    val state: StateFlow<CarTemplateDetailsState> = _state.asStateFlow()
}
