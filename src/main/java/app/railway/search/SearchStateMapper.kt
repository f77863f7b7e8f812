/*
 * Builds the screen's initial State by copying the deeplink flag and the route and passenger
 * values from the store's RailwayDashboardArgs. Every other field keeps its State default, so
 * uiState starts as Loading.
 */
package app.railway.search

import app.args.RailwayDashboardArgs

class SearchStateMapper(private val store: RailwaySearchContract) : Function1<RailwayDashboardArgs, RailwaySearchContract.State> {

    // The initial state is taken from the screen's own arguments, not from the passed value.
    override fun invoke(it: RailwayDashboardArgs): RailwaySearchContract.State {
        // Read on each call, so the result reflects store.args at that moment.
        val args = store.args
        return RailwaySearchContract.State(
            fromDeeplink = args.fromDeeplink,
            arrival = args.arrival,
            departure = args.departure,
            departureDate = args.departureDate,
            arrivalDate = args.arrivalDate,
            disability = args.disability,
            passengerAmount = args.passengerAmount,
            adultAmount = args.adultAmount,
            teenagerAmount = args.teenagerAmount,
        )
    }

}
