/*
 * Holds the currency companies screen state. It starts in Loading with ten placeholder company
 * rows, so a list can render before real data arrives.
 */
package app.currency.companies

import app.exchangerates.RegularCompanyStateModel
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import java.util.UUID

internal data class CurrencyCompaniesScreenState(
    val uiState: UiState = UiState.Loading,
    val title: String = "",
    val regularCompanies: List<RegularCompanyStateModel> = List(10) {
        RegularCompanyStateModel(
            UUID.randomUUID().toString(),
            image = ImageModel(
                id = null,
                url = "",
                size = ImageSizeModel(
                    type = ImageType.SQUARE,
                    width = 1200,
                    height = 1200
                ),
                galleryType = ImageGalleryType.COVER
            ),
            currencyTitle = "",
            buy = "",
            sell = "",
            exchangeRates = emptyList(),
            displayPlaceholder = true
        )
    },
    val updatedAt: String? = null,
    val displayPlaceholders: Boolean = true
)
