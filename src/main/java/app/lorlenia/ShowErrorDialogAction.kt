/*
 * A no-argument callback that builds an error info-dialog route from the stored message and
 * dispatches a NavigateAction to that route.
 */
package app.lorlenia

import app.navigation.args.InfoDialogScreenArgsHelper
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

internal class ShowErrorDialogAction(
    val dispatcher: ActionDispatcher,
    val errorMessage: String
) : () -> Unit {

    override fun invoke() {
        val dispatcher = this.dispatcher
        val type = InfoDialogType.ERROR
        val message = errorMessage
        val message2 = ""
        val closeBottomSheet = true
        // The route always gets an empty second message and closeBottomSheet set to true; only the
        // first message differs between instances.
        val extras = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
            type,
            message,
            message2,
            closeBottomSheet
        )
        val targetName = NavigateAction(extras)
        dispatcher.dispatch(targetName)
    }
}
