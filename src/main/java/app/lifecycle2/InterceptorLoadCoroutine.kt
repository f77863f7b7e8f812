package app.lifecycle2

import app.petrol.actions.PetrolAction
import kotlinx.coroutines.CoroutineScope
import lists.ListScrollState

class InterceptorLoadCoroutine(
    val lazyListState: ListScrollState, val scrollToPosition: PetrolAction.ScrollToPosition
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to the requested position with a scroll offset of 0.
        lazyListState.scrollTo(scrollToPosition.position, 0)
    }
}
