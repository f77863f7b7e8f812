/*
 * Every snack bar action uses the action name ShowSnackBar, and its one variant carries a title,
 * an icon and an alert type.
 */
package ui.snackbar

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

sealed class SnackBarAction : Action("ShowSnackBar") {
    data class ShowSnackBar(
        val title: String,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : SnackBarAction()
}
