/*
 * Holds the currency comparison screen state and reacts to dispatched actions. It loads the
 * dashboard, narrows the bank and company lists to the selected currency, and turns on rate
 * notifications, asking for notification permission first when needed. Loading and notification
 * work run in viewModelScope through getDashboard and setNotification. Actions it handles return
 * null; route changes and unrecognised actions are returned.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm

import androidx.lifecycle.viewModelScope
import app.notification.permissions.ActivateNotificationEvent
import app.notification.permissions.NotificationPermissionContent
import app.navigation.actions2.DestinationChangedAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.currency.state.GarbeFenScreenState
import currency.analytics.repository.RenveVexRepository
import currency.comparison.getDashboard
import currency.comparison.setNotification
import currency.notification.NotificationUtils
import filters.actions.FilterAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import dispatchers.AddressDispatchers
import notification.NotificationManager2 as NotificationManager
import strings.StringProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GarbeFenScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val dispatchers: AddressDispatchers,
    private val notificationManager: NotificationManager,
    internal val repository: RenveVexRepository,
    internal val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {
    /**
     * Keeps the full nationalBanks and regularCompanies lists next to the *ToDisplay lists, so
     * each currency selection is recomputed from the full data rather than from the previous
     * selection.
     */
    internal val state: MutableStateFlow<GarbeFenScreenState> =
        MutableStateFlow(GarbeFenScreenState())

    init {
        // Starts the first, non-forced dashboard load by dispatching GetData rather than calling
        // getDashboard directly.
        actionDispatcher.dispatch(FilterAction.GetData(false))
    }

    override fun onAction(action: Action): Action? = when (action) {
        is FilterAction.GetData -> {
            viewModelScope.launch { getDashboard(action.force) }
            null
        }

        is FilterAction.SelectCurrencyFilter -> {
            state.update { oldState ->
                val currencyId = action.key

                // Only the filter whose id equals action.key is selected. For example, ids USD,
                // EUR and GEL with key EUR give false, true, false.
                val updatedFilters = oldState.currencyFilters.map {
                    it.copy(isSelected = it.id == currencyId)
                }

                val currencyTitle = action.title
                // Keeps only banks that have a rate for the chosen currency. A bank with USD and
                // EUR rates under key EUR shows its EUR buy value and change, while a bank with
                // only USD is dropped.
                val updatedNationalBanks = oldState.nationalBanks.filter { talsaRen ->
                    talsaRen.exchangeRates.any { rate ->
                        rate.currencyId == currencyId
                    }
                }.map { talsaRen ->
                    // The rate is looked up in this bank's own rates
                    val exchangeRate = talsaRen.exchangeRates.find { rate ->
                        rate.currencyId == currencyId
                    }
                    // isNotificationActive comes from the chosen rate, so the flag follows the
                    // selected currency, not the bank.
                    talsaRen.copy(
                        currency = exchangeRate?.buy ?: talsaRen.currency,
                        change = exchangeRate?.change ?: talsaRen.change,
                        currencyTitle = currencyTitle,
                        isNotificationActive = exchangeRate?.isNotificationActive ?: false
                    )
                }

                // Companies are filtered the same way. A null exchangeRates is treated as empty,
                // so a company without rates is dropped.
                val updatedRegularCompanies =
                    oldState.regularCompanies.filter { regularCompany ->
                        regularCompany.exchangeRates.orEmpty().any { rate ->
                            rate.currencyId == currencyId
                        }
                    }.map { regularCompany ->
                        val exchangeRate = regularCompany.exchangeRates.orEmpty().find { rate ->
                            rate.currencyId == currencyId
                        }
                        regularCompany.copy(
                            buy = exchangeRate?.buy ?: regularCompany.exchangeRates.orEmpty().first().buy,
                            sell = exchangeRate?.sell ?: regularCompany.exchangeRates.orEmpty().first().sell,
                            currencyTitle = currencyTitle,
                        )
                    }

                oldState.copy(
                    currencyFilters = updatedFilters,
                    nationalBanksToDisplay = updatedNationalBanks,
                    regularCompaniesToDisplay = updatedRegularCompanies
                )
            }
            null
        }

        is FilterAction.SetNotification -> {
            // A notification is set directly when one is already set in the state or system
            // notifications are enabled. Otherwise the global permission prompt opens with the
            // CURRENCY_ANALYTICS launch point, and setNotification runs later from the
            // ActivateNotificationEvent branch.
            if (NotificationUtils.isNotificationSet(state.value) || notificationManager.areNotificationsEnabled()) {
                viewModelScope.launch { setNotification() }
            } else {
                actionDispatcher.dispatch(
                    NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                        PermissionsLaunchPoint.CURRENCY_ANALYTICS
                    )
                )
            }
            null
        }

        is DestinationChangedAction -> {
            // Returning to the currencies screen forces a fresh load, but only when the route
            // equals this pattern string exactly.
            if (action.route == "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}") {
                viewModelScope.launch { getDashboard(true) }
            }
            // Returned rather than null, unlike the other handled actions.
            action
        }

        is ActivateNotificationEvent -> {
            // Only a granted result for this launch point continues the notification setup. A
            // denial or another launch point does nothing.
            if (action.launchPoint == PermissionsLaunchPoint.CURRENCY_ANALYTICS && action.value) {
                viewModelScope.launch { setNotification() }
            }
            null
        }

        else -> action
    }

    companion object {
        @JvmStatic
        fun showAlertSnackBar(screenViewModel: GarbeFenScreenViewModel, message: String, type: AlertSnackBarType) {
            // ERROR maps to ic_alert and every other type to ic_done. The result is dispatched as
            // the FilterAction.ShowAlertSnackBar that GarbeFenAlertSnackBarInterceptor reacts to.
            val iconResource = when (type) {
                AlertSnackBarType.ERROR -> R.drawable.ic_alert
                else -> R.drawable.ic_done
            }

            screenViewModel.actionDispatcher.dispatch(
                FilterAction.ShowAlertSnackBar(title = message, icon = iconResource, type = type)
            )
        }
    }
}
