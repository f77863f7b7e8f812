/*
 * Immutable search-form state: nullable arrival and departure date strings, both station
 * selections, optional info and a persons filter.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SearchSectionStateModel (
    val arrivalDate : String?,
    val departureDate : String?,
    val arrival : StationsStateModel,
    val departure : StationsStateModel,
    val info : SearchInfoStateModel? = null,
    val personsFilter : PersonsFilterStateModel
)
