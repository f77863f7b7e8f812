/*
 * Describes one public services banner: its title, link, background color string and image.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

import ge.tnet.superapp.core.api.model.image.ImageModel

data class PublicServicesBannerStateModel(
    val title: String,
    val link: BannerLinkStateModel,
    val backgroundColor: String,
    val image: ImageModel,
)
