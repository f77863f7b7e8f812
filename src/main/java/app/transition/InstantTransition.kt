package app.transition

import a9.f_2
import a9.i_2
import a9.q_2

/**
 * A [Transition] which notifies the [TransitionTarget] of the result and does not animate.
 */
class InstantTransition(
    val target: TransitionTarget,
    val request: i_2
) : Transition {

    /**
     * Only q_2 and f_2 requests notify the target; any other request does nothing.
     */
    override fun transition() {
        if (request is q_2) {
            val drawable = request.a
            target.c()
        } else if (request is f_2) {
            val drawable = request.a()
            target.b()
        }
    }

    class InstantFactory : Transition.TransitionFactory {

        override fun create(target: TransitionTarget, request: i_2): Transition =
            InstantTransition(target, request)

        /**
         * The factory holds no state, so every InstantFactory equals every other.
         */
        override fun equals(other: Any?) = other is InstantFactory

        override fun hashCode() = InstantFactory::class.java.hashCode()
    }
}
