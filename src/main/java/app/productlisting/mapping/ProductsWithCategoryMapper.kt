/*
 * Declares the one mapping step that turns a list of API sections into the product listing's state
 * model.
 */
package app.productlisting.mapping

import ge.tnet.superapp.features.product.listing.api.models.productCategories.ProductWithCategoryAPIModel
import ge.tnet.superapp.features.product.listing.presentation.models.ProductsWithCategoryStateModel

interface ProductsWithCategoryMapper {
    fun map(data: List<ProductWithCategoryAPIModel>): ProductsWithCategoryStateModel
}
