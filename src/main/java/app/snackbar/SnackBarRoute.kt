/*
 * Action named ShowSnackBar; its one subtype carries a snackbar's title, icon and alert type.
 */
package app.snackbar

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

abstract class SnackBarRoute : Action("ShowSnackBar") {

    data class ShowSnackBar(
        val title: String,
        val icon: Int,
        val type: AlertSnackBarType
    ) : SnackBarRoute()
}
