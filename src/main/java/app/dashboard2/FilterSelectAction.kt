/*
 * Zero-argument callback that holds one filter, so a click handler can report which chip was
 * tapped.
 */
package app.dashboard2

import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter

internal class FilterSelectAction(
    private val onFilterClick: (DashboardFilter) -> Unit,
    private val filter: DashboardFilter
) : () -> Unit {

    override fun invoke() {
        onFilterClick(filter)
    }
}
