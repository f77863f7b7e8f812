package app.transition

import app.ui.view.a_2

/**
 * A target that a [Transition] reports its result to.
 */
interface TransitionTarget : a_2 {

    /** Called when a crossfade transition starts. */
    fun onStart()
}
