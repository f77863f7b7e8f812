/*
 * Sealed action family whose one variant carries a navigate flag that defaults to true.
 */
package app.dashboard

import app.ui.action2.Action

internal sealed class DashboardAction : Action("UpdateDashboardData") {
    data class UpdateDashboardData(
        val navigateToDashboard: Boolean = true,
    ) : DashboardAction()
}
