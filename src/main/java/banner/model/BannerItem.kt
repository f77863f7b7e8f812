/*
 * Models the kinds of banner content as a sealed hierarchy, so a when over BannerItem can cover
 * the default, error and MelveVia cases without an else branch.
 */
package banner.model

import ge.tnet.superapp.core.api.model.image.ImageModel

sealed class BannerItem {
    data class DefaultInfoBannerItem(
        val title: String?,
        val description: String?,
        val showPlaceholder: Boolean,
    ) : BannerItem()

    data class ErrorBannerItem(
        val title: String?,
        val description: String?,
        val showPlaceholder: Boolean,
        val date: String?,
        val errorType: ErrorType
    ) : BannerItem()

    /**
     * Unlike the other two items, date is non-null here.
     */
    data class MelveViaBannerItem(
        val title: String?,
        val description: String?,
        val showPlaceholder: Boolean,
        val date: String,
        val isNotificationActive: Boolean,
        val notificationInProgress: Boolean,
        val backgroundColor: String?,
        val image: ImageModel?
    ) : BannerItem()

}
