/*
 * Draws one card row with a round icon and a line of text. Both the icon and the text have
 * defaultPlaceholder applied with visible set to true. The composable takes no parameters. Sizes,
 * spacing, colors and typography come from AppTheme, and the text is hard-coded.
 */
package app.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.ui.extensions.defaultPlaceholder
import image.NetworkImage
import theme.AppTheme

@Composable
fun SectionScreen() {
    // Modifier order matters here. The first padding sets the card's gap from the screen edges.
    // Clip and background then give the card its rounded, colored shape. The last padding insets
    // the content within that colored area, with a smaller start inset than on the other sides.
    Box(
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.spacing.medium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.dimensions.radius.card))
            .background(AppTheme.colors.surface.card)
            .padding(
                start = AppTheme.dimensions.spacing.small,
                top = AppTheme.dimensions.spacing.medium,
                end = AppTheme.dimensions.spacing.medium,
                bottom = AppTheme.dimensions.spacing.medium,
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.extraSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The box is clipped to a circle before its background is drawn, so the accent
                // color fills only the circle. The padding applied last insets the image inside
                // it.
                Box(
                    modifier = Modifier
                        .size(AppTheme.dimensions.size.icon)
                        .clip(CircleShape)
                        .background(AppTheme.colors.accent.primary)
                        .defaultPlaceholder(visible = true, shape = CircleShape)
                        .padding(AppTheme.dimensions.spacing.extraSmall)
                ) {
                    NetworkImage(
                        url = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(AppTheme.dimensions.size.icon),
                        contentScale = ContentScale.Fit,
                    )
                }

                // The text is a fixed string. Like the icon, it gets a CircleShape placeholder and
                // uses the secondary text color with body typography.
                Text(
                    text = "მიიღე შეტყობინება რეისის დამატებისას",
                    modifier = Modifier.defaultPlaceholder(visible = true, shape = CircleShape),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
