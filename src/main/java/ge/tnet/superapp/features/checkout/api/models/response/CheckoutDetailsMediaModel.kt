package ge.tnet.superapp.features.checkout.api.models.response

/** An image of a product line in the checkout (read without a generated adapter). */
data class CheckoutDetailsMediaModel(
    val url: String? = null,
)
