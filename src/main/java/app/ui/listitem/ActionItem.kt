/*
 * Renders a clickable, full-width list row built from an ActionItemData: a circular icon, an
 * uppercased title with a subtitle, and a trailing arrow. ActionItem lays out the row and passes
 * each piece of the data to the Icon, Labels and ArrowIcon helpers. Spacing and text styles come
 * from the LocalSuperSizes and LocalSuperTypography composition locals.
 */
package app.ui.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickableItem
import ge.tnet.superapp.R

@Composable
fun ActionItem(
    modifier: Modifier = Modifier,
    data: ActionItemData,
    onActionClicked: () -> Unit,
) {
    // Background and click handling come before padding, so both cover the padded area as well as
    // the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(data.backgroundColor)
            .clickableItem({ onActionClicked() }, true)
            .padding(
                horizontal = LocalSuperSizes.current.spacing.horizontal,
                vertical = LocalSuperSizes.current.spacing.vertical
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and labels are grouped so the arrow stays at the end of the row
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon = data.icon,
                tint = data.iconTint,
                background = data.iconBackground,
            )
            Labels(
                title = data.title,
                subtitle = data.subtitle,
                color = data.titleColor
            )
        }
        // Weighted children are measured after unweighted ones, so the arrow gets whatever width
        // the icon-and-labels group leaves over.
        ArrowIcon(
            modifier = Modifier.weight(1f),
            tint = data.arrowTint
        )

    }
}

@Composable
fun Icon(icon: Int, tint: Color, background: Color) {
    // Diameter in dp of the circular badge behind the icon.
    val size = 34
    // Clip comes before background so the fill is drawn inside the circle rather than the square
    // bounds.
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(background)
    ) {
        // The named painter argument selects the Material Icon overload instead of this function;
        // the image is decorative, so it has no content description.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center),
            tint = tint
        )

    }
}

@Composable
fun Labels(title: String, subtitle: String, color: Color){
    // The column takes 90% of the width offered inside the inner row, which leaves part of the row
    // for the arrow.
    Column(
        modifier = Modifier.fillMaxWidth(.9f)
    ) {
        // Long titles are cut to one line with an ellipsis; the subtitle below does the same.
        Text(
            text = title.uppercase(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.headline3,
        )
        Text(
            text = subtitle,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.buttonRegular,
        )
    }
}

@Composable
fun ArrowIcon(modifier: Modifier = Modifier, tint: Color){
    // The caller's modifier is passed through, so the weight set in ActionItem reaches this icon.
    Icon(
        painter = painterResource(id = R.drawable.ic_right_arrow),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}
