/*
 * Wraps a schedule state as a no-argument click handler that reports its date.
 */
package ticket.ui

import ticket.TrainScheduleState

class ActionClickAction(
    val onActionClicked:(String)->Unit,
    val state: TrainScheduleState
):()->Unit{
    override fun invoke() {
        onActionClicked(state.date)
    }

}
