/*
 * Optional data, plus an id that is final so subclasses keep the same fixed value.
 */
package app.ui.action2

import ge.tnet.superapp.core.navigation.models.AlertSnackBarData

open class ShowAlertSnackBarAction(val data: AlertSnackBarData? = null) : Action("ShowAlertSnackBarData") {
    final override val id: String = "ShowAlertSnackBarData"
}
