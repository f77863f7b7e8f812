package app.home.dashboard

import ge.tnet.superapp.features.home.api.models.withProductsAndBanners.WithProductsAndBannersModel

/** Click callback that hands the clicked [item] to [onClick]. */
class ItemClickAction(
    private val onClick: (WithProductsAndBannersModel) -> Unit,
    private val item: WithProductsAndBannersModel,
) : () -> Unit {
    /**
     * The item is captured when the card is built, so the click always reports that item.
     */
    override fun invoke() = onClick(item)
}
