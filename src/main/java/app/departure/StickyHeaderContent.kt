/*
 * Draws the sticky header of the ticket list. It shows the train details for the direction now on
 * screen, with the edit and date callbacks wired to the view model.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import railway.traindetails.TrainDetailsSectionComponent
import app.theme.sizes.LocalSuperImages
import ticket.TicketDirection

internal class StickyHeaderContent(
    private val state: SearchContract.State,
    private val viewModel: SearchContract,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // This when has no else, so DEPARTURE and RETURN must cover every TicketDirection, and
        // adding a value stops this from compiling.
        val trainDetails = when (state.screenMode) {
            TicketDirection.DEPARTURE -> state.departureState?.trainDetails
            TicketDirection.RETURN -> state.returnState?.trainDetails
        }

        // If the chosen direction's state is null, or its trainDetails is null, the header draws
        // nothing.
        trainDetails?.let { details ->
            TrainDetailsSectionComponent(
                modifier = Modifier.padding(
                    bottom = LocalSuperImages.current.spacing.itemSpacing,
                ),
                state = details,
                onEditClick = ShowDialogAction(viewModel = viewModel),
                onSelectDateClick = DateSelectedHandler(viewModel = viewModel),
            )
        }
    }
}
