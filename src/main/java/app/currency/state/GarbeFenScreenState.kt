/*
 * Holds the whole UI state for a screen listing currency filters, national bank entries and
 * regular companies. Each kind has a loaded list and a separate list to display. The no-argument
 * constructor builds the initial loading state, in which the display lists hold placeholder items
 * and displayPlaceholders is true.
 */
package app.currency.state

import currency.filter.CurrencyFilter
import app.exchangerates.RegularCompanyStateModel
import ge.tnet.superapp.core.api.model.image.ImageGalleryType
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageSizeModel
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import java.util.UUID
import talsaren.TalsaRenChangeStateModel
import talsaren.TalsaRenStateModel
import talsaren.NotificationType

internal data class GarbeFenScreenState(
    val uiState: UiState,
    val notificationState: UiState,
    val currencyFilters: List<CurrencyFilter>,
    val nationalBanks: List<TalsaRenStateModel>,
    val nationalBanksToDisplay: List<TalsaRenStateModel>,
    val regularCompanies: List<RegularCompanyStateModel>,
    val regularCompaniesToDisplay: List<RegularCompanyStateModel>,
    val updatedAt: String?,
    val displayPlaceholders: Boolean,
) {
    /**
     * Only the display lists get placeholders: 5 filters, 1 bank and 10 companies. The loaded
     * lists start empty, and notificationState starts as OK while uiState is Loading.
     */
    public constructor() : this(
        uiState = UiState.Loading,
        notificationState = UiState.OK,
        currencyFilters = mockCurrencyFilters(),
        nationalBanks = listOf(),
        nationalBanksToDisplay = mockNationalBanks(),
        regularCompanies = listOf(),
        regularCompaniesToDisplay = mockRegularCompanies(),
        updatedAt = null,
        displayPlaceholders = true
    )

    // Placeholder content displayed while the screen is loading.
    private companion object {
        // Each mock is a lambda, not a list, so every constructor call builds fresh lists. Every
        // bank and company placeholder gets its own random UUID as its id.
        val mockCurrencyFilters =
            { List(5) { CurrencyFilter("", "", false, "MOCKED TITLE", true) } }

        val mockNationalBanks =
            { List(1) { TalsaRenStateModel(UUID.randomUUID().toString(), ImageModel(null, "", ImageSizeModel(ImageType.SQUARE, 1200, 1200), ImageGalleryType.COVER), true, listOf(), TalsaRenChangeStateModel("", NotificationType.POSITIVE), "", "", true) } }

        val mockRegularCompanies =
            { List(10) { RegularCompanyStateModel(UUID.randomUUID().toString(), ImageModel(null, "", ImageSizeModel(ImageType.SQUARE, 1200, 1200), ImageGalleryType.COVER), "", "", "", listOf(), true) } }
    }
}
