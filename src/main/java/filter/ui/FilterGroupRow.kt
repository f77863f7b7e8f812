/*
 * Renders one filter group as a single-line white title followed by a small close-circle button,
 * which hands the same group object back through onGroupClick.
 */
package filter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import app.theme.sizes.SuperTheme

@Composable
fun FilterGroupRow(
    group: MiniFilterGroup,
    onGroupClick: (MiniFilterGroup) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val sizeConfig = SuperTheme.LocalSizes.current
        // The text is at least 48 dp tall and padded at the start, top and bottom but not the end,
        // so the spacer below gives the gap before the button. For the SHORTCUTS item type, the
        // group's own title is ignored and a fixed string resource is shown instead. Every other
        // type shows group.title, which is cut with an ellipsis after one line.
        Text(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .padding(
                    start = sizeConfig.spacing.contentPadding,
                    top = sizeConfig.spacing.contentPadding,
                    bottom = sizeConfig.spacing.contentPadding
                ),
            text = if (group.itemType == FiltersItemType.SHORTCUTS)
                stringResource(R.string.payment_summary_screen_price)
            else group.title,
            color = Color.White,
            style = SuperTheme.LocalTypography.current.subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(Modifier.width(sizeConfig.spacing.itemSpacing))


        // The button is sized to 16 dp and takes its content from the shared FilterIcons lambda
        // instead of building an icon inline.
        IconButton(
            modifier = Modifier.size(16.dp),
            onClick = { onGroupClick.invoke(group) },
            content = FilterIcons.closeCircleIconLambda,
        )
        // Edge spacing after the button keeps it clear of the row's end.
        Spacer(Modifier.width(sizeConfig.spacing.edgeSpacing))
    }
}
