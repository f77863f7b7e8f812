/*
 * Draws the filter icon button, which dispatches the navigate-to-filters event, followed by the
 * number of selected filter properties when there is at least one.
 */
package app.home.layout

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.filter.event.FilterScreenEvent
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import listingstate.FilterListingState

/** The search bar's filter button: opens the filter screen, with the count of filters in use beside it. */
@Composable
internal fun FilterButtonContent(dispatcher: ActionDispatcher, state: FilterListingState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { dispatcher.dispatch(FilterScreenEvent.NavigateToFilters) }) {
            Icon(painterResource(R.drawable.ic_filter), contentDescription = stringResource(R.string.filter_action))
        }
        // A null filterState counts as zero, so nothing is shown beside the icon.
        val count = state.filterState?.selectedPropertyCount ?: 0
        // A count of zero shows no text, and three selected properties show "3".
        if (count > 0) Text(count.toString())
    }
}
