/*
 * Pairs a productId with the list of options selected for that product.
 */
package ge.tnet.superapp.features.wowchy.common.model.chooseOptions

data class ChooseOptionsStateModel(
    val productId: String,
    val options : List<OptionStateModel>
)
