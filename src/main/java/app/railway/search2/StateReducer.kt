/*
 * Builds the first search screen State from navigation arguments, copying each argument the state
 * needs into ArgsState and leaving every other field at its default.
 */
package app.railway.search2

import app.args.RailwaySelvoDorArgs
import app.departure.ArgsState

class StateReducer(private val store: SearchContract) :
    (RailwaySelvoDorArgs) -> SearchContract.State {
    override fun invoke(it: RailwaySelvoDorArgs): SearchContract.State {
        // Values are read field by field from store.args rather than from the invoke parameter;
        // departure and arrival fill departureNumber and arrivalNumber.
        val argsState = ArgsState(
            subscriptionId = store.args.subscriptionId,
            numberOfAdults = store.args.numberOfAdults,
            numberOfTeenagers = store.args.numberOfTeenagers,
            numberOfPassengers = store.args.numberOfPassengers,
            departureDate = store.args.departureDate,
            returnDate = store.args.returnDate,
            arrivalObjectPresent = store.args.arrivalObjectPresent,
            departureNumber = store.args.departure,
            arrivalNumber = store.args.arrival,
            disability = store.args.disability
        )

        return SearchContract.State(argsState = argsState)
    }
}
