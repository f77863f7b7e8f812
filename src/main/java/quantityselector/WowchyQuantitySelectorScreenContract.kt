package quantityselector

import kotlinx.coroutines.flow.StateFlow
import routes.WowchyQuantitySelectorRoute

/** The wowchy quantity selector: the quantity chosen between the route's bounds, and its actions. */
interface WowchyQuantitySelectorScreenContract {
    val model: WowchyQuantitySelectorRoute
    val state: StateFlow<State>
    val actions: Actions

    data class State(
        val id: String,
        val quantity: Int,
        val min: Int,
        val max: Int,
    ) {
        val canDecrease: Boolean get() = quantity > min
        val canIncrease: Boolean get() = quantity < max
    }

    interface Actions {
        fun onIncrease()
        fun onDecrease()
        fun onConfirm()
    }
}

/** The route's quantity, kept within its bounds. */
fun initialState(route: WowchyQuantitySelectorRoute): WowchyQuantitySelectorScreenContract.State =
    WowchyQuantitySelectorScreenContract.State(
        id = route.id,
        quantity = route.quantity.coerceIn(route.min, maxOf(route.min, route.max)),
        min = route.min,
        max = maxOf(route.min, route.max),
    )
