package app.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable

/**
 * A [Transition] that crossfades to the result's drawable.
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val request: ImageResult,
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

        val drawable = request.drawable
        val parameters = request.request.scale
        val isSuccess = request is SuccessResult
        // The cast runs only when isSuccess holds. Requests other than SuccessResult always animate; SuccessResult
        // requests animate only when isPlaceholderCached is false.
        val animate = !isSuccess || !(request as SuccessResult).isPlaceholderCached
        val crossfadeDrawable = CrossfadeDrawable(
            null,
            drawable,
            parameters,
            durationMillis,
            animate,
            animatePlaceholder
        )

        if (isSuccess) {
            target.c(crossfadeDrawable)
        } else if (request is ErrorResult) {
            target.b(crossfadeDrawable)
        }
    }

    class CrossfadeFactory(
        val durationMillis: Int = 100,
        val animatePlaceholder: Boolean = false,
    ) : Transition.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: ImageResult): Transition =
            when {
                // Requests other than SuccessResult, and SuccessResult results from MEMORY_CACHE, get an
                // InstantTransition instead.
                request !is SuccessResult || request.dataSource == DataSource.MEMORY_CACHE ->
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
