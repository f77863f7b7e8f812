/*
 * Switches the exchange-rate notification for the selected currency on the national bank shown
 * first. The current flag is read from state, the repository is asked for the opposite, and on
 * success a snackbar is shown before the bank lists are updated. That order matters, because the
 * message is chosen from the flag while it still holds the old value. On failure an error snackbar
 * appears and the bank lists stay as they were.
 */
package currency.comparison

import currency.notification.NotificationUtils
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun GarbeFenScreenViewModel.setNotification() {
    state.update { it.copy(notificationState = UiState.Loading) }
    withContext(dispatchers.main) {
        // Sends 1 to turn the notification on when it is not set and 0 to turn it off.
        repository.setNotification(
            isEnabled = if (!NotificationUtils.isNotificationSet(state.value)) 1 else 0,
            currencyId = "national_bank_rate_${state.value.currencyFilters.find { it.isSelected }?.key?.lowercase()}",
        )
    }.onSuccess {
        // The state is not updated yet, so a set flag here means it has just been turned off.
        GarbeFenScreenViewModel.showAlertSnackBar(
            this,
            message = stringProvider.getString(
                if (NotificationUtils.isNotificationSet(state.value))
                    R.string.currency_analytics_notification_unset_title
                else
                    R.string.currency_analytics_notification_set_title,
            ),
            type = AlertSnackBarType.SUCCESS,
        )
        // Only the first displayed bank is toggled and replaced in both bank lists;
        // first() throws if none is displayed.
        state.update { current ->
            val notificationActive = !NotificationUtils.isNotificationSet(state.value)
            // The new flag is the negation of the current one and is applied to the bank and to
            // its rate for the selected currency.
            val targetBank = current.nationalBanksToDisplay.first().copy(
                isNotificationActive = notificationActive,
                exchangeRates = current.nationalBanksToDisplay.first().exchangeRates.map { item ->
                    if (item.currencyId == current.currencyFilters.find { it.isSelected }?.id) {
                        item.copy(isNotificationActive = notificationActive)
                    } else {
                        item
                    }
                },
            )
            // Banks in the full list are matched by title, so every bank with the same title is
            // replaced.
            current.copy(
                notificationState = UiState.OK,
                nationalBanks = current.nationalBanks.map { bank ->
                    if (bank.title == targetBank.title) targetBank else bank
                },
                nationalBanksToDisplay = listOf(targetBank) + current.nationalBanksToDisplay.drop(1),
            )
        }
    }.onFailure { error ->
        GarbeFenScreenViewModel.showAlertSnackBar(
            this,
            message = stringProvider.getString(R.string.error_alert),
            type = AlertSnackBarType.ERROR,
        )
        // The bank lists are left unchanged, so the old flag stays on screen.
        state.update { it.copy(notificationState = UiState.Error(error)) }
    }
}
