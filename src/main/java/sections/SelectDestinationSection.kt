/*
 * Immutable UI data for a destination picker: header texts, a switch state and separate item lists
 * for today and tomorrow.
 */
package sections

import ticket.SelectDestinationItem
import kotlinx.collections.immutable.ImmutableList

data class SelectDestinationSection(
    val title: String,
    val displayAllButton: Boolean,
    val switchState: SwitchState,
    val selectDestinationTypeTitle: String,
    val todayItems: ImmutableList<SelectDestinationItem>,
    val tomorrowItems: ImmutableList<SelectDestinationItem>
)
