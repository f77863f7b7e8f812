/*
 * Declares the sealed set of actions for managing a NorreVio, each passing a fixed string id to
 * Action. The objects carry no data, while the data classes carry field edits, a title, alert
 * content, an image Uri, a selected file or an image id.
 */
package app.norreVio.actions

import android.net.Uri
import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioField

sealed class NorreVioAction(actionId: String?) : Action(actionId) {

    object GetFilesAction : NorreVioAction(actionId = "GetFiles")

    /**
     * Pairs the edited field with its full new text.
     */
    data class InputChangedAction(
        val field: ManageNorreVioField,
        val text: String,
    ) : NorreVioAction(actionId = "UpdateInput")

    object SaveNorreVioAction : NorreVioAction(actionId = "CreateNorreVio")

    data class UpdateNorreVioAction(
        val norreVioTitle: String
    ) : NorreVioAction(actionId = "UpdateNorreVio")

    data class ShowAlertSnackBarAction(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : NorreVioAction(actionId = "ShowAlertSnackBar")

    data class UploadImageAction(
        val uri: Uri,
    ) : NorreVioAction(actionId = "UploadImage")

    /**
     * The selected file may be null, and this action reports its id as SelectGroupIcon.
     */
    data class SelectNorreVioImageAction(
        val selectedFile: String?,
    ) : NorreVioAction(actionId = "SelectGroupIcon")

    data class RemoveUploadedImageAction(
        val imageId: String,
    ) : NorreVioAction(actionId = "RemoveGroupIcon")
}
