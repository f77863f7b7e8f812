/*
 * Lays out a full-width, vertically centered row: an optional leading slot, a title and subtitle
 * column, then an optional trailing slot. Slot gaps use the theme spacing unless the caller passes
 * spacing.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalSuperImages

@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    leadingComponent: @Composable (() -> Unit)? = null,
    trailingComponent: @Composable (() -> Unit)? = null,
    titleComponent: @Composable () -> Unit,
    subtitleComponent: @Composable (() -> Unit)? = null,
    spacing: Dp = LocalSuperImages.current.dimens.spacing,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingComponent?.invoke()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.dimens.contentSpacing)
        ) {
            titleComponent()
            subtitleComponent?.invoke()
        }

        trailingComponent?.invoke()
    }
}
