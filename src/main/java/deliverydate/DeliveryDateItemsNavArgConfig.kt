/*
 * Sets up a navigation argument to carry the delivery date item list with its custom non-nullable
 * type.
 */
package deliverydate

import androidx.navigation.NavArgumentBuilder

object DeliveryDateItemsNavArgConfig :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = DeliveryDateItemsArgs.deliveryDateItemsNavType
        builder.nullable = false
    }
}
