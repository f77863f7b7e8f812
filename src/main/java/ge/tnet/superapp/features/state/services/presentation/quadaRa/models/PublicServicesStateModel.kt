/*
 * Screen state that pairs a list of service categories with an optional banner.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

data class PublicServicesStateModel(
    val categories: List<PublicServicesCategoryStateModel>,
    val banner: PublicServicesBannerStateModel?
)
