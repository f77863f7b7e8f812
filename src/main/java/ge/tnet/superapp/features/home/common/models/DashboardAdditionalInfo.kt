/*
 * Holds the filters, pagination, vendors and optional calendar data that go with a dashboard.
 */
package ge.tnet.superapp.features.home.common.models

import calendar.CalendarDay
import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardPagination

/**
 * The calendar defaults to null, so callers without calendar days can leave it out.
 */
data class DashboardAdditionalInfo(
    val filters: List<DashboardFilter>,
    val pagination: DashboardPagination,
    val vendors: List<Vendors>,
    val calendar: Pair<List<CalendarDay>, Int>? = null
)
