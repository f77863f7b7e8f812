/*
 * Lists a closed set of filter-screen actions, so a when over FilterAction can be exhaustive. Each
 * subclass passes a fixed id to Action, and that id need not match the class name:
 * SelectCurrencyFilter sends ClickCurrencyFilter.
 */
package filters.actions

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

internal sealed class FilterAction(actionId: String?) : Action(actionId) {
    data class GetData(val force: Boolean = false) : FilterAction("GetData")
    data class SelectCurrencyFilter(val key: String, val title: String) :
        FilterAction("ClickCurrencyFilter")
    object SetNotification: FilterAction("SetNotification")
    data class ShowAlertSnackBar(
        val title: String,
        val description: String? = null,
        val icon: Int,
        val type: AlertSnackBarType
    ) : FilterAction("ShowAlertSnackBar")
}
