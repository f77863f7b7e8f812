/*
 * Lays out a titled block: a one-line title, the caller's content beneath it and, optionally, a
 * dotted divider at the bottom, all in a column padded at the start, top and end. The side padding
 * and the divider's top gap come from sectionPadding, as does topPadding unless the caller passes
 * another value; passing 0.dp removes only the top gap.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.DottedLine
import app.ui.extensions.defaultPlaceholder

@Composable
fun drawSection(
    modifier: Modifier = Modifier, title: String, showDivider: Boolean, topPadding: Dp =
        LocalSuperImages.current.spacing.sectionPadding,
    enabled: Boolean, content: @Composable () -> Unit
) {
    // No bottom padding is applied, so the space after the section comes from the divider's top
    // padding or from whatever follows.
    Column(
        modifier
            .padding(
                start = LocalSuperImages.current.spacing.sectionPadding, top =
                    topPadding, end = LocalSuperImages.current.spacing.sectionPadding
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Titles longer than one line are cut with an ellipsis, and the placeholder is chained
        // after the bottom padding, so it covers only the text.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    bottom = LocalSuperImages.current.spacing.titleSpacing,
                )
                .defaultPlaceholder(
                    enabled, shape = RoundedCornerShape(
                        LocalSuperImages.current.cornerRadius.placeholder
                    )
                ),
            color = LocalSuperColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.sectionTitle
        )
        content()
        // Without the divider, the column ends right after the content.
        if (showDivider) {
            DottedLine(
                Modifier
                    .fillMaxWidth()
                    .padding(top = LocalSuperImages.current.spacing.sectionPadding)
            )
        }
    }
}
