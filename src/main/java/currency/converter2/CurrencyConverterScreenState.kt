/*
 * Describes the currency converter screen as one immutable value. The defaults give the screen
 * before any data arrives: an empty selector, GEL to USD with amounts of "0.00", no exchange
 * rates, a numpad with a dot key that starts disabled, and placeholders shown.
 */
package currency.converter2

import app.converter.ConverterWidgetState
import app.currency.input.CurrencyInputStateModel
import app.numpad2.InAppNumPadState
import garveren.GarveRenStateModel
import ge.tnet.superapp.core.ui.components.inAppNumPad.state.LeftAdditionalButtonType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CurrencyExchangeRateStateModel

/**
 * As a data class, equality compares every field. Default expressions such as the nested widget
 * and numpad states are evaluated again for each instance built without them.
 */
data class CurrencyConverterScreenState(
    val uiState: UiState = UiState.OK,
    val selectedCompany: CompanyStateModel? = null,
    val converterWidget: ConverterWidgetState = ConverterWidgetState(
        selector = GarveRenStateModel(
            id = "",
            title = "",
            providerImageUrl = null
        ),
        conversionRate = "",
        inputs = CurrencyInputStateModel(
            fromCurrencyId = "",
            fromCurrencyTitle = "GEL",
            fromCurrencyImage = "",
            fromCurrencySelected = false,
            fromCurrencyAmount = "0.00",
            toCurrencyId = "",
            toCurrencyTitle = "USD",
            toCurrencyImage = "",
            toCurrencySelected = false,
            toCurrencyAmount = "0.00"
        )
    ),
    val inAppNumPadState: InAppNumPadState = InAppNumPadState(
        leftAdditionalButtonType = LeftAdditionalButtonType.DOT,
    ),
    val fromCurrencyExchangeRates: List<CurrencyExchangeRateStateModel> = emptyList(),
    val toCurrencyExchangeRates: List<CurrencyExchangeRateStateModel> = emptyList(),
    val numPadEnabled: Boolean = false,
    val displayPlaceholders: Boolean = true
)
