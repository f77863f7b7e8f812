package orderfilter

import android.os.Bundle
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model.OrderHistoryFilters
import gson.bundle.GsonBundle

/**
 * The filter sheet's "filters" argument: the history's applied filters, as the Gson JSON the
 * history's view model puts in the route, held as a Parcelable in the bundle (the filter view model
 * reads it so from its SavedStateHandle).
 */
val orderHistoryFiltersArgument: NavArgumentBuilder.() -> Unit = {
    type = OrderHistoryFiltersNavType
    nullable = false
}

private object OrderHistoryFiltersNavType : NavType<OrderHistoryFilters>(false) {
    override val name: String get() = "filters"

    override fun parseValue(value: String): OrderHistoryFilters =
        GsonBundle.gson.fromJson(value, OrderHistoryFilters::class.java)

    override fun get(bundle: Bundle, key: String): OrderHistoryFilters? = bundle.getParcelable(key)

    override fun put(bundle: Bundle, key: String, value: OrderHistoryFilters) = bundle.putParcelable(key, value)
}
