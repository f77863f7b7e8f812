package ge.tnet.superapp.features.cinema.trailer.codegen

import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import trailer.CinemaTrailerScreen

/**
 * The trailer player's callbacks: play and pause, the end of the video (it can be played again),
 * and closing the screen.
 */
class CinemaTrailerScreenActionsImpl(
    private val scope: CoroutineScope,
    private val screen: CinemaTrailerScreen,
    private val actionDispatcher: ActionDispatcher,
) : CinemaTrailerScreen.Actions {

    private val state get() = screen.state as MutableStateFlow<CinemaTrailerScreen.State>

    override fun onPlay() = state.update { it.copy(playing = true, ended = false) }

    override fun onPause() = state.update { it.copy(playing = false) }

    override fun onPlaybackEnded() = state.update { it.copy(playing = false, ended = true) }

    override fun onClose() {
        state.update { it.copy(playing = false) }
        actionDispatcher.dispatch(PopBackStackAction)
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface Factory {
        fun create(scope: CoroutineScope, screen: CinemaTrailerScreenViewModel): CinemaTrailerScreenActionsImpl
    }
}
