/*
 * Defines the purchase flow's actions as a sealed hierarchy. Each subtype passes a fixed string id
 * to the base Action, and data classes carry input values such as the VIN code or the chosen
 * provider id.
 */
package purchase

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

sealed class PurchaseAction(id: String? = null) : Action(id) {
    data class VinCodeInput(val value: String) : PurchaseAction("VinCodeInput")
    object CheckVinCodeAction : PurchaseAction("CheckVinCode")
    data class SelectVinCodeProvider(val selectedId: String) : PurchaseAction("SelectVinCodeProvider")
    object InitiatePurchaseAction : PurchaseAction("InitiatePurchase")
    /**
     * Carries the content of an alert snack bar; description may be null.
     */
    data class ShowAlertSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType
    ) : PurchaseAction("ShowAlertSnackBar")
}
