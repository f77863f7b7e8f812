/*
 * Opens the options menu in car-template mode. The route comes from OptionsMenuNavigation, and the
 * back stack is popped first.
 */
package app.ui.cardetails

import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.groups.optionsmenu.OptionsMenuNavigation

class OptionsMenuAction(private val navigator: ActionDispatcher) : () -> Unit {
    override fun invoke() {
        val route = OptionsMenuNavigation.buildRoute(OptionsMenuModeType.CAR_TEMPLATE)
        navigator.dispatch(
            action = NavigateAction(
                destination = route,
                popUpToRoute = "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}",
                inclusive = true,
            ),
        )
    }
}
