/*
 * Snack bar actions. Each one passes "ShowSnackBar" to the Action constructor and carries a title,
 * an optional description, an icon and a type.
 */
package snackbar2

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

abstract class SnackBarEvent : Action("ShowSnackBar") {
    data class ShowSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : SnackBarEvent()
}
