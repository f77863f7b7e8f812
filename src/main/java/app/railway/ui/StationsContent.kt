/*
 * Draws the popular stations block: a headline, then every station as a tappable card chip laid
 * out in a wrapping row. StationsSection walks the list in state order and hands each StationItem
 * the same selectItem callback, so a tap reports the tapped StationItemModel upward. Sizes, colors
 * and typography come from the theme composition locals, so both composables need to run inside
 * that theme.
 */
package app.railway.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import railway.search.model.StationItemModel
import sections.StationsSectionState
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickable
import ge.tnet.superapp.R

/**
 * Chip for one station: its width follows the name, its height is fixed by the theme, and the
 * whole card is the tap target.
 */
@Composable
internal fun StationItem(
    modifier: Modifier = Modifier,
    station: StationItemModel,
    onClick: (StationItemModel) -> Unit,
) {
    val sizes = LocalSuperImages.current

    // The shape and the clip share sizes.corners.chip; change both together so the clipped area
    // matches the card outline.
    Card(
        modifier = modifier
            .wrapContentWidth()
            .height(sizes.component.stationChipHeight)
            .clip(RoundedCornerShape(sizes.corners.chip))
            .clickable({
                // Passes back the whole station model, not just its name, so the caller knows
                // exactly which item was picked.
                onClick.invoke(station)
            }, true),
        shape = RoundedCornerShape(sizes.corners.chip),
        colors = CardDefaults.cardColors(containerColor = LocalSuperColors.current.background.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        // The box fills the fixed card height and centres the label vertically, while its width
        // still wraps the text.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // Single line, cut off with an ellipsis when the name is too long
            Text(
                text = station.name,
                modifier = Modifier.padding(horizontal = sizes.spacing.content),
                color = LocalSuperColors.current.text.primary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalSuperTypography.current.buttonRegular,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun StationsSection(
    modifier: Modifier = Modifier,
    state: StationsSectionState,
    selectItem: (StationItemModel) -> Unit
) {
    val sizes = LocalSuperImages.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = sizes.spacing.screenHorizontal)
    ) {
        Text(
            text = stringResource(R.string.railway_popular_stations),
            modifier = Modifier.padding(vertical = sizes.spacing.content),
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline4,
        )

        // FlowRow wraps chips onto new lines when the width runs out, with the same itemGap
        // between chips and between lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(sizes.spacing.itemGap),
            verticalArrangement = Arrangement.spacedBy(sizes.spacing.itemGap),
        ) {
            // Chips follow list order; an empty stations list leaves only the headline and the
            // bottom spacer.
            state.stations.forEach { station ->
                StationItem(
                    station = station,
                    onClick = selectItem
                )
            }
        }

        // The bottom gap separates this section from whatever follows it.
        Spacer(modifier = Modifier.height(sizes.spacing.sectionGap))
    }
}
