package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] which notifies the [TransitionTarget] of the result and does not animate.
 */
class InstantTransition(
    val target: TransitionTarget,
    val request: ImageResult
) : Transition {

    /**
     * Only SuccessResult and ErrorResult requests notify the target; any other request does nothing.
     */
    override fun transition() {
        if (request is SuccessResult) {
            val drawable = request.drawable
            target.c(drawable)
        } else if (request is ErrorResult) {
            val drawable = request.drawable
            target.b(drawable)
        }
    }

    class InstantFactory : Transition.TransitionFactory {

        override fun create(target: TransitionTarget, request: ImageResult): Transition =
            InstantTransition(target, request)

        /**
         * The factory holds no state, so every InstantFactory equals every other.
         */
        override fun equals(other: Any?) = other is InstantFactory

        override fun hashCode() = InstantFactory::class.java.hashCode()
    }
}
