/*
 * Coroutine body that jumps the lazy list, without animation, to the position carried by a
 * ScrollToPosition action. The offset is zero, so that item starts at the list's top edge.
 */
package app.lifecycle2

import app.petrol.actions.PetrolAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

class InterceptorLoadCoroutine(
    val lazyListState: LazyListState, val scrollToPosition: PetrolAction.ScrollToPosition
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.scrollToItem(scrollToPosition.position, 0)
    }
}
