package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.destinations.PurchaseHistoryPreviewEffect
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.ui.PurchaseAndPaymentScreenComponent as PurchaseAndPaymentScreen
import ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.vm.PurchaseAndPaymentHistoryScreenViewModel

/**
 * The purchase and payment history route's content (DestinationRegistry.purchaseHistoryDestination):
 * the screen drawn from its view model's state; each time it enters the composition the view model
 * loads the first page again.
 */
val purchaseAndPaymentContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val model = hiltViewModel<PurchaseAndPaymentHistoryScreenViewModel>()
    val uiState = model.uiState.collectAsState()
    LaunchedEffect(Unit) {
        PurchaseHistoryPreviewEffect(model)()
    }
    PurchaseAndPaymentScreen(uiState.value)
}
