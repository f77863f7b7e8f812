/*
 * Immutable snapshot of the payment summary screen: load state, product info and images, user
 * detail rows, price and total as strings, chosen address, card and delivery option.
 */
package app.payment.state

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsDeliveryOptionsStateModel

data class PaymentSummaryScreenState(
    val state: UiState,
    val title: String,
    val paymentId: String,
    val productFilterCategory: String,
    val images: List<ImageModel>,
    val userDetails: List<DetailStateModel>,
    val userAdditionalDetails: List<DetailStateModel>,
    val productPrice: String,
    val totalAmount: String,
    val paymentAvailable: Boolean,
    val redirectUrl: String?,
    val address: String,
    val addressId: String,
    val bankingCardId: String,
    val selectedDeliveryOption: DetailsDeliveryOptionsStateModel?
)
