/*
 * Renders a train-details card: a header with an edit action, the selected direction, and a
 * horizontally scrolling row of date cards, all read from TrainDetailsState. The caller owns the
 * state and gets edit taps through onEditClick and the chosen date through onSelectDateClick,
 * which receives whatever string TicketCard passes to onActionClicked. A remembered list state
 * lets the row jump to the selected date each time the date list changes.
 */
package railway.traindetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import header.SectionHeader
import ticket.TrainDetailsState
import theme.AppTheme
import ticket.ui.TicketCard

/**
 * Секция детализации поезда: кнопка редактирования, выбор даты перевозки.
 */
@Composable
fun TrainDetailsSectionComponent(
    modifier: Modifier = Modifier,
    state: TrainDetailsState,
    onEditClick: () -> Unit,
    onSelectDateClick: (String) -> Unit
) {
    val lazyListState = rememberLazyListState()

    // Index of the first date with isSelected set, or 0 when none is selected or the list is
    // empty. It is recomputed only when state.dates changes, so [A, B(selected), C] gives 1.
    val selectedCardIndex = remember(state.dates) {
        state.dates.firstOrNull { it.isSelected }?.let { state.dates.indexOf(it) } ?: 0
    }

    // Scroll the date row to the selected date whenever the list changes
    LaunchedEffect(state.dates, selectedCardIndex) {
        // The fallback 0 is not a valid item in an empty list, so scrolling is skipped in that
        // case.
        if (state.dates.isNotEmpty() && selectedCardIndex in state.dates.indices) {
            // Jumps without animation and puts the selected card at the start of the row with no
            // extra offset.
            lazyListState.scrollToItem(selectedCardIndex, 0)
        }
    }

    Box(
        modifier = modifier
    ) {
        // Box draws its children in order, so the rounded card below paints over this 25dp strip.
        // The strip then shows through at the card's rounded top corners.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(25.dp)
                .fillMaxWidth()
                .background(Color(0xFF7365EC))
        )
        // Clip comes before background so the fill follows the rounded shape.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppTheme.dimensions.corners.sectionRadius))
                .background(AppTheme.colors.surface.card)
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimensions.spacing.contentPadding,
                        bottom = AppTheme.dimensions.spacing.bottomPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.verticalItemSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Arguments are positional: title, selected date, then the edit callback.
                SectionHeader(
                    Modifier.padding(horizontal = AppTheme.dimensions.spacing.contentPadding),
                    state.title,
                    state.selectedDate,
                    { onEditClick() }
                )

                Text(
                    text = state.selectedDirection,
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.spacing.contentPadding),
                    color = AppTheme.colors.text.label,
                    style = AppTheme.typography.label
                )

                LazyRow(
                    state = lazyListState,
                    contentPadding = PaddingValues(horizontal = AppTheme.dimensions.spacing.contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.horizontalItemSpacing)
                )
                {
                    // Keying by id keeps each card's identity across list updates. Ids must be
                    // unique within dates, because LazyRow rejects duplicate keys.
                    items(state.dates, key = { it.id }) { ticket ->
                        TicketCard(
                            state = ticket,
                            onActionClicked = { onSelectDateClick(it) }
                        )
                    }
                }
            }
        }
    }
}
