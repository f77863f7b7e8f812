/*
 * Fetches product details, similar products and share links through the wrapped API service and
 * turns each HTTP response into a Result. A call succeeds only when the response is successful and
 * its body carries non-null data, which is then copied field by field into presentation models,
 * with merchants, locations and promo badges rebuilt item by item. Otherwise the error body or
 * "Unknown" becomes the failure message.
 */
package app.product.repository

import app.network.HeadersProvider
import app.product.api.ProductDetailsApi
import network.ApiClient
import ge.tnet.superapp.features.dashboard.presentation.product.models.CreateDynamicLinkModel
import ge.tnet.superapp.features.dashboard.presentation.product.models.ProductItemMerchantModel
import ge.tnet.superapp.features.product.details.api.models.dynamicLink.CreateDynamicLinkRequest
import ge.tnet.superapp.features.product.details.presentation.product.models.LocationModel
import ge.tnet.superapp.features.product.details.presentation.product.models.ProductItemStateModel
import ge.tnet.superapp.features.product.details.presentation.product.models.PromoBadgeModel
import ge.tnet.superapp.features.product.details.presentation.product.models.SimilarProductModel

/**
 * Depends on an API client whose service performs the requests, and on a headers provider that
 * only the details call uses.
 */
internal class ProductDetailsRepository(
    private val api: ApiClient<ProductDetailsApi>,
    private val headersProvider: HeadersProvider,
) : ProductDetailsDataSource {
    /**
     * Optional strings such as description, dynamic link and web view URL become empty strings,
     * while the flag-derived fields and the promotion image stay null when flags or banner are
     * absent; isTabsAvailable is false for an empty tab list.
     */
    override suspend fun getProductsDetails(id: String): Result<ProductItemStateModel> {
        // Only this request sends provider headers; the similar-products and link calls pass none.
        val headers = headersProvider.getHeaders(false)
        val response = api.service.getProductDetails(
            headers,
            id
        )
        // Both checks are needed: a successful status whose body has null data still takes the
        // failure branch.
        return if (response.isSuccessful && response.body()?.data != null) {
            // The body is read a second time here; the !! below relies on the null check in the
            // condition.
            val productItemModel = response.body()?.data
            Result.success(
                ProductItemStateModel(
                    title = productItemModel!!.title,
                    description = productItemModel.description.orEmpty(),
                    merchant = productItemModel.merchant?.let {
                        // Built only when a merchant is present, so a missing merchant leaves the
                        // field null; each location keeps its name and coordinates.
                        ProductItemMerchantModel(
                            id = it.id,
                            title = it.title,
                            locations = it.locations.map { location ->
                                LocationModel(
                                    name = location.name,
                                    latitude = location.latitude,
                                    longitude = location.longitude
                                )
                            }
                        )
                    },
                    price = productItemModel.price,
                    tabs = productItemModel.tabs,
                    isTabsAvailable = productItemModel.tabs.isNotEmpty(),
                    canAddToCart = productItemModel.canAddToCart,
                    cartAmount = productItemModel.cartAmount,
                    badges = productItemModel.badges.map { badge ->
                        PromoBadgeModel(
                            title = badge.title,
                            backgroundColor = badge.backgroundColor,
                            image = badge.image
                        )
                    },
                    images = productItemModel.images,
                    nextAction = productItemModel.nextAction,
                    dynamicLink = productItemModel.dynamicLink.orEmpty(),
                    primaryButtonTitle = productItemModel.primaryButtonTitle,
                    showShareButton = productItemModel.flags?.showShareButton,
                    displayTabs = productItemModel.flags?.displayTabs,
                    isMysteryBox = productItemModel.flags?.isMysteryBox,
                    hasSimilarProducts = productItemModel.flags?.hasSimilar,
                    promotionBannerImage = productItemModel.promotionBanner?.image,
                    webViewUrl = productItemModel.webViewUrl.orEmpty(),
                    maximumQuantity = productItemModel.maximumQuantity,
                    queueEventId = productItemModel.queueEventId,
                )
            )
        } else {
            // The error body's text becomes the message, or "Unknown" when there is no error body.
            Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
        }
    }

    /**
     * A non-null empty list succeeds with an empty list; each item is copied with its badges
     * remapped.
     */
    override suspend fun getSimilarProducts(id: String): Result<List<SimilarProductModel>> {
        val response = api.service.getSimilarProducts(
            id
        )
        return if (response.isSuccessful && response.body()?.data != null) {
            val similarProductsModel = response.body()?.data
            Result.success(
                similarProductsModel!!.map { model ->
                    SimilarProductModel(
                        id = model.id,
                        title = model.title,
                        price = model.price,
                        description = model.description,
                        badges = model.badges.map { badge ->
                            PromoBadgeModel(
                                title = badge.title,
                                backgroundColor = badge.backgroundColor,
                                image = badge.image
                            )
                        },
                        images = model.images,
                        vendor = model.vendor
                    )
                }
            )
        } else {
            // The message is the error body's toString() result, or "Unknown" when there is no
            // error body.
            Result.failure(Throwable(response.errorBody()?.toString() ?: "Unknown"))
        }
    }

    /**
     * Sends the product id as the item id and the path as the item type; only the returned URL is
     * kept.
     */
    override suspend fun createDynamicLink(
        productId: String,
        path: String
    ): Result<CreateDynamicLinkModel> {
        val response = api.service.createDynamicLink(
            CreateDynamicLinkRequest(
                linkItemId = productId,
                linkItemType = path
            )
        )
        return if (response.isSuccessful && response.body()?.data != null) {
            Result.success(
                CreateDynamicLinkModel(
                    url = response.body()?.data!!.url
                )
            )
        } else {
            // Same failure handling as the similar-products call.
            Result.failure(Throwable(response.errorBody()?.toString() ?: "Unknown"))
        }
    }
}
