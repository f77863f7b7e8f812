package seatselection

import args.CinemaSeatSelectionArgs
import kotlinx.coroutines.flow.StateFlow

/**
 * The cinema seat-selection screen as its view model exposes it: the arguments, the state the seat
 * page's socket events change, and the actions the page calls.
 */
interface CinemaSeatSelectionScreen {
    val args: CinemaSeatSelectionArgs
    val state: StateFlow<State>
    val actions: Actions

    /**
     * [eventId] is the session the page opened (getEvent), [seats] the seats reserved so far in the
     * order they were reserved, [deadline] the end of the reservation once it is finished (timer
     * start plus duration).
     */
    data class State(
        val title: String,
        val url: String,
        val eventId: Int? = null,
        val seats: List<Int> = emptyList(),
        val deadline: Long? = null,
    )

    interface Actions {
        /** One socket event of the seat page, as the JSON the page posts. */
        fun onEvent(data: String)
    }
}
