/*
 * Fills a LazyColumn from a BookingContract.State snapshot: a tab bar first, then one item whose
 * content depends on the selected tab. Tab changes, row selection and unsubscribing all go back
 * through viewModel.commands; this class only reads the state it was built with.
 */
package railway.subscriptions.layout

import app.railway.subscriptions.SubscriptionTabs
import railway.subscriptions.RailwaySubscriptionsEmptyState
import ui.railway.drawSubscriptionItem
import app.tickets.booking.BookingContract
import app.theme.sizes.SuperTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import java.util.Date

internal class LazyColumnContent(
    private val state: BookingContract.State,
    private val viewModel: BookingContract
) : (LazyListScope) -> Unit {

    override fun invoke(
        lazyListScope: LazyListScope
    ) = with(lazyListScope) {

        item {

            SubscriptionTabs(
                state = state.tabsState,
                select = { viewModel.commands.onTabChanged(it) },
            )
        }

        // All tab content sits inside a single lazy item, so every section or subscription row is
        // composed together rather than lazily one row at a time.
        item {

            // tab 0 shows the input fields, tab 1 the subscriptions list
            when (state.tabsState.selectedTab.ordinal) {

                // The branch is chosen by enum ordinal, so reordering the tab enum changes what
                // shows, and any ordinal above 1 renders nothing. With no selected date, Date()
                // supplies the current time, recomputed whenever this item recomposes.
                0 -> for (section in state.inputs) {

                    DateFieldContent(
                        viewModel = viewModel,
                        section = section,
                        date = state.selectedDate ?: Date()
                    )
                }

                // An empty subscription list shows the shared empty-state content instead of any
                // rows.
                1 -> if (state.subscriptions.isEmpty())
                    RailwaySubscriptionsEmptyState.Content()
                else for (item in state.subscriptions) {

                    // Selecting a row sends its id with true to onStatusChanged; unsubscribing
                    // sends the same id to onSubscriptionIdChanged.
                    drawSubscriptionItem(
                        modifier = Modifier
                            .padding(bottom = SuperTheme.sizes.spacing.medium),
                        state = item,
                        select = { viewModel.commands.onStatusChanged(item.id, true) },
                        unsubscribe = { viewModel.commands.onSubscriptionIdChanged(item.id) }
                    )
                }

                else -> Unit
            }
        }
    }
}
