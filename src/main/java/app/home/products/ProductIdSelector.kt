/*
 * Maps a list index to the id of the product at that position.
 */
package app.home.products

import ge.tnet.superapp.features.home.common.models.product.ProductModel

internal class ProductIdSelector(private val products: List<ProductModel>) : (Int) -> Any? {
  /**
   * An index outside the list throws instead of returning null.
   */
  override fun invoke(index: Int): Any = products[index].id
}
