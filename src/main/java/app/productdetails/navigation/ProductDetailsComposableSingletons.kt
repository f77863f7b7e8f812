/*
 * Defines the navigation destination content for the product details screen. It reads the route
 * arguments from the back-stack entry, obtains the Hilt view model and renders the screen from
 * that view model's collected state. When the product id first appears or changes, it registers
 * the view model with the action dispatcher. If no details have been loaded yet, it also tracks an
 * analytics event, dispatches the load event and starts loading similar products.
 */
package app.productdetails.navigation

import app.navigation.decodeUrlArgument
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import timber.log.Timber
import events.ProductDetailsEvents
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import ge.tnet.superapp.features.product.details.presentation.product.ui.ProductDetailsScreen as ProductDetailsScreenComponent
import ge.tnet.superapp.features.product.details.presentation.product.vm.ProductDetailsScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal val productDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        val vm = hiltViewModel<ProductDetailsScreenViewModel>()

        val state by vm.state.collectAsStateWithLifecycle()
        val args = entry.arguments ?: Bundle.EMPTY
        val productId = args.getString("productId")?.let { it.decodeUrlArgument() } ?: ""
        val title = args.getString("productTitle")?.let { it.decodeUrlArgument() }
        val showShareButtonLong = args.getBoolean("displayShareButton")
        val screenModeValue = args.getParcelable<ProductDetailsScreenModeType>("mode")

        if (screenModeValue == null) {
            // A missing mode argument fails composition immediately.
            throw NullPointerException("parcel value not found")
        }

        LaunchedEffect(productId) {
            // Timber.tag applies only to the next log call, which is the debug line after it.
            Timber.tag("MActionDispatcherRegistry")
            Timber.d("addInterceptor()")
            val actionDispatcher = vm.actionDispatcher
            actionDispatcher
                .register("ProductDetailsScreenViewModel", vm)

            // Skips loading when details are already in the state, so coming back to this
            // destination does not fetch or track again.
            if (vm.state.value.productsDetails == null) {
                // The tracked id comes from the view model's own args, not from the productId read
                // above.
                val itemId = vm.args.productId
                vm.analytics.tracker.trackEvent("product details", mapOf("item_id" to itemId))

                actionDispatcher.dispatch(ProductDetailsEvents.LoadData)
                // Similar products are loaded separately on the IO dispatcher in the view model's
                // scope, so this work is not cancelled when this effect is.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.loadSimilarProducts()
                }
            }
        }

        ProductDetailsScreenComponent(
            state,
        )
    }
