package currency.notification

import app.currency.state.GarbeFenScreenState

/** The comparison dashboard's rate alert: the national bank's alert for the selected currency. */
internal object NotificationUtils {
    /** True when the rate alert of the bank shown (the national bank, for the selected currency) is on. */
    fun isNotificationSet(state: GarbeFenScreenState): Boolean =
        state.nationalBanksToDisplay.firstOrNull()?.isNotificationActive == true
}
