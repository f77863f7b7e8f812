/*
 * Scrolls the given lazy list straight to targetIndex with zero pixel offset, as a suspending call
 * that needs a CoroutineScope receiver.
 */
package app.ui.cardetails

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ContentLaunchedEffect(
    private val listState: LazyListState,
    private val targetIndex: Int,
) {
    suspend operator fun CoroutineScope.invoke() {
        listState.scrollToItem(targetIndex, 0)
    }
}
