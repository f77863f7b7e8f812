/*
 * Sends a favourite toggle for one currency to the repository and shows the outcome. The favourite
 * flag keeps the requested value when the repository returns true and is set to its opposite
 * otherwise. A snack bar is shown in every case.
 */
package app.currency.viewmodel

import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CurrenciesScreenViewModel.toggleFavorite(currencyCode: String, isFavorite: Boolean) {
    viewModelScope.launch {
        val toggleResult = withContext(preferences.dispatcher) {
            repository.toggleFavorite(currencyCode, isFavorite)
        }

        toggleResult.onSuccess { success ->
            // The requested state is kept only when the repository confirms it
            updateFavoriteState(currencyCode, if (success) isFavorite else !isFavorite)
            if (success) {
                showSnackBar(
                    type = AlertSnackBarType.SUCCESS,
                    message = stringProvider.getString(
                        if (isFavorite) R.string.currencies_screen_favorite_added_message else R.string.currencies_screen_favorite_removed_message,
                    )
                )
            } else {
                // A false reply shows the default snack bar instead of the added or removed
                // message.
                showSnackBarWithDefaults()
            }
        }
        // A failed call also resets the flag to the opposite of the request and shows an
        // error-typed snack bar.
        toggleResult.exceptionOrNull()?.let {
            updateFavoriteState(currencyCode, !isFavorite)
            showSnackBarWithDefaults(type = AlertSnackBarType.ERROR)
        }
    }
}
