/*
 * Defines an action that requests an alert snackbar, registered under the name ShowAlertSnackBar.
 * Data is its one variant and carries the title, optional description, icon and type.
 */
package snackbar

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

sealed class ShowAlertSnackBar : Action("ShowAlertSnackBar") {

    data class Data(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType
    ): ShowAlertSnackBar() {
        override fun toString(): String {
            return "ShowAlertSnackBar(title=$title, description=$description, icon=$icon, type=$type)"
        }
    }
}
