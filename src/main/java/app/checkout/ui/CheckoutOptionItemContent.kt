/*
 * Renders one row of the options list by index and binds that row's toggle to the item's id.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import payment.railway.RailwaySubscription as OptionItem

internal class CheckoutOptionItemContent(
    private val items: List<OptionItem>,
    private val onToggle: (String) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]

        // Keying remember on both the callback and the item keeps the same action object while
        // neither changes, so the row's own remembered adapter also stays the same.
        CheckoutOptionRow(
            item = item,
            onToggle = remember(onToggle, item) { ToggleOnClickAction(onToggle, item) },
        )
    }
}
