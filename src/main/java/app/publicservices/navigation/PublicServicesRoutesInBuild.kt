package app.publicservices.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel
import quadara.CategoriesContent
import constraints3.ReservationDetailsScreen

// The public-service routes whose screens are in the build, registered from the root graph. Each
// content is the one ReservationComposableLambdas.kt declares; that file stays out until the form,
// time and picker screens it also holds compile.

/**
 * ReservationComposableLambdas.CategoriesScreenLambda: the categories of [categoryId] (the top level
 * when empty). Each level's view model takes the bus's "QuadaRaScreenViewModel" key again whenever its
 * screen is shown, so that going back hands the actions to the level on screen.
 */
val publicServicesCategoriesContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val quadaRaScreenViewModel = hiltViewModel<QuadaRaScreenViewModel>()
    val state by quadaRaScreenViewModel.uiState.collectAsState()
    LaunchedEffect(Unit) {
        quadaRaScreenViewModel.actionDispatcher.register(key = "QuadaRaScreenViewModel", processor = quadaRaScreenViewModel)
    }
    CategoriesContent(state)
}

fun NavGraphBuilder.registerPublicServicesRoutesInBuild() {
    composable(
        route = "QuadaRaScreen?categoryId={categoryId}",
        arguments = listOf(
            navArgument("categoryId") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
        content = publicServicesCategoriesContent,
    )
    // ReservationComposableLambdas.ReservationDetailsScreenLambda: the service's form.
    composable(
        route = "ReservationDetailsScreen?serviceId={serviceId}",
        arguments = listOf(
            navArgument("serviceId") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        ReservationDetailsScreen()
    }
}
