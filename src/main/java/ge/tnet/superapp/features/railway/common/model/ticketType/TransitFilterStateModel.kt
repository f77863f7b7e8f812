/*
 * Combines search section state with a departure transit and an optional arrival transit.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

import ge.tnet.superapp.features.railway.common.model.dashboard.SearchSectionStateModel

/**
 * The arrival defaults to null, so callers may omit it.
 */
data class TransitFilterStateModel(
    val search: SearchSectionStateModel,
    val departure: TransitStateModel,
    val arrival: TransitStateModel? = null
)
