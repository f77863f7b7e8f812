/*
 * Builds the initial passengers state from navigation arguments.
 */
package app.passengers

import app.args.RailwayPassengersArgs

object StateMapper : Function1<RailwayPassengersArgs, PassengersContract.State> {
    override operator fun invoke(args: RailwayPassengersArgs): PassengersContract.State {
        // Missing counts fall back to the State defaults (total 1, adults and teenagers 0), and
        // uiState and the sub-states keep their defaults.
        val totalQuantity = args.totalQuantity ?: 1

        val adults = args.adultQuantity ?: 0
        val teenagers = args.teenagerQuantity ?: 0

        return PassengersContract.State(
            adultQuantity = adults,
            teenagerQuantity = teenagers,
            totalQuantity = totalQuantity
        )
    }
}
