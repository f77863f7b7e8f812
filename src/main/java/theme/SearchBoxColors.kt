/*
 * Builds the search box colours from the current AppColors: the field sits on background.field
 * (not field.background), and the cursor takes text.accent while the text takes text.primary.
 */
package theme

import androidx.compose.runtime.Composable
import app.search.box.SearchBoxColors
import app.theme.sizes.LocalSuperColors

/** The search box's colours from the current theme. */
@Composable
fun searchBoxColors(): SearchBoxColors {
    val colors = LocalSuperColors.current
    return SearchBoxColors(
        containerColor = colors.background.primary,
        textFieldContainerColor = colors.background.field,
        textColor = colors.text.primary,
        placeholderColor = colors.text.secondary,
        iconColor = colors.icon.primary,
        cursorColor = colors.text.accent,
    )
}
