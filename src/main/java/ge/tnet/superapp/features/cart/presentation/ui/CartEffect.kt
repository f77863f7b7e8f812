/*
 * Defines the one-off cart screen effects, each an Action tagged with a fixed id string: showing
 * an alert snackbar, or scrolling to a list position.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

internal sealed class CartEffect(actionId: String) : Action(actionId) {
    data class ShowAlertSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : CartEffect("ShowAlertSnackBar")

    data class ScrollToPosition(
        val position: Int
    ) : CartEffect("ScrollToPosition")
}
