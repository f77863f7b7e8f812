/*
 * Shows a filter's title as primary-colored text in the regular button style, with the theme's
 * item spacing around it.
 */
package app.dashboard2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter

@Composable
internal fun FilterTitleText(filter: DashboardFilter) {
    // padding with a single value applies the same inset to all four sides of the text.
    Text(
        text = filter.title,
        modifier = Modifier.padding(LocalSuperImages.current.spacing.item),
        color = LocalSuperColors.current.text.primary,
        style = LocalSuperTypography.current.buttonRegular
    )
}
