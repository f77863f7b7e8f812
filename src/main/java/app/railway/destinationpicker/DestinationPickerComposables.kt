/*
 * Shows railway destinations in a modal bottom sheet. The entries come from the contract's
 * destinationPickerState. Tapping a row calls showDateRange with that entry's id and title, and
 * dismissing the sheet calls setDisplayLoader(false). DestinationPickerRow draws each entry with a
 * selection mark, and dotted lines separate neighbouring rows.
 */
package app.railway.destinationpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.railway.search.RailwaySearchContract
import app.ui.DottedLine
import app.ui.extensions.clickableItem
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestinationPickerScreen(
    modifier: Modifier = Modifier,
    screen: RailwaySearchContract
) {
    // collectAsState recomposes the sheet each time the contract emits a new state, so the list
    // and the selection marks follow the state without any extra refresh.
    val viewState by screen.state.collectAsState()
    // Dismissing only sends setDisplayLoader(false) to the contract; nothing here changes
    // destinationPickerState or its isVisible flag.
    ModalBottomSheet(
        onDismissRequest = {
            screen
                .commands
                .setDisplayLoader(false)
        },
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false
        ),
        containerColor = LocalSuperColors.current.background.primary
    ) {
        Column(
            modifier = Modifier.padding(
                start = LocalSuperImages.current.spacing.contentPadding,
                end = LocalSuperImages.current.spacing.contentPadding,
                bottom = LocalSuperImages.current.spacing.bottomPadding
            )
        ) {
            Text(
                text = stringResource(R.string.destination_picker_title),
                modifier = Modifier.padding(
                    bottom = LocalSuperImages.current.spacing.contentPadding,
                ),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.headline3
            )
            // The entries are drawn in list order. An empty list leaves just the title in the
            // sheet.
            viewState
                .destinationPickerState
                .data
                .forEachIndexed { index, section ->
                    DestinationPickerRow(
                        modifier = Modifier.clickableItem(
                            {
                                // The entry's id is passed as destinationType and its title as
                                // destination, so the contract receives both the key and the
                                // display text.
                                screen.commands.showDateRange(
                                    destinationType = section.id,
                                    destination = section.title
                                )
                            },
                            true
                        ),
                        title = section.title,
                        isSelected = section.isSelected
                    )
                    // No divider after the last entry
                    if (index != viewState.destinationPickerState.data.lastIndex) {
                        // For example, with three entries the lastIndex is 2. Dividers are drawn
                        // after indices 0 and 1 only.
                        DottedLine(
                            modifier = Modifier.padding(
                                top = LocalSuperImages.current.spacing.dividerTopPadding,
                                bottom = LocalSuperImages.current.spacing.dividerBottomPadding
                            )
                        )
                    }
                }
        }
    }
}

/**
 * Draws one destination entry across the full width. The caller's modifier carries the click
 * handling, and the weighted title takes the leftover space so the mark stays at the end.
 */
@Composable
fun DestinationPickerRow(
    modifier: Modifier = Modifier,
    title: String,
    isSelected: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText3
        )
        // The mark appears only for selected entries. Its null contentDescription means screen
        // readers do not announce it.
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_selected),
                contentDescription = null,
                tint = LocalSuperColors.current.accent.primary
            )
        }
    }
}
