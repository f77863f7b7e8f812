package ge.tnet.superapp.features.payment.models.checkout.details

import oj.l_2

/**
 * id defaults to null, so the model can be built without arguments.
 */
@l_2(generateAdapter = true)
data class DetailsAdditionalDataModel(
    val id: String? = null,
)
