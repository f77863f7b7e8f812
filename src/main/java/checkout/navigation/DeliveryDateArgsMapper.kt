package checkout.navigation

import deliverydate.DeliveryDatePickerArgs
import car.vin.delivery.DeliveryDatePickerStateModel

internal object DeliveryDateArgsMapper : Function1<DeliveryDatePickerArgs, DeliveryDatePickerStateModel> {
    override fun invoke(p1: DeliveryDatePickerArgs): DeliveryDatePickerStateModel {
        // Title and subtitle are copied as they are, and deliveryDateItems becomes
        // deliveryDatePickerItems.
        return DeliveryDatePickerStateModel(
            title = p1.title,
            subtitle = p1.subtitle,
            deliveryDatePickerItems = p1.deliveryDateItems,
        )
    }
}
