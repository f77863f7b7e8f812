/*
 * Renders a promo badge as a padded pill with 4dp rounded corners, built from a
 * BadgeComponentConfiguration. Badge sends each per-theme colour list through forTheme with the
 * current dark flag and parses the chosen string. The icon and the title then sit in a row 2dp
 * apart.
 */
package badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalIsDark
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.parseColor
import coil.compose.AsyncImage
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

/**
 * A promo badge: the icon, then the title when showTitle is set, on the background colour of the
 * current theme. With no colour given the badge keeps the theme's badge colours.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    configuration: BadgeComponentConfiguration,
    textStyle: TextStyle = LocalSuperTypography.current.caption,
) {
    val isDark = LocalIsDark.current
    val colors = LocalSuperColors.current
    // A null or empty list, or a null from parseColor, falls back to the theme's badge colour; the
    // text colour falls back to the on-chip colour in the same way.
    val background = configuration.backgroundColors.forTheme(isDark)?.parseColor() ?: colors.badge.main
    val textColor = configuration.textColors.forTheme(isDark)?.parseColor() ?: colors.text.onChip
    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon depends only on imageUrl being set, whatever showTitle says.
        if (configuration.imageUrl != null) {
            AsyncImage(model = configuration.imageUrl, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        // An empty or null title is skipped even when showTitle is set, so a badge with no icon
        // and no title draws only the empty pill.
        if (configuration.showTitle && !configuration.title.isNullOrEmpty()) {
            Text(
                text = configuration.title,
                style = textStyle,
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The value for the theme; an entry without a theme type (or the first one) otherwise. */
private fun List<ItemThemeParameterModel>?.forTheme(isDark: Boolean): String? {
    // Null and empty lists give null here, which keeps first() below from throwing.
    if (this.isNullOrEmpty()) return null
    val type = if (isDark) ItemThemeType.DARK else ItemThemeType.LIGHT
    // Lookup order is the matching theme type, then the first untyped entry, then the first entry
    // of any type. For example, in dark mode with entries [LIGHT, untyped], there is no DARK
    // entry, so the untyped value wins.
    return (firstOrNull { it.type == type } ?: firstOrNull { it.type == null } ?: first()).value
}
