/*
 * Holds the state for one order's details: the checkout items section is required. The payment,
 * receiver and extra sections default to null when absent.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.model

data class OrderDetailsStateModel(
    val id: String,
    val title: String,
    val checkoutItems: CheckoutInformationSectionStateModel,
    val paymentDetails: AdditionalDetailsStateModel? = null,
    val receiverInfo: AdditionalDetailsStateModel? = null,
    val extraDetails: AdditionalDetailsStateModel? = null
)
