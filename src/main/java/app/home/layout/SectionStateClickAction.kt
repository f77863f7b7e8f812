/*
 * A no-argument click callback bound to one dashboard section. Each time it is invoked, it wraps
 * the section captured at construction in a MoreProductsAction and dispatches it.
 */
package app.home.layout

import app.ui.action2.ActionDispatcher
import dashboard.action.DashboardSectionAction
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel

class SectionStateClickAction(
    private val viewModel: ActionDispatcher,
    private val section: DashboardSectionStateModel
) : () -> Unit {
    override fun invoke() {
        val action = DashboardSectionAction.MoreProductsAction(
            section = section
        )
        viewModel.dispatch(action = action)
    }
}
