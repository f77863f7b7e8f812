package productdefaults

import ge.tnet.superapp.features.product.listing.presentation.models.ProductsWithCategoryStateModel

/** A listing with no categories, banners or products yet. */
fun emptyProductsWithCategoryState(): ProductsWithCategoryStateModel =
    ProductsWithCategoryStateModel(Pair(emptyList(), emptyList()), emptyList(), emptyList())
