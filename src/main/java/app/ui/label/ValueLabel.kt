/*
 * Shows a string centered in a full-width, rounded, filled box whose corner radius, background,
 * padding, text color and typography all come from theme composition locals.
 */
package app.ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography

@Composable
fun ValueLabel(modifier: Modifier = Modifier, value: String) {
    val colors = LocalSuperColors.current
    val sizes = LocalSuperImages.current

    // The caller's modifier comes first, so its constraints apply before the width fill, clip,
    // background and padding added here; padding comes after background, so the fill also covers
    // the padded area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(sizes.corners.label))
            .background(colors.background.label)
            .padding(sizes.spacing.labelPadding),
        contentAlignment = Alignment.Center
    ) {
        Text(
            value,
            color = colors.text.primary,
            style = LocalSuperTypography.current.bodyText1,
        )
    }
}
