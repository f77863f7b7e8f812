/*
 * Holds the inspection banner's display state, where every field has a default, so
 * BannerStateModel() with no arguments gives an empty state.
 */
package ge.tnet.superapp.features.technical.inspection.models

import banner.model.ErrorType
import ge.tnet.superapp.core.api.model.image.ImageModel

data class BannerStateModel(
    val title: String? = null,
    val description: String? = null,
    val inspectDate: String? = null,
    val isNotificationActive: Boolean = false,

    val image: ImageModel? = null,
    val backgroundColor: String? = null,
    val link: BannerLinkStateModel? = null,

    val errorType: ErrorType? = null
)
