/*
 * Holds the state of a public-services category screen, which starts in Loading with placeholders
 * shown and no banner. The default category list is three identical mock entries, each with a 100
 * by 100 square image, so a placeholder layout has items to draw.
 */
package app.services.categories

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServiceDestinationType
import ge.tnet.superapp.features.state.services.presentation.quadaRa.models.PublicServicesCategoryStateModel
import ui.banner.PublicServicesBannerState as BannerState

data class QuadaRaScreenState(
    val uiState: UiState = UiState.Loading,
    val showPlaceholders: Boolean = true,
    val categories: List<PublicServicesCategoryStateModel> = List(3) {
        PublicServicesCategoryStateModel(
            "MOCK TITLE",
            "MOCK DESCRIPTION",
            "",
            PublicServiceDestinationType.CATEGORY,
            image = ImageModel(
                null,
                "",
                ImageSizeModel(ImageType.SQUARE, 100, 100),
                null,
            ),
        )
    },
    val banner: BannerState? = null,
)
