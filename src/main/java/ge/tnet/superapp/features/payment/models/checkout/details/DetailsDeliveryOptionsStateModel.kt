/*
 * Holds the five delivery-option values of DetailsDataModel under camelCase names, each nullable.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

data class DetailsDeliveryOptionsStateModel(
  val checked: Boolean? = null,
  val deliveryDate: String? = null,
  val deliveryPrice: String? = null,
  val title: String? = null,
  val description: String? = null,
)
