package sections

import ticket.SelectDestinationItem
import kotlinx.collections.immutable.ImmutableList as DetailsList

/**
 * Items for today and tomorrow are kept in separate lists.
 */
data class SelectDestinationSection(
    val title: String,
    val displayAllButton: Boolean,
    val switchState: SwitchState,
    val selectDestinationTypeTitle: String,
    val todayItems: DetailsList<SelectDestinationItem>,
    val tomorrowItems: DetailsList<SelectDestinationItem>
)
