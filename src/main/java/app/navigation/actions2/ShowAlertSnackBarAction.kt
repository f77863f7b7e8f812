/*
 * Wraps nullable alert snackbar data as a SnackBarAction.
 */
package app.navigation.actions2

import app.ui.action2.SnackBarAction
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData

data class ShowAlertSnackBarData(val data: AlertSnackBarData?) : SnackBarAction()
