/*
 * Defines an Action tagged "ShowSnackBar". Its only variant carries a title, an optional
 * description, an icon and an alert type.
 */
package app.snackbar2

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

sealed class ShowSnackBarAction : Action("ShowSnackBar") {
    data class ShowSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType
    ) : ShowSnackBarAction()
}
