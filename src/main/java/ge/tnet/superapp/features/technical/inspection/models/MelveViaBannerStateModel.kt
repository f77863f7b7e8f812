/*
 * Holds banner content with every field required and non-null, unlike the all-optional
 * BannerStateModel.
 */
package ge.tnet.superapp.features.technical.inspection.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class MelveViaBannerStateModel(
    val id: String,
    val title: String,
    val link: BannerLinkStateModel,
    val backgroundColor: String,
    val image: ImageModel
)
