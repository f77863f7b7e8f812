/*
 * Models a product details tab as a sealed hierarchy with two variants, each of which fixes its
 * own type. Because type is not a constructor parameter of either variant, the per-variant
 * adapters never read or write it.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ProductItemTabsModel(
    val type: TabType,
    open val title: String
) {

    @JsonClass(generateAdapter = true)
    data class TypeText(
        override val title: String,
        val data: String
    ) : ProductItemTabsModel(TabType.TEXT, title)

    @JsonClass(generateAdapter = true)
    data class TypeList(
        override val title: String,
        val data: List<TabPrimitiveListingItem>

    ) : ProductItemTabsModel(TabType.PRIMITIVE_LISTING, title)

}
