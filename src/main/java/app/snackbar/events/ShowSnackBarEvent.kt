/*
 * Snackbar request as an Action with the fixed id ShowSnackBar, carrying title, icon resource and
 * alert type.
 */
package app.snackbar.events

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

sealed class ShowSnackBarEvent : Action("ShowSnackBar") {

    data class ShowSnackBar(
        val title: String,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : ShowSnackBarEvent()
}
