/*
 * Declares the delivery date picker's actions: a submit click that carries no data, plus selection
 * and submission events that each hold the picked item.
 */
package delivery

import app.ui.action2.Action
import car.vin.delivery.DeliveryDatePickerItemModel

/**
 * A null id becomes an empty string before it reaches Action. Every subclass here passes its own
 * name instead.
 */
public sealed class DeliveryDateAction protected constructor(
    actionId: String? = null,
) : Action(actionId.orEmpty()) {
    public object DeliveryDatePickerSubmitClicked : DeliveryDateAction("DeliveryDatePickerSubmitClicked")

    public data class DeliveryDateSelected(
        val selectedDeliveryDateItem: DeliveryDatePickerItemModel,
    ) : DeliveryDateAction("DeliveryDateSelected")

    public data class DeliveryDateSubmitted(
        val selectedDeliveryDateItem: DeliveryDatePickerItemModel,
    ) : DeliveryDateAction("DeliveryDateSubmitted")
}
