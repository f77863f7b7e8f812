/*
 * Draws one delivery date row: an info icon and the model's title in secondary text, inside a
 * rounded, bordered box with the info colour, inset from the screen edges. isSelected is passed
 * only to the highlighted modifier, and title is the only field of the model that is read.
 */
package deliverydate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import checkout4.CheckoutInfoModel
import ge.tnet.superapp.R
import modifiers.highlighted
import theme.AppTheme

@Composable
fun DeliveryDateItem(
    modifier: Modifier = Modifier,
    state: CheckoutInfoModel,
    isSelected: Boolean,
) {
    // Modifier order matters: the outer padding insets the whole box, the highlight and the border
    // use the same rounded shape, clip keeps the background inside the corners, and the last
    // padding keeps the content away from the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spacing.large)
            .highlighted(isSelected, RoundedCornerShape(AppTheme.dimens.spacing.medium))
            .border(
                AppTheme.dimens.border.thin,
                AppTheme.colors.status.info.border,
                RoundedCornerShape(AppTheme.dimens.spacing.medium)
            )
            .clip(RoundedCornerShape(AppTheme.dimens.spacing.medium))
            .background(AppTheme.colors.status.info.background)
            .padding(
                horizontal = AppTheme.dimens.spacing.medium,
                vertical = AppTheme.dimens.spacing.small
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_outline_info),
            contentDescription = null,
            tint = AppTheme.colors.text.secondary
        )
        Text(
            text = state.title,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.caption
        )
    }
}
