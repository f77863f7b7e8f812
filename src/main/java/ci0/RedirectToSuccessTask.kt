/*
 * Dispatches a back stack pop and then a single-top navigation to the success screen route, in
 * that order, through the view model's action dispatcher.
 */
package ci0

import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.features.settings.presentation.password.vm.ChangePasswordScreenViewModel

class RedirectToSuccessTask(private val model: ChangePasswordScreenViewModel) {

  fun run() {
    model.actionDispatcher.dispatch(PopBackStackAction)

    // The flow type is passed as the enum ordinal, so reordering the FlowType constants changes
    // the value the success screen receives.
    val navigateAction = NavigateAction(
        SuccessScreenArgs.Defaults.buildRoute(
          flowType = FlowType.PASSWORD_CHANGE.ordinal,
          destination = ""
        ), singleTop = true
      )
    model.actionDispatcher.dispatch(navigateAction)
  }
}
