/*
 * Draws one tappable options row. Its spacing, icon size and text style come from the theme's
 * dimensions and typography locals. The background and text colors default to the theme's
 * secondary background and primary text, and the caller can override both. The icon is tinted with
 * the same color as the title.
 */
package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography

/** One row of an options sheet: an icon and a title on a rounded background; a tap runs [onClick]. */
@Composable
fun OptionsMenuItem(
    @StringRes title: Int,
    @DrawableRes iconResId: Int,
    background: Color = LocalSuperColors.current.background.secondary,
    textColor: Color = LocalSuperColors.current.text.primary,
    onClick: () -> Unit,
) {
    val spacing = LocalSuperDimensions.current.spacing
    // Modifier order matters here. clip before background rounds the fill. clickable before
    // padding makes the whole row, padding included, the tap target, with its ripple clipped to
    // the rounded shape.
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(spacing.regular)).background(background)
            .clickable(onClick = onClick).padding(spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription is null because the title beside the icon already names the
        // option.
        Icon(painterResource(iconResId), contentDescription = null, tint = textColor,
            modifier = Modifier.size(LocalSuperDimensions.current.sizes.icon))
        // This gap between icon and title uses the same spacing.regular value as the corner
        // radius.
        Spacer(Modifier.width(spacing.regular))
        Text(stringResource(title), style = LocalSuperTypography.current.body, color = textColor)
    }
}
