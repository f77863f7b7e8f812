/*
 * Groups what a listing screen shows: category tiles, banners and products.
 */
package ge.tnet.superapp.features.product.listing.presentation.models

import app.banner2.BannerConfigurationStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

/**
 * categories holds two separate tile lists as a Pair, read through first and second.
 */
data class ProductsWithCategoryStateModel(
    val categories: Pair<List<CategoriesSectionStateModel>, List<CategoriesSectionStateModel>>,
    val banners: List<BannerConfigurationStateModel>,
    val products: List<ProductModel>,
)
