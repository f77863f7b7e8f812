/*
 * Renders a fixed loading skeleton: a rounded column with a background, holding three full-width
 * blocks, a row of two equal halves and a primary button. Each piece is covered by
 * defaultPlaceholder with visible always true. Spacing, corners and one height come from AppTheme
 * dimensions, and the other heights are fixed dp. It reads no state, so it draws the same each
 * time it is composed.
 */
package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.extensions.defaultPlaceholder
import theme.AppTheme
import ui.button.ButtonStyle
import ui.button.TextButton

@Composable
fun RailwaySelvoDorPlaceholder(modifier: Modifier = Modifier) {
    // Only the dimension set is held here; colors are read from AppTheme.colors where they are
    // used.
    val theme = AppTheme.dimensions

    // Clip comes before background so the fill gets rounded corners. Padding here is only top and
    // bottom because each child adds its own horizontal inset.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        modifier = modifier
            .clip(RoundedCornerShape(theme.corners.medium))
            .background(AppTheme.colors.background.primary)
            .padding(
                top = theme.spacing.small,
                bottom = theme.spacing.medium,
            ),
    ) {
        // Like its siblings this box fills the width, and its padding insets the placeholder.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = theme.spacing.medium)
                .defaultPlaceholder(
                    visible = true,
                    shape = RoundedCornerShape(theme.corners.small),
                )
        )
        // This block is the only one whose height comes from the theme's field height rather than
        // a fixed dp value.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(theme.spacing.fieldHeight)
                .padding(horizontal = theme.spacing.medium)
                .defaultPlaceholder(
                    visible = true,
                    shape = RoundedCornerShape(theme.corners.small),
                )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = theme.spacing.medium)
                .defaultPlaceholder(
                    visible = true,
                    shape = RoundedCornerShape(theme.corners.small),
                )
        )

        // The two weighted boxes split the width that is left after the horizontal padding and the
        // large gap. For instance, 300dp of inner width with a 20dp gap gives each box 140dp.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.large),
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = theme.spacing.medium),
        ) {
            // It fills the row's 60dp height and needs no padding of its own, since the row
            // already insets it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(.5f)
                    .defaultPlaceholder(
                        visible = true,
                        shape = RoundedCornerShape(theme.corners.small),
                    )
            )

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(.5f)
                    .defaultPlaceholder(
                        visible = true,
                        shape = RoundedCornerShape(theme.corners.small),
                    )
            )
        }

        // Empty text and a no-op click let the button keep its own size under a circular
        // placeholder. It is not stretched to full width like the blocks above.
        TextButton(
            buttonType = ButtonStyle.Primary,
            text = "",
            onClick = { },
            modifier = Modifier
                .padding(horizontal = theme.spacing.medium)
                .defaultPlaceholder(
                    visible = true,
                    shape = CircleShape,
                ),
        )
    }
}
