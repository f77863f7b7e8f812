/*
 * Wraps each destination object once in an a_2 instance, each with its own distinct integer key
 * and a false flag. The filter sheet reaches its item content through itemSheetDestination.
 */
package app.orders.navigation

import d1.a_2

// Composable lambda instances used by the order navigation graph.
object OrderNavDestinations {

    @JvmField
    val ordersDestination = a_2(1981671089, OrdersScreenDestination, false)

    @JvmField
    val promoDestination = a_2(-341934438, PromoDetailsDestination, false)

    @JvmField
    val orderDetailsDestination = a_2(-1998940679, OrderDetailsDestination, false)

    @JvmField
    val itemSheetDestination = a_2(554637971, ItemSheetDestination, false)

    @JvmField
    val filterSheetDestination = a_2(-227933676, FilterBottomSheetDestination, false)
}
