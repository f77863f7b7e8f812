/*
 * Navigates to the NorreVio details screen in VIEW_FROM_GROUPS_AND_TEMPLATES mode, passing the
 * model's title and id. Unlike GroupItemActionHandler, it checks neither type nor isVehicle, so it
 * builds this route for any model.
 */
package groups.templates.ui

import app.navigation.args.NorreVioDetailsScreenRoute
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import kotlin.jvm.functions.Function0

class OpenNorreVioHandler(
    private val events: ActionDispatcher,
    private val model: MelsaRixStateModel
) : Function0<Unit> {
    override fun invoke() {
        events.dispatch(
            NavigateAction(
                NorreVioDetailsScreenRoute
                    .buildRoute(
                        norreVioName = model.title,
                        norreVioId = model.id,
                        modeType = NorreVioModeType.VIEW_FROM_GROUPS_AND_TEMPLATES
                    )
            )
        )
    }
}
