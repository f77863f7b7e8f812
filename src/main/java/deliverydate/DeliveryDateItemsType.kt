package deliverydate

import car.vin.delivery.DeliveryDatePickerItemModel
import oi.a_2

/**
 * Its b value is the target type GsonBundle.fromJson uses for item lists.
 */
class DeliveryDateItemsType :
    a_2<ArrayList<DeliveryDatePickerItemModel>>()
