/*
 * Consumes every ChooseImageAction from the action dispatcher chain and passes other actions
 * through unchanged. Only an ImageSelected action with a non-empty path launches the injected
 * activity-result launcher, using a file URI built from that path.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import android.net.Uri

import chooseimage.ChooseImageAction

import androidx.activity.result.ActivityResultLauncher

import java.io.File
import java.util.UUID

class ChooseImageInterceptor(
    private val launcher: ActivityResultLauncher<Uri>
) : ActionDispatcherInterceptor {
    /**
     * Random per instance, so two interceptors never share an id.
     */
    private val interceptorId: String = UUID.randomUUID().toString()

    override val actionDispatcherInterceptorId: String
        get() = interceptorId

    override fun onAction(action: Action): Action? {
        return when(action) {
            is ChooseImageAction -> {
                if (action is ChooseImageAction.ImageSelected && action.filePath.isNotEmpty()) {
                    launcher.launch(Uri.fromFile(File(action.filePath)))
                }
                // Null swallows the action even when nothing was launched, such as an empty path
                // or another ChooseImageAction subtype.
                null
            }
            else -> action
        }
    }
}
