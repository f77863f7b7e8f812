package app.dashboard.theme

import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ItemThemeAPIType
import ge.tnet.superapp.features.product.listing.api.models.productCategories.ItemThemeParameterAPIModel

/**
 * A wire colour for one theme (light or dark) as the screens hold it.
 */
fun ItemThemeParameterAPIModel.toThemeParameterModel(): ItemThemeParameterModel =
    ItemThemeParameterModel(
        type = when (type) {
            ItemThemeAPIType.LIGHT -> ItemThemeType.LIGHT
            ItemThemeAPIType.DARK -> ItemThemeType.DARK
        },
        value = value,
    )

/**
 * Splits a list into its first and second half; with an odd size the first half takes the extra item.
 */
fun <T> List<T>.splitInHalf(): Pair<List<T>, List<T>> {
    val middle = (size + 1) / 2
    return Pair(take(middle), drop(middle))
}
