/*
 * Defines the composable bodies for navigation destinations in this flow. Plain screens render
 * directly. The categories screen gets its view model from the current ViewModelStoreOwner,
 * collects its state and registers it once as an action interceptor. Each bottom-sheet destination
 * hands BottomSheetScreenContainer the back-stack entry, an argument builder, an initial-state
 * factory, a view-model provider, a state selector and a content lambda, so each content lambda
 * receives state that has already been selected.
 */
package app.publicservices.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.BottomSheetScope
import app.reservation.state.TimePickerScreenState
import app.reservation.time.TimePickerScreenArgs
import modelpicker.state.ModelPickerScreenState
import templatepicker.state.TemplatePickerScreenState
import app.ui.manufacturer.ManufacturerPickerScreenState
import quadara.CategoriesContent
import constraints3.ReservationDetailsScreen
import reservationtime.ui.SelectTimeScreen
import manufacturer.picker.ui.ManufacturerPickerBottomSheet
import app.modelpicker.ui.ModelPickerContent
import app.templatepicker.ui.TemplatePickerScreen
import app.reservation.ui.showReservationDateSheet
import app.navigation.compose.BottomSheetScreenContainer
import ge.tnet.superapp.features.state.services.presentation.quadaRa.vm.QuadaRaScreenViewModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationTimesStateModel
import timber.log.Timber

/**
 * Throws IllegalStateException when no ViewModelStoreOwner is in composition; the view model is
 * scoped to that owner, so recomposition reuses the same instance.
 */
internal val CategoriesScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val quadaRaScreenViewModel = viewModel<QuadaRaScreenViewModel>(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    )
    val state by quadaRaScreenViewModel.state.collectAsState()
    // Registers the view model as an interceptor of dispatched actions.
    LaunchedEffect(Unit) {
        // Timber.tag applies only to the next log call.
        Timber.tag("MActionDispatcherRegistry")
        Timber.w("addInterceptor()")
        // LaunchedEffect(Unit) runs this once each time the screen enters composition, not on
        // every recomposition. Inside apply, this is the view model, and it is passed as the
        // interceptor under a fixed key.
        quadaRaScreenViewModel.apply {
            quadaRaScreenViewModel.actionDispatcher.addInterceptor(
                key = "QuadaRaScreenViewModel",
                action = this
            )
        }
    }
    CategoriesContent(state)
}

internal val ReservationDetailsScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ReservationDetailsScreen()
}

internal val SelectTimeScreenLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SelectTimeScreen()
}

internal val ManufacturerPickerContentLambda: @Composable (ManufacturerPickerScreenState) -> Unit = {
    ManufacturerPickerBottomSheet(it)
}

/**
 * The manufacturer, model and template sheets follow the same pattern and differ only in their
 * provider, initial state, view model, selector and content members.
 */
internal val ManufacturerPickerSheetLambda: @Composable BottomSheetScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        BottomSheetScreenContainer(
            navBackStackEntry,
            ManufacturerPickerArgsProvider(navBackStackEntry),
            ManufacturerPickerInitialState,
            ManufacturerPickerViewModelProvider,
            ManufacturerPickerStateSelector,
            ManufacturerPickerContentLambda
        )
    }

internal val ModelPickerContentLambda: @Composable (ModelPickerScreenState) -> Unit = {
    ModelPickerContent(it)
}

internal val ModelPickerSheetLambda: @Composable BottomSheetScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        BottomSheetScreenContainer(
            navBackStackEntry,
            ModelPickerArgsProvider(navBackStackEntry),
            ModelPickerInitialState,
            ModelPickerViewModelProvider,
            ModelPickerStateSelector,
            ModelPickerContentLambda
        )
    }

internal val TemplatePickerContentLambda: @Composable (TemplatePickerScreenState) -> Unit = {
    TemplatePickerScreen(it)
}

internal val TemplatePickerSheetLambda: @Composable BottomSheetScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        BottomSheetScreenContainer(
            navBackStackEntry,
            TemplatePickerArgsProvider(navBackStackEntry),
            TemplatePickerInitialState,
            TemplatePickerViewModelProvider,
            TemplatePickerStateSelector,
            TemplatePickerContentLambda
        )
    }

/**
 * Content for the time sheet; it receives the state already picked by TimePickerModelSelector.
 */
internal val ReservationDateContentLambda: @Composable (TimePickerScreenState) -> Unit = {
    showReservationDateSheet(it)
}

/**
 * Unlike the other sheets, the argument builder here is an inline lambda that reads a parcel from
 * the entry's arguments.
 */
internal val TimePickerSheetLambda: @Composable BottomSheetScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        BottomSheetScreenContainer(
            navBackStackEntry,
            {
                // Reads the ReservationTimesStateModel stored under the key reservationDay. A
                // missing bundle or a missing value throws NullPointerException, so this route
                // must be navigated with that parcel.
                val reservationDay =
                    navBackStackEntry.arguments?.getParcelable<ReservationTimesStateModel>(
                        "reservationDay"
                    )
                        ?: throw NullPointerException(
                            "parcel value not found"
                        )
                // The state factory that follows ignores these args and starts from a default
                // TimePickerScreenState.
                TimePickerScreenArgs(
                    reservationDay
                )
            },
            DefaultReservationStateLambda,
            TimePickerModelLambda,
            TimePickerModelSelector,
            ReservationDateContentLambda
        )
    }
