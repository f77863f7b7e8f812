/*
 * Function object that passes a DashboardFilter to the wrapped callback unchanged and adds no
 * behavior of its own.
 */
package app.dashboard2

import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter

private class FilterClickHandler(
    private val onFilterClick: (DashboardFilter) -> Unit
) : (DashboardFilter) -> Unit {

    override fun invoke(filter: DashboardFilter) {
        onFilterClick(filter)
    }
}
