package app.dashboard2

import ge.tnet.superapp.features.home.common.models.product.ProductModel

// A product serves as its own content type in the grid
object IdentityProductLambda : (ProductModel) -> ProductModel {
    /**
     * Returns the same instance it receives, with no copy.
     */
    override fun invoke(product: ProductModel) = product
}
