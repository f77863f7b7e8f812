/*
 * Models a listing response section as a sealed hierarchy with three variants: banners, categories
 * and products. Each subclass carries an id and a typed data list, and passes its fixed section
 * type to the base class.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.home.common.models.banner.BannerModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * type is set by each subclass constructor and is not a subclass constructor parameter, so during
 * decoding it comes from the subclass and not from the JSON.
 */
@JsonClass(generateAdapter = true)
sealed class ProductWithCategoryAPIModel(
    open val id: String,
    val type: ProductsSectionAPIType
) {

    @JsonClass(generateAdapter = true)
    data class BannerSectionAPIModel(
        override val id: String,
        val data: List<BannerModel>
    ) : ProductWithCategoryAPIModel(id, ProductsSectionAPIType.BANNERS)

    @JsonClass(generateAdapter = true)
    data class CategoriesSectionAPIModel(
        override val id: String,
        val data: List<ProductCategoriesItemAPIModel>
    ) : ProductWithCategoryAPIModel(id, ProductsSectionAPIType.CATEGORIES)

    @JsonClass(generateAdapter = true)
    data class ProductsSectionAPIModel(
        override val id: String,
        val data: List<ProductModel>
    ) : ProductWithCategoryAPIModel(id, ProductsSectionAPIType.PRODUCTS)
}
