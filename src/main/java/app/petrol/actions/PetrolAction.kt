/*
 * Closed set of petrol-screen actions, each passing its own name as the id to Action. The data
 * subtypes carry what a handler needs, such as a filter key, a scroll position, a banner id or a
 * snackbar's text, icon and type.
 */
package app.petrol.actions

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import petrol.state.NotificationStateModel

/**
 * The id parameter is nullable here, though every subtype shown passes a non-null string.
 */
sealed class PetrolAction protected constructor(actionId: String?) : Action(actionId) {
    object Refresh : PetrolAction("Refresh")

    data class PetrolCategoryFilter(val key: String) : PetrolAction("PetrolCategoryFilter")

    data class FilterPetrolBySelfService(val isChecked: Boolean) : PetrolAction("FilterPetrolBySelfService")

    data class ScrollToPosition(val position: Int) : PetrolAction("ScrollToPosition")

    data class DisplayBanner(val displayBanner: Boolean) : PetrolAction("DisplayBanner")

    data class ManageBanner(val bannerId: String) : PetrolAction("ManageBanner")

    /**
     * Pairs the chosen petrol id with whether self-service mode was on.
     */
    data class PetrolItemSelected(val petrolId: String, val isSelfServiceMode: Boolean) : PetrolAction("PetrolItemSelected")

    data class ShowAlertSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType
    ) : PetrolAction("ShowAlertSnackBar")

    object LoadPetrolAnalytics : PetrolAction("LoadPetrolAnalytics")

    object PetrolAnalyticsOnStart : PetrolAction("PetrolAnalyticsOnStart")

    /**
     * Wraps a NotificationStateModel for the analytics flow.
     */
    data class PetrolAnalyticsNotification(val notification: NotificationStateModel) : PetrolAction("PetrolAnalyticsNotification")
}
