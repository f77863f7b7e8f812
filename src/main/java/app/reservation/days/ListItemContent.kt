/*
 * Renders the item at the given index as a ServiceChip, and passes each String the chip reports on
 * to onSelect; an index outside items throws.
 */
package app.reservation.days

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListItemContent(
    private val items: List<ReservationTimeItem>,
    private val onSelect: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val time = items[index]
        ServiceChip(item = time, onSelect = { onSelect(it) })
    }
}
