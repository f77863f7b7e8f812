package app.transition

import coil.request.ImageResult

/**
 * A class which performs a transition to an image result.
 */
interface Transition {

    /**
     * Start the transition animation.
     */
    fun transition()

    /** Creates [Transition] instances. */
    fun interface TransitionFactory {

        /**
         * Create a [Transition].
         */
        fun create(target: TransitionTarget, request: ImageResult): Transition

        // DEFAULT builds InstantTransition instances, so results show without animation unless
        // another factory is supplied.
        companion object {

            /** The default [TransitionFactory] for creating [Transition] instances. */
            @JvmField
            val DEFAULT: InstantTransition.InstantFactory = InstantTransition.InstantFactory()
        }
    }
}
