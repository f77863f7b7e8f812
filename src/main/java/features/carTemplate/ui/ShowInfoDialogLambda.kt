/*
 * A callback that dispatches a NavigateAction through the given ActionDispatcher. The action
 * targets the info dialog route built for the primary info type, with the captured message as its
 * description.
 */
package features.carTemplate.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.navigation.args.InfoDialogScreenArgsHelper
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType

class ShowInfoDialogLambda(
    private val viewModel: ActionDispatcher,
    private val message: String
) : () -> Unit {

    override fun invoke() {

        viewModel.dispatch(
            NavigateAction(
                InfoDialogScreenArgsHelper
                    .infoDialogScreenRoute(
                        type = InfoDialogType.INFO_PRIMARY,
                        description = message
                    )
            )

        )

    }

}
