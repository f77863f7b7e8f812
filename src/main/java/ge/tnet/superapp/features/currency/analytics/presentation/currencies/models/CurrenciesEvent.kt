package ge.tnet.superapp.features.currency.analytics.presentation.currencies.models

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

/** What the currencies screen sends to its view model, and the alert the view model raises. */
sealed class CurrenciesEvent(actionId: String) : Action(actionId) {
    data class SearchQueryChanged(val searchQuery: String) : CurrenciesEvent("SearchQueryChanged")

    /** Mark ([isFavorite] true) or unmark a currency as a favourite. */
    data class CurrencyFilterEvent(val currencyId: String, val isFavorite: Boolean) : CurrenciesEvent("CurrencyFilterEvent")

    data class ShowAlertSnackBar(
        val message: String?,
        val supportingText: String?,
        val image: Int,
        val type: AlertSnackBarType,
    ) : CurrenciesEvent("ShowAlertSnackBar")
}
