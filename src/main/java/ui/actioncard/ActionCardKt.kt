/*
 * Draws a rounded, tinted card row: a round color indicator, then a single-line title and an
 * optional value. Colors, text and the loading flag all come from ActionCardData. While isLoading
 * is true, the indicator, title and value are drawn with loadingPlaceholder. Tapping the card
 * calls onActionClicked with data.action and does nothing when that action is null.
 */
package ui.actioncard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.actioncard.model.ActionCardAction
import ui.actioncard.model.ActionCardData
import app.ui.components.AppDivider as Separator
import ui.components.ValueText
import app.ui.extensions.loadingPlaceholder
import ui.modifier.tappable
import theme.LocalAppDimens
import app.theme.sizes.LocalAppTypography
@Composable
fun ActionCard(modifier: Modifier = Modifier, data: ActionCardData, onActionClicked: (ActionCardAction) -> Unit) {
    // Clipping comes before background so the fill takes the rounded shape, and padding comes
    // after tappable so the padded area still responds to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(data.backgroundColor)
            // Clicks only forward when the card carries an action
            .tappable({ data.action?.let { onActionClicked(it) } }, true)
            .padding(
                start = 14.dp,
                top = LocalAppDimens.current.spacing.regular,
                end = LocalAppDimens.current.spacing.regular,
                bottom = LocalAppDimens.current.spacing.regular
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing.regular),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot's diameter equals the regular spacing value; clipping it to a circle makes its
        // background round.
        Box(
            Modifier
                .size(LocalAppDimens.current.spacing.regular)
                .clip(CircleShape)
                .background(data.indicatorColor)
                .loadingPlaceholder(data.isLoading, CircleShape)
        )
        Row {
            val value = data.value
            Text(
                text = data.title,
                modifier = Modifier
                    .loadingPlaceholder(data.isLoading, CircleShape)
                    .fillMaxWidth(if (value != null) 0.55f else 1f),
                color = data.titleColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = LocalAppTypography.current.label
            )
            if (value != null) {
                Separator(Modifier.width(LocalAppDimens.current.spacing.compact))
                // weight(1f) gives the value all the width left after the title and separator.
                ValueText(
                    Modifier.weight(1f).loadingPlaceholder(data.isLoading, CircleShape),
                    value,
                    LocalAppTypography.current.body
                )
            }
        }
    }
}
