/*
 * Draws one station as a clickable row that shows a location icon followed by the station name.
 * Sizes, colours and text style come from the theme composition locals.
 */
package ui.stations

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickable
import railway.search.model.StationItemModel
import ge.tnet.superapp.R

@Composable
fun StationItemRow(
    modifier: Modifier = Modifier,
    item: StationItemModel,
    selectItem: () -> Unit,
) {
    val sizes = LocalSuperSizes.current
    val colors = LocalSuperColors.current
    val typography = LocalSuperTypography.current
    // Modifier order sets the layout. The top padding sits outside the fixed height, so the row
    // takes spacing.small plus buttonHeight in total. The horizontal padding sits inside that
    // height. Because clickable comes last, the padded margins are not part of the click area.
    Row(
        modifier = modifier
            .padding(top = sizes.spacing.small)
            .height(sizes.component.buttonHeight)
            .padding(horizontal = sizes.spacing.horizontal)
            .clickable(
                onClick = remember(selectItem) { { selectItem() } },
                enabled = true
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so the name text is the only label in the row.
        Icon(
            painter = painterResource(R.drawable.ic_stations_location),
            contentDescription = null,
            tint = colors.content.icon
        )
        Spacer(modifier = Modifier.width(sizes.spacing.iconGap))
        Text(
            text = item.name,
            color = colors.content.text,
            style = typography.body
        )
    }
}
