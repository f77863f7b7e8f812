/*
 * Handles the end of the checkout countdown. While a load or checkout is in progress it restarts
 * the timer instead of interrupting. Otherwise it opens the timeout dialog, passing a URL-encoded
 * route to continue to: the dashboard for RAILWAY checkouts and the product details route pattern
 * for every other type.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import app.navigation.encodeUrlArgument
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.ui.models.UiState

internal class TimeoutCallback(
    private val model: CheckoutScreenViewModel
) : () -> Unit {
    override operator fun invoke() {
        if (model.uiState.value.uiState == UiState.Loading) {
            return model.initiateTimer()
        }
        val targetRoute = when (model.checkoutParams.cardProcessingType) {
            CardProcessingType.RAILWAY -> "DashboardScreen"
            else -> {
                "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}"
            }
        }
        model.actionDispatcher.dispatch(
            NavigateAction(
                destination = "TimeoutDialogScreen?route=" + targetRoute.encodeUrlArgument(),
            )
        )
    }
}
