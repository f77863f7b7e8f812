package ci0

import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import app.successscreen.SuccessScreenArgs
import app.successscreen.SuccessScreenRoute
import ge.tnet.superapp.core.data.model.FlowType

class RedirectToSuccessTask(private val model: ChangePasswordScreenViewModel) {

  fun run() {
    // Pops first so that back from the success screen skips this form.
    model.actionDispatcher.dispatch(PopBackStackAction)

    val navigateAction = NavigateAction(
        SuccessScreenRoute.buildRoute(
          SuccessScreenArgs.defaults,
          flowType = FlowType.PASSWORD_CHANGE.ordinal,
          description = ""
        ), shouldLaunchSingleTop = true
      )
    model.actionDispatcher.dispatch(navigateAction)
  }
}
