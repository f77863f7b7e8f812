/*
 * Binds one product to a click callback, so invoking it reports that product.
 */
package app.dashboard2

import ge.tnet.superapp.features.home.common.models.product.ProductModel

class ProductClickAction(
    val onClick: (ProductModel) -> Unit,
    val product: ProductModel,
) : () -> Unit {
    override fun invoke() {
        onClick(product)
    }
}
