/*
 * Maps a list index to the id of the product at that position. An index out of range throws
 * IndexOutOfBoundsException.
 */
package app.dashboard2

import ge.tnet.superapp.features.home.common.models.product.ProductModel

private class ProductIdMapper(
    private val products: List<ProductModel>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return products[index].id
    }
}
