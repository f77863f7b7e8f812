/*
 * Groups the resort, age and optional subscription option lists with an image URL.
 */
package ge.tnet.superapp.features.checkout.form.details.common.model

data class CheckoutFormDetailsStateModel(
    val resorts: List<CheckoutFormDetailsItemStateModel>,
    val ages: List<CheckoutFormDetailsItemStateModel>,
    val subscriptions: List<CheckoutFormDetailsItemStateModel>?,
    val imageUrl: String,
)
