package ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm

import androidx.lifecycle.viewModelScope
import app.notification.permissions.ActivateNotificationEvent
import app.notification.permissions.NotificationPermissionContent
import app.navigation.actions2.DestinationChangedAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.currency.state.GarbeFenScreenState
import currency.analytics.repository.RenveVexRepository
import currency.comparison.GetDashboardCoroutine
import currency.comparison.SetNotificationCoroutine
import currency.comparison.state.isNotificationActive
import filters.actions.FilterAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import dispatchers.AddressDispatchers
import notifications.NotificationManager
import strings.StringProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GarbeFenScreenViewModel(
    private val actionDispatcher: ActionDispatcher,
    private val navigator: AddressDispatchers?,
    private val notificationManager: NotificationManager,
    private val repository: RenveVexRepository,
    private val stringProvider: StringProvider
) : SuperViewModel(actionDispatcher) {
    private val state: MutableStateFlow<GarbeFenScreenState> =
        MutableStateFlow(GarbeFenScreenState())

    /**
     * The first load on creation is not forced (force = false); DestinationChangedAction forces a
     * reload later.
     */
    init {
        actionDispatcher.dispatch(FilterAction.GetData(false))
    }

    override fun onAction(action: Action?): Action? = when (action) {
        is FilterAction.GetData -> {
            viewModelScope.launch(block = GetDashboardCoroutine(this, action.force))
            null
        }

        is FilterAction.ClickCurrencyFilter -> {
            // Only the display lists are rebuilt; nationalBanks and regularCompanies stay whole,
            // so a later click can bring back entries hidden by this one.
            state.update { oldState ->
                val currencyId = action.key

                // Every filter whose id equals the clicked key is selected and all others are
                // cleared.
                val updatedFilters = oldState.currencyFilters.map {
                    it.copy(isSelected = it.id == currencyId)
                }

                val currencyTitle = action.title
                // Banks with no rate for the chosen currency are dropped from the display list.
                val updatedNationalBanks = oldState.nationalBanks.filter { talsaRen ->
                    talsaRen.exchangeRates.any { rate ->
                        rate.currencyId == currencyId
                    }
                }.map { talsaRen ->
                    // The rate is always looked up in the first national bank of the list
                    val exchangeRate = oldState.nationalBanks.firstOrNull()?.exchangeRates?.find { rate ->
                        rate.currencyId == currencyId
                    }
                    talsaRen.copy(
                        currency = exchangeRate?.buy ?: talsaRen.currency,
                        change = exchangeRate?.change ?: talsaRen.change,
                        currencyTitle = currencyTitle,
                        isNotificationActive = exchangeRate?.isNotificationActive ?: false
                    )
                }

                // Companies without a rate for the chosen currency are hidden, as with the banks.
                val updatedRegularCompanies =
                    oldState.regularCompanies.filter { regularCompany ->
                        regularCompany.exchangeRates.any { rate ->
                            rate.currencyId == currencyId
                        }
                    }.map { regularCompany ->
                        val exchangeRate = regularCompany.exchangeRates.find { rate ->
                            rate.currencyId == currencyId
                        }
                        regularCompany.copy(
                            buy = exchangeRate?.buy ?: regularCompany.exchangeRates.first().buy,
                            sell = exchangeRate?.sell ?: regularCompany.exchangeRates.first().sell,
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
            // Goes ahead when a notification is already active or system notifications are on.
            // Otherwise it asks for permission under the CURRENCY_ANALYTICS launch point, which
            // ActivateNotificationEvent checks later.
            if (state.value.isNotificationActive() || notificationManager.areNotificationsEnabled()) {
                viewModelScope.launch(block = SetNotificationCoroutine(this))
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
            // Forces a reload whenever navigation lands on this exact route pattern. The action is
            // returned so other handlers still see the change.
            if (action.route == "CurrenciesScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}") {
                viewModelScope.launch(block = GetDashboardCoroutine(this, true))
            }
            action
        }

        is ActivateNotificationEvent -> {
            // Acts only on a grant from this screen's launch point. Denials and other screens'
            // events are consumed without effect.
            if (action.launchPoint == PermissionsLaunchPoint.CURRENCY_ANALYTICS && action.value) {
                viewModelScope.launch(block = SetNotificationCoroutine(this))
            }
            null
        }

        else -> action
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a plain static method.
         */
        @JvmStatic
        fun showAlertSnackBar(screenViewModel: GarbeFenScreenViewModel, message: String, type: AlertSnackBarType) {
            val iconResource = when (type) {
                // Only ERROR gets the alert icon; every other type uses the done icon.
                AlertSnackBarType.ERROR -> R.drawable.ic_alert
                else -> R.drawable.ic_done
            }

            screenViewModel.actionDispatcher.dispatch(
                FilterAction.ShowAlertSnackBar(message, iconResource, type)
            )
        }
    }
}
