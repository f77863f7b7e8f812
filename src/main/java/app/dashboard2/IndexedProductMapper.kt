/*
 * Turns a grid index into products[index] passed through mapper, and serves as a lazy grid's
 * contentType.
 */
package app.dashboard2

import ge.tnet.superapp.features.home.common.models.product.ProductModel

class IndexedProductMapper(
    val products: List<ProductModel>,
    val mapper: (ProductModel) -> ProductModel,
) : (Int) -> ProductModel {
    override fun invoke(index: Int): ProductModel {
        return mapper(products[index])
    }
}
