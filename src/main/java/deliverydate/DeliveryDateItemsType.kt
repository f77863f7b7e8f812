package deliverydate

import car.vin.delivery.DeliveryDatePickerItemModel
import com.google.gson.reflect.TypeToken

/**
 * Its type is the target type GsonBundle.fromJson uses for item lists.
 */
class DeliveryDateItemsType :
    TypeToken<ArrayList<DeliveryDatePickerItemModel>>()
