/*
 * Loads the checkout details for the payment id held in the view model's current screen state.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsResponse

class CheckoutDetailsFetcher(private val model: CheckoutScreenViewModel) {
    suspend operator fun invoke(): Result<CheckoutDetailsResponse> {
        return model.repository.checkoutDetails(model.uiState.value.paymentId)
    }
}
