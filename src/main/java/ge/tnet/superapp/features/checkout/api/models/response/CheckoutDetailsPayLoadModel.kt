package ge.tnet.superapp.features.checkout.api.models.response

import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType

/** One filled field of the checkout form: its payload key and value (read without a generated adapter). */
data class CheckoutDetailsPayLoadModel(
    val key: CheckoutPayLoadType,
    val value: String? = null,
)
