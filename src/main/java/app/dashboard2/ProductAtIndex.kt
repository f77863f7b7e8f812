/*
 * Function object that returns the product at an index. An index out of range throws
 * IndexOutOfBoundsException.
 */
package app.dashboard2

import ge.tnet.superapp.features.home.common.models.product.ProductModel

private class ProductAtIndex(
    private val products: List<ProductModel>
) : (Int) -> ProductModel {

    override fun invoke(index: Int): ProductModel {
        return products[index]
    }
}
