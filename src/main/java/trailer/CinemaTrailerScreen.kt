package trailer

import args.CinemaTrailerArgs
import kotlinx.coroutines.flow.StateFlow

/** The cinema trailer screen as its view model exposes it: arguments, player state and actions. */
interface CinemaTrailerScreen {
    val args: CinemaTrailerArgs
    val state: StateFlow<State>
    val actions: Actions

    /** [playing] is true while the trailer plays; [ended] once it has played to its end. */
    data class State(
        val title: String,
        val videoUrl: String,
        val playing: Boolean = false,
        val ended: Boolean = false,
    )

    interface Actions {
        fun onPlay()
        fun onPause()
        fun onPlaybackEnded()
        fun onClose()
    }
}
