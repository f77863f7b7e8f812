/*
 * Keeps the currencies screen state in a MutableStateFlow and reacts to search and favourite
 * events arriving through onAction. Loading starts in init through getCurrencies. A search query
 * rebuilds filteredItems from items. A favourite change updates both lists locally and then calls
 * toggleFavorite. Snack bars are not drawn here: showSnackBar only dispatches a ShowAlertSnackBar
 * event, which an interceptor such as AlertSnackBarInterceptor can pick up.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.currency.viewmodel.getCurrencies
import app.currency.viewmodel.toggleFavorite
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import currency.analytics.repository.RenveVexRepository
import dispatchers.AddressDispatchers
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesEvent
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrenciesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import strings.StringProvider

internal class CurrenciesScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val preferences: AddressDispatchers,
    val repository: RenveVexRepository,
    val stringProvider: StringProvider,
) : SuperViewModel(actionDispatcher) {

    /**
     * Searches filter from items into filteredItems, so items must keep the full list.
     */
    val state: MutableStateFlow<CurrenciesState> = MutableStateFlow(CurrenciesState())

    init {
        // The screen's navigation arguments are read but not used
        savedStateHandle.get<Boolean>("showBottomBar")
        savedStateHandle.get<String>("bottomBarType")?.let { it.decodeUrlArgument() }
        // Called once at construction, so loading begins as soon as the view model exists.
        getCurrencies()
    }

    fun showSnackBar(type: AlertSnackBarType, message: String?) {
        // Only ERROR gets the generic payments error description as supporting text; every other
        // type passes null.
        val supportingText = when (type) {
            AlertSnackBarType.ERROR -> {
                stringProvider.getString(R.string.payments_error_state_desc, *emptyArray<Any>())
            }

            else -> null
        }

        // ERROR uses the alert icon, and every other type falls back to the done icon.
        val image = when (type) {
            AlertSnackBarType.ERROR -> {
                R.drawable.ic_alert
            }

            else -> {
                R.drawable.ic_done
            }
        }

        // The snack bar itself is shown by whoever handles this event, not by this method.
        actionDispatcher.dispatch(
            CurrenciesEvent.ShowAlertSnackBar(
                message = message,
                supportingText = supportingText,
                image = image,
                type = type
            )
        )
    }

    /**
     * With no arguments this shows an ERROR snack bar with the error_alert string, which is looked
     * up again each time the default is used.
     */
    fun showSnackBarWithDefaults(
        message: String? = stringProvider.getString(R.string.error_alert),
        type: AlertSnackBarType = AlertSnackBarType.ERROR,
    ) = showSnackBar(
        message = message,
        type = type
    )

/**
 * Only the item with a matching id changes; an unknown id leaves the list as it was. The same
 * change is applied to items and to filteredItems, which keeps its current filter.
 */
fun updateFavoriteState(currencyId: String, newFavoriteState: Boolean) {
    val currentState = state.value
    // For example, id "USD" with true marks USD's entry as a favourite, and every other entry is
    // kept as the same object.
    val updatedItems = currentState.items.map { item ->
        if (item.id == currencyId) {
            item.copy(isFavorite = newFavoriteState)
        } else {
            item
        }
    }
    state.update {
        it.copy(
            items = updatedItems,
            filteredItems = it.filteredItems.map { item ->
                if (item.id == currencyId) item.copy(isFavorite = newFavoriteState) else item
            }
        )
    }
}

    override fun onAction(action: Action): Action? {
        when (action) {
            is CurrenciesEvent.SearchQueryChanged -> {
                state.update {
                    val searchQuery = action.searchQuery
                    // Queries shorter than two characters show the full list. For example, "u"
                    // keeps everything, while "us" keeps titles containing "us" in any case.
                    val itemsToFilter = if (searchQuery.length >= 2) {
                        it.items.filter { fItem ->
                            fItem.title.contains(searchQuery, ignoreCase = true)
                        }
                    } else {
                        it.items
                    }

                    // The raw query is stored even when it is too short to filter.
                    it.copy(
                        filteredItems = itemsToFilter,
                        searchQuery = action.searchQuery
                    )
                }
            }

            is CurrenciesEvent.CurrencyFilterEvent -> {
                val currentState = state.value

                // Only removals are checked; adding a favourite always goes through.
                if (!action.isFavorite) {
                    // Favourites are counted in the full items list, not the filtered one. With 4
                    // favourites a removal is allowed and leaves 3; with 3 it is refused.
                    val currentFavoritesCount = currentState.items.count { it.isFavorite }

                    // A favourite can't be removed while only three or fewer remain
                    if (currentFavoritesCount <= 3) {
                        val minimumMessage = stringProvider.getString(
                            R.string.currencies_screen_minimum_favorites_message,
                            *emptyArray<Any>()
                        )
                        // The message is shown as an ERROR snack bar, the default type.
                        showSnackBarWithDefaults(minimumMessage)

                        // Returns before any state change, so the currency stays a favourite in
                        // both lists.
                        return null
                    }
                }

                // Local state changes first, and then toggleFavorite is called with the same id
                // and flag.
                updateFavoriteState(action.currencyId, action.isFavorite)

                toggleFavorite(action.currencyId, action.isFavorite)
            }

            else -> {
                // Unhandled actions are returned so they continue along the chain.
                return action
            }
        }
        // Handled events stop here because null is returned.
        return null
    }
}
