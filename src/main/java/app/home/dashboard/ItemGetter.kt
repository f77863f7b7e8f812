package app.home.dashboard

import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel

/** Returns the item at a position; used as the LazyRow item content type. */
class ItemGetter(
    val items: List<WithProductsAndBannersModel>
) : (Int) -> WithProductsAndBannersModel {
    /**
     * The item itself serves as the content type, and position must be below items.size.
     */
    override fun invoke(position: Int): WithProductsAndBannersModel = items[position]
}
