package railway.passengers

import app.args.RailwayPassengerDetailsArgs

// Builds the initial state; only the timeout is taken from the screen arguments.
class PassengerDetailsStateMapper(private val contract: PassengerDetailsContract) : (RailwayPassengerDetailsArgs) -> PassengerDetailsContract.State {
    /**
     * The passed argument goes unused; the timeout is read from contract.args instead.
     */
    override fun invoke(it: RailwayPassengerDetailsArgs): PassengerDetailsContract.State {
        return PassengerDetailsContract.State(
            timeoutTimeStamp = contract.args.timeoutTimeStamp,
        )
    }
}
