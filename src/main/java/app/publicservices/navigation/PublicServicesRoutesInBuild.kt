/*
 * Registers seven destinations on a NavGraphBuilder: three full screens, one dialog and three
 * bottom sheets. Every route argument is a String defaulting to "", so a route opened without it
 * still matches and the entry holds an empty string. The three pickers go through
 * BottomSheetScreenContainer, which receives lambdas for the arguments, the initial state, the
 * view model, its state flow and the content. The bottomSheet destinations come from accompanist's
 * material navigation, which the host's bottom sheet navigator has to support.
 */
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
import androidx.navigation.compose.dialog
import app.modelpicker.ui.ModelPickerContent
import app.navigation.args.VehicleManufacturerPickerScreenArgs
import app.navigation.args.VehicleModelPickerScreenArgs
import app.navigation.compose.BottomSheetScreenContainer
import app.ui.manufacturer.ManufacturerPickerScreenState
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm.ManufacturerPickerScreenViewModel
import ge.tnet.superapp.features.state.services.presentation.modelPicker.vm.ModelPickerScreenViewModel
import manufacturer.picker.ui.ManufacturerPickerBottomSheet
import modelpicker.state.ModelPickerScreenState
import app.templatepicker.ui.TemplatePickerScreen
import ge.tnet.superapp.features.state.services.presentation.templatePicker.vm.TemplatePickerScreenViewModel
import templatepicker.state.TemplatePickerScreenState
import app.navigation.decodeUrlArgument
import app.navigation.popBackStackEntry
import reservationtime.ui.SelectTimeScreen
import ui.changeorder.ChangeOrderDialog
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
        // Keyed on Unit, the effect runs when the content enters composition, not on
        // recomposition. hiltViewModel scopes the view model to this back stack entry, so each
        // category level registers its own instance.
        quadaRaScreenViewModel.actionDispatcher.register(key = "QuadaRaScreenViewModel", processor = quadaRaScreenViewModel)
    }
    CategoriesContent(state)
}

/**
 * bottomSheet is an experimental accompanist API, hence the opt-in.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerPublicServicesRoutesInBuild() {
    // The content is the shared lambda above, not an inline block.
    composable(
        route = "QuadaRaScreen?categoryId={categoryId}",
        arguments = listOf(
            navArgument("categoryId") {
                type = NavType.StringType
                // With this default, "QuadaRaScreen" alone matches, and categoryId reads as "".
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
                // A route opened without serviceId still matches; the screen is built with no
                // parameters here.
                defaultValue = ""
            }
        ),
    ) {
        ReservationDetailsScreen()
    }
    // ReservationComposableLambdas.SelectTimeScreenLambda: the free times of the payment's service;
    // booking one opens the fee's checkout, or moves an existing booking.
    composable(
        route = "SelectReservationTimeScreen?paymentId={paymentId}",
        arguments = listOf(
            navArgument("paymentId") {
                type = NavType.StringType
                // Same default as the other routes: "SelectReservationTimeScreen" alone matches
                // with paymentId "".
                defaultValue = ""
            }
        ),
    ) {
        SelectTimeScreen()
    }
    // The time screen asks here before it moves an existing booking to the chosen time.
    val navGraphBuilder = this
    // A dialog destination draws over the screen below instead of replacing it. Dismissing pops
    // this exact entry through popBackStackEntry on the builder captured above.
    dialog(
        route = "ChangeReservationDialogScreen?selectedDate={selectedDate}",
        arguments = listOf(
            navArgument("selectedDate") {
                type = NavType.StringType
                // The value goes through decodeUrlArgument before the dialog sees it. With no
                // argument, the "" default is what gets decoded, and orEmpty covers a null
                // arguments bundle.
                defaultValue = ""
            }
        ),
    ) { backStackEntry ->
        ChangeOrderDialog(
            selectedDate = backStackEntry.arguments?.getString("selectedDate")?.decodeUrlArgument().orEmpty(),
            onDismissRequest = { navGraphBuilder.popBackStackEntry(backStackEntry) }
        )
    }
    // ReservationComposableLambdas.ManufacturerPickerSheetLambda: the form's car manufacturer.
    bottomSheet(
        route = "VehicleManufacturerPickerScreen?selectedManufacturerId={selectedManufacturerId}",
        arguments = listOf(
            navArgument("selectedManufacturerId") {
                type = NavType.StringType
                // The id is wrapped in VehicleManufacturerPickerScreenArgs, and the initial
                // state's selectedManufacturerId is taken from those args.
                defaultValue = ""
            }
        ),
    ) { entry ->
        entry.BottomSheetScreenContainer(
            provideArguments = {
                VehicleManufacturerPickerScreenArgs(entry.arguments?.getString("selectedManufacturerId").orEmpty())
            },
            provideInitialState = { ManufacturerPickerScreenState(selectedManufacturerId = it.selectedManufacturerId) },
            vm = { hiltViewModel<ManufacturerPickerScreenViewModel>() },
            provideActualStateFlow = { it.stateFlow },
            component = { ManufacturerPickerBottomSheet(it) },
        )
    }
    // ReservationComposableLambdas.ModelPickerSheetLambda: the models of the chosen manufacturer.
    bottomSheet(
        route = "VehicleModelPickerScreen?selectedManufacturerId={selectedManufacturerId},selectedModelId={selectedModelId}",
        arguments = listOf(
            navArgument("selectedManufacturerId") {
                type = NavType.StringType
                // Both arguments sit in one query string separated by a comma, exactly as the
                // route pattern spells it.
                defaultValue = ""
            },
            navArgument("selectedModelId") {
                type = NavType.StringType
                // The two ids reach VehicleModelPickerScreenArgs by position, manufacturer first.
                // Only selectedModelId seeds the initial state; the manufacturer travels only in
                // the args.
                defaultValue = ""
            }
        ),
    ) { entry ->
        entry.BottomSheetScreenContainer(
            provideArguments = {
                VehicleModelPickerScreenArgs(
                    entry.arguments?.getString("selectedManufacturerId").orEmpty(),
                    entry.arguments?.getString("selectedModelId").orEmpty()
                )
            },
            provideInitialState = { ModelPickerScreenState(selectedModelId = it.selectedModelId) },
            vm = { hiltViewModel<ModelPickerScreenViewModel>() },
            provideActualStateFlow = { it.stateFlow },
            component = { ModelPickerContent(it) },
        )
    }
    // ReservationComposableLambdas.TemplatePickerSheetLambda: the user's saved cars.
    bottomSheet(
        route = "VehicleTemplatePickerScreen?selectedTemplateId={selectedTemplateId}",
        arguments = listOf(
            navArgument("selectedTemplateId") {
                type = NavType.StringType
                // Unlike the other pickers, the id is passed as a plain String with no args class.
                // This sheet reads uiState rather than stateFlow.
                defaultValue = ""
            }
        ),
    ) { entry ->
        entry.BottomSheetScreenContainer(
            provideArguments = { entry.arguments?.getString("selectedTemplateId").orEmpty() },
            provideInitialState = { TemplatePickerScreenState(selectedTemplateId = it) },
            vm = { hiltViewModel<TemplatePickerScreenViewModel>() },
            provideActualStateFlow = { it.uiState },
            component = { TemplatePickerScreen(it) },
        )
    }
}
