/*
 * Dispatches a success alert snack bar only when the state's showAlertSnackBar flag is set, and
 * does nothing otherwise. Create modes get the success title with its description; every other
 * mode gets the changes-saved title and no description.
 */
package app.lorlenia

import androidx.compose.ui.graphics.Color
import app.ui.action2.ShowAlertSnackBarAction
import app.ui.action2.ActionDispatcher
import app.templatescreen.ManageTemplateScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType

suspend fun SuccessSnackBarEffect(
    state: ManageTemplateScreenState,
    actionDispatcher: ActionDispatcher,
    successTitle: String,
    changesSavedTitle: String,
    successDescription: String,
    successColor: Color
) {
    // Because the caller runs this on every UI state change, this flag alone decides whether a
    // success snack bar appears.
    if (state.showAlertSnackBar) {
        actionDispatcher.dispatch(
            ShowAlertSnackBarAction(
                AlertSnackBarData(
                    id = System.currentTimeMillis().toString(),
                    title = if (state.mode != ManageTemplateModeType.CREATE && state.mode != ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES && state.mode != ManageTemplateModeType.CREATE_FROM_GROUP) {
                        changesSavedTitle
                    } else {
                        successTitle
                    },
                    description = if (state.mode != ManageTemplateModeType.CREATE && state.mode != ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES && state.mode != ManageTemplateModeType.CREATE_FROM_GROUP) {
                        null
                    } else {
                        successDescription
                    },
                    icon = R.drawable.ic_done,
                    type = AlertSnackBarType.SUCCESS,
                    backgroundColor = successColor
                )
            )
        )
    }
}
