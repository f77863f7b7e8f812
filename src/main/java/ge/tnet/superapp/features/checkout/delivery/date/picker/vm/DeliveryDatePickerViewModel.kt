/*
 * Builds the delivery date picker's screen state from navigation arguments and changes it in
 * response to UI actions. The constructor reads title, subtitle and the item list from the
 * SavedStateHandle, then seeds uiState with them. onAction handles a date selection by flagging
 * the matching item and enabling proceeding. It handles submit by dispatching
 * DeliveryDateSubmitted for the selected item through actionDispatcher. Actions of any other type
 * are returned to the caller unhandled.
 */
package ge.tnet.superapp.features.checkout.delivery.date.picker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import delivery.DeliveryDateAction
import deliverydate.DeliveryDatePickerArgs
import car.vin.delivery.DeliveryDatePickerItemModel
import car.vin.delivery.DeliveryDatePickerStateModel
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DeliveryDatePickerViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
) : SuperViewModel(actionDispatcher) {

    private val pickerData: DeliveryDatePickerArgs

    val uiState: MutableStateFlow<DeliveryDatePickerStateModel>

    init {
        // Title and subtitle are URL-decoded and fall back to empty strings when their keys are
        // missing; the item list has no fallback, so construction throws NullPointerException if
        // it is absent.
        pickerData = DeliveryDatePickerArgs(
            title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() }.orEmpty(),
            subtitle = savedStateHandle.get<String>("subtitle")?.let { it.decodeUrlArgument() }.orEmpty(),
            deliveryDateItems = savedStateHandle.get<ArrayList<DeliveryDatePickerItemModel>>("deliveryDateItems")
                ?: throw NullPointerException("parcel value not found"),
        )

        // Starts from a default state model and overrides only these three fields, so every other
        // field, including canProceed, keeps its default until a date is selected.
        uiState = MutableStateFlow(
            DeliveryDatePickerStateModel().copy(
                title = pickerData.title,
                subtitle = pickerData.subtitle,
                deliveryDatePickerItems = pickerData.deliveryDateItems.toList(),
            ),
        )
    }

    /**
     * Returns null when the action was handled here (both delivery date cases) and returns the
     * action itself otherwise.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is DeliveryDateAction.DeliveryDateSelected -> {
                uiState.update {
                    it.copy(
                        deliveryDatePickerItems = it.deliveryDatePickerItems.map { item ->
                            if (item == action.selectedDeliveryDateItem) {
                                item.copy(isSelected = true)
                            } else {
                                item.copy(isSelected = false)
                            }
                        },

                        canProceed = true,
                    )
                }
            }

            is DeliveryDateAction.DeliveryDatePickerSubmitClicked -> {
                // If no item is flagged as selected, the submit is consumed and nothing is
                // dispatched.
                val selectedItem = uiState.value.deliveryDatePickerItems.find { it.isSelected } ?: return null

                actionDispatcher.dispatch(
                    DeliveryDateAction.DeliveryDateSubmitted(selectedItem),
                )
            }

            else -> return action
        }

        return null
    }
}
