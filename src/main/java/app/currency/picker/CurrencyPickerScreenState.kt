/*
 * Holds the currency picker screen's state; by default it shows placeholders, with empty lists, an
 * empty query and an OK UI state.
 */
package app.currency.picker

import app.currency.model.CurrencyItemStateModel
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyCurrencyStateModel
import java.util.UUID

data class CurrencyPickerScreenState(
    val uiState: UiState = UiState.OK,
    val displayPlaceholders: Boolean = true,
    val companyCurrencies: List<CompanyCurrencyStateModel> = emptyList(),
    val searchQuery: String = "",
    val currencies: List<CurrencyItemStateModel> = emptyList(),
    val searchResult: List<CurrencyItemStateModel> = (0..9).map {
        /**
         * Default search results are ten placeholder items (0..9) with mocked text and a 1200x1200
         * square image. Each gets a random UUID id, which is regenerated only when the constructor
         * default applies, since copy keeps the existing list.
         */
        CurrencyItemStateModel(
            id = UUID.randomUUID().toString(),
            isFavorite = false,
            title = "MOCKED TITLE",
            key = "MOCKED KEY",
            image = ImageModel(
                null,
                "",
                ImageSizeModel(ImageType.SQUARE, 1200, 1200),
                ImageGalleryType.COVER
            ),
            displayPlaceholder = true
        )
    }
)
