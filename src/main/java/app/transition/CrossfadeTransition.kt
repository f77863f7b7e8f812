package app.transition

import a9.f_2
import a9.i_2
import a9.q_2
import r8.d_2
import t8.a_2

/**
 * A [Transition] that crossfades to the result's drawable.
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val request: i_2,
    val durationMillis: Int,
    val animatePlaceholder: Boolean,
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // onStart fires before the result branches, even for a request that then notifies nothing.
        target.onStart()

        val drawable = request.a()
        val parameters = request.b().C
        val isSuccess = request is q_2
        // The cast runs only when isSuccess holds. Requests other than q_2 always animate; q_2
        // requests animate only when g is false.
        val animate = !isSuccess || !(request as q_2).g
        val crossfadeDrawable = a_2(
            null,
            drawable,
            parameters,
            durationMillis,
            animate,
            animatePlaceholder
        )

        if (isSuccess) {
            target.c()
        } else if (request is f_2) {
            target.b()
        }
    }

    class CrossfadeFactory(
        val durationMillis: Int = 100,
        val animatePlaceholder: Boolean = false,
    ) : Transition.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: i_2): Transition =
            when {
                // Requests other than q_2, and q_2 results from MEMORY_CACHE, get an
                // InstantTransition instead.
                request !is q_2 || request.c == d_2.MEMORY_CACHE ->
                    InstantTransition(target, request)
                else -> CrossfadeTransition(target, request, durationMillis, animatePlaceholder)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeFactory &&
                durationMillis == other.durationMillis &&
                animatePlaceholder == other.animatePlaceholder
        }

        override fun hashCode(): Int {
            // Consistent with equals. The defaults 100 and false give 100 * 31 + 1237 = 4337.
            return durationMillis * 31 + animatePlaceholder.hashCode()
        }
    }
}
