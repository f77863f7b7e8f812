/*
 * Groups the per-product option selections in products under a single paymentId.
 */
package ge.tnet.superapp.features.wowchy.common.model.chooseOptions

data class ChooseOptionsProductsStateModel(
    val paymentId: String,
    val products: List<ChooseOptionsStateModel>
)
