/*
 * Scrolls the cart list so that the effect's LazyColumn index sits flush at the top.
 */
package ge.tnet.superapp.features.cart.presentation.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToPosition(
    listState: LazyListState,
    action: CartEffect.ScrollToPosition,
) {
    listState.animateScrollToItem(index = action.position, scrollOffset = 0)
}
