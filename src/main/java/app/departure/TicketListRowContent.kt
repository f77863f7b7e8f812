/*
 * Draws one ticket section row. The section at the given index is shown by SelvoDorScreen with
 * horizontal and top spacing from LocalSuperImages. Its ticket-type and train-info clicks go to
 * handlers bound to the view model.
 */
package app.departure

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.ticket.SelvoDorScreen
import app.theme.sizes.LocalSuperImages
import app.railway.search2.SearchContract
import ticket.TicketTypeSectionState

/**
 * Content of a single row in the ticket list.
 */
class TicketListRowContent(
    private val tickets: List<TicketTypeSectionState>,
    private val viewModel: SearchContract
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from a lazy list whose count equals tickets.size, so it stays within
        // range.
        val ticket = tickets[index]
        SelvoDorScreen(
            modifier = Modifier.padding(
                start = LocalSuperImages.current.spacing.horizontal,
                top = LocalSuperImages.current.spacing.verticalPadding,
                end = LocalSuperImages.current.spacing.horizontal
            ),
            state = ticket,
            onSelectTicketTypeClicked = TicketSelectHandler(viewModel),
            onTrainInfoClicked = TrainSelectHandler(viewModel)
        )
    }
}
