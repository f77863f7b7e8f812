package checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.receiver.ui.showReceiverInfoSheet
import app.theme.sizes.SuperTheme
import checkout.navigation.CheckoutScreenEffect
import app.telterex.PaymentOptionPickerViewModel
import galviza.picker.GalviZaPickerScreen
import deliverydate.ui.DeliveryDatePickerContent
import ge.tnet.superapp.features.checkout.single.input.vm.SingleInputBottomSheetViewModel
import singleinput.ui.SingleInputSheet
import ge.tnet.superapp.features.checkout.delivery.date.picker.vm.DeliveryDatePickerViewModel
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import ge.tnet.superapp.features.checkout.receiverInfo.vm.ReceiverInfoBottomSheetViewModel

/** The order review: the screen over its view model, which reads the route's arguments. */
val checkoutContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: CheckoutScreenViewModel = hiltViewModel()
    // As the singletons' content: the screen's effect (the consent popup, in the theme's mode) once, then the screen.
    val isDark = SuperTheme.LocalIsDark.current
    LaunchedEffect(Unit) { CheckoutScreenEffect(viewModel, isDark) }
    CheckoutScreen(viewModel)
}

/**
 * The root graph's checkout sheet contents, in source form of checkout/navigation's
 * CheckoutNavigationSingletons: each takes its view model from the entry and draws its sheet.
 */
val receiverInfoContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ReceiverInfoBottomSheetViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    showReceiverInfoSheet(state)
}

val deliveryDatePickerContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: DeliveryDatePickerViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    DeliveryDatePickerContent(state)
}

val singleInputContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: SingleInputBottomSheetViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    SingleInputSheet(state)
}

val paymentOptionPickerContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val viewModel: PaymentOptionPickerViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    GalviZaPickerScreen(state)
}
