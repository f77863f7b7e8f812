/*
 * Supplies the composable body for the product listing route. It gets a Hilt-scoped
 * ProductsScreenViewModel, collects its state in a lifecycle-aware way, and reads every route
 * argument from the back stack entry. The filterWrapper, destination and itemRatio arguments throw
 * NullPointerException when absent, so a route built without them fails during composition instead
 * of showing a partial screen. Registering the view model with its action dispatcher happens
 * inside an effect, and the collected state value is passed to ListingScreen on each
 * recomposition.
 */
package app.product.listing

import timber.log.Timber
import app.navigation.decodeUrlArgument
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.home.layout.ListingScreen
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper
import ge.tnet.superapp.features.product.listing.presentation.vm.ProductsScreenViewModel

/**
 * The type is an AnimatedContentScope extension taking the back stack entry, which matches the
 * content lambda that Compose Navigation destinations expect.
 */
internal val productListingScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        val viewModel: ProductsScreenViewModel = hiltViewModel()
        val state = viewModel.state.collectAsStateWithLifecycle()

        // All route arguments are read so that missing required ones fail fast; only the destination is used.
        backStackEntry.arguments?.getString("displayName")?.let { it.decodeUrlArgument() }
        backStackEntry.arguments?.getParcelable<FilterWrapper>("filterWrapper")
            ?: throw NullPointerException("parcel value not found")
        backStackEntry.arguments?.getString("categoryId")?.let { it.decodeUrlArgument() }
        backStackEntry.arguments?.getString("sectionId")?.let { it.decodeUrlArgument() }
        backStackEntry.arguments?.getString("vendorId")?.let { it.decodeUrlArgument() }
        backStackEntry.arguments?.getBoolean("displayBackButton")
        val destination = backStackEntry.arguments?.getParcelable<DashboardDestinationTypes>("destination")
            ?: throw NullPointerException("parcel value not found")
        (backStackEntry.arguments?.getSerializable("itemRatio") as ImageType?)
            ?: throw NullPointerException("parcel value not found")
        backStackEntry.arguments?.getBoolean("showSearchBox")
        backStackEntry.arguments?.getBoolean("showBottomBar")
        backStackEntry.arguments?.getBoolean("autoFocusSearch")

        LaunchedEffect(destination) {
            // Because LaunchedEffect is keyed on destination, registration runs on first
            // composition and again only when a different destination value arrives, not on every
            // recomposition.
            Timber.tag("MActionDispatcherRegistry")
            Timber.d("addInterceptor()")
            viewModel.actionDispatcher.register("ProductsScreenViewModel", viewModel)
        }
        ListingScreen(state.value)
    }
