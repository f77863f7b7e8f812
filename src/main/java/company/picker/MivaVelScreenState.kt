/*
 * Holds the state of a company picker screen: load status, a placeholder flag, the search text,
 * the loaded companies and the search results. By default, searchResult is filled with ten
 * identical mock items, so the list has rows to draw before real results arrive.
 */
package company.picker

import company.CompanyItemState
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import java.util.UUID

data class MivaVelScreenState(
    val uiState: UiState = UiState.OK,
    val displayPlaceholders: Boolean = true,
    val searchQuery: String = "",
    val companies: List<CompanyItemState> = emptyList(),
    val searchResult: List<CompanyItemState> = List(10) {
        /**
         * Each mock item gets its own random UUID, so the ten rows have different ids even though
         * their title and image match.
         */
        CompanyItemState(
            id = UUID.randomUUID().toString(),
            title = "MOCKED TITLE",
            image = ImageModel(
                null,
                "",
                ImageSizeModel(ImageType.SQUARE, 1200, 1200),
                ImageGalleryType.COVER
            ),
            true,
            false
        )
    }
)
