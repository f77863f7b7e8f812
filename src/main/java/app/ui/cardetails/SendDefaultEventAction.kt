package app.ui.cardetails

import app.ui.action2.ActionDispatcher
import vehicle.list.actions.VehicleListAction

/**
 * Dispatches a pull-to-refresh event on the vehicle list.
 */
class SendDefaultEventAction(
    val eventHandler: ActionDispatcher
) : Function0<Unit> {
    override operator fun invoke() {
        // Each call dispatches PullRefresh and takes no arguments, so it works as a plain
        // callback.
        eventHandler.dispatch(VehicleListAction.PullRefresh)
    }
}
