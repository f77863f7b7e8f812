package deliverydate

import h7.g_2

object DeliveryDateItemsNavArgConfig :
    Function1<g_2, Unit> {
    override fun invoke(builder: g_2) {
        // Uses the custom list type from DeliveryDateItemsArgs, not a built-in l0_2 value.
        builder.b(DeliveryDateItemsArgs.deliveryDateItemsNavType)
        builder.a.b = false
    }
}
