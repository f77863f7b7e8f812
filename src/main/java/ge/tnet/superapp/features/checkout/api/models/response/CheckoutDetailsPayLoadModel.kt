package ge.tnet.superapp.features.checkout.api.models.response

/** One filled field of the checkout form: its payload key and value (read without a generated adapter). */
data class CheckoutDetailsPayLoadModel(
    val key: String,
    val value: String? = null,
)
