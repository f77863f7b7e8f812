package app.norreVio.actions

import android.net.Uri
import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField

/**
 * Each subclass passes one fixed action id string up to Action.
 */
sealed class NorreVioAction(actionId: String?) : Action(actionId) {

    object GetFilesAction : NorreVioAction(actionId = "GetFiles")

    data class UpdateInput(
        val value: String,
        val inputType: ManageNorreVioField,
    ) : NorreVioAction(actionId = "UpdateInput")

    object CreateNorreVioAction : NorreVioAction(actionId = "CreateNorreVio")

    data class UpdateNorreVio(
        val norreVioTitle: String
    ) : NorreVioAction(actionId = "UpdateNorreVio")

    data class ShowAlertSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : NorreVioAction(actionId = "ShowAlertSnackBar")

    data class UploadImage(
        val image: Uri,
    ) : NorreVioAction(actionId = "UploadImage")

    /**
     * A null imageId is accepted. The id sent is "SelectGroupIcon", not the class name.
     */
    data class SelectNorreVioImage(
        val imageId: String?,
    ) : NorreVioAction(actionId = "SelectGroupIcon")

    /**
     * The id sent is "RemoveGroupIcon", not the class name.
     */
    data class RemoveNorreVioImage(
        val imageId: String,
    ) : NorreVioAction(actionId = "RemoveGroupIcon")
}
