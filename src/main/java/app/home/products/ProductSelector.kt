/*
 * Maps a list index to the product at that position; an out-of-range index throws.
 */
package app.home.products

import ge.tnet.superapp.features.home.common.models.product.ProductModel

internal class ProductSelector(private val products: List<ProductModel>) :
    (Int) -> ProductModel? {
  override fun invoke(index: Int): ProductModel = products[index]
}
