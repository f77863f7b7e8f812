/*
 * Registers a ticket event for the purchase view model and, on success, navigates to checkout
 * while popping back to the product details route; on failure it shows an error alert.
 */
package app.ticket.purchase

import app.navigation.args.CheckoutScreenRoute
import app.navigation.args.ProductDetailsMode
import app.navigation.args.ProductDetailsModeNavHelper
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.features.payment.models.payment.pay.response.EventResponse
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.vm.PurchaseTicketScreenViewModel
import kotlinx.coroutines.withContext

suspend fun PurchaseTicketScreenViewModel.registerEvent(
    url: String,
    id: Long,
) {
    // Runs the fetch on the event tracker's dispatcher and resumes here with its Result.
    val event =
        withContext(eventTracker.dispatcher) {
            registerEventFetch(url)
        }
    if (event.isSuccess) {
        // Casts the success value to EventResponse, so any other type would throw here.
        with(event.getOrThrow() as EventResponse) {
            val route =
                CheckoutScreenRoute.buildRoute(
                    cardType = CardProcessingType.TICKET,
                    id = id,
                    url = url,
                )
            ProductDetailsModeNavHelper.toNavArgument(ProductDetailsMode.Preview)
            actionDispatcher.dispatch(
                action =
                    NavigateAction(
                        route,
                        popUpToRoute = "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}",
                    ),
            )
        }
    }
    // Checked separately from isSuccess; a Result is either success or failure, so only one branch
    // runs.
    event.exceptionOrNull()?.let {
        showErrorAlert()
    }
}
