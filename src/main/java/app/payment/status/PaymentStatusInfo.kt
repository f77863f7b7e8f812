/*
 * Draws a full-width, bordered, rounded card with the configuration's title and description on the
 * left and its destination label on the right, and calls onClick when tapped. SpaceBetween pushes
 * the label to the far edge, and CenterVertically aligns both sides within the fixed card height.
 */
package app.payment.status

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * Modifier order matters here. The top padding comes before height and border, so the card itself
 * is cardHeight tall and the gap lies outside the border. The horizontal padding after the border
 * insets the content inside the card. Because clickable comes last, its touch area is the inner
 * region without that horizontal padding.
 */
@Composable
internal fun PaymentStatusInfo(
    configuration: PaymentStatusInfoComponentConfiguration,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = AppTheme.dimensions.spacing.medium)
        .height(AppTheme.dimensions.sizes.cardHeight)
        .border(
            width = AppTheme.dimensions.sizes.borderWidth,
            color = AppTheme.colors.border.primary,
            shape = RoundedCornerShape(AppTheme.dimensions.corners.medium),
        )
        .padding(horizontal = AppTheme.dimensions.spacing.medium)
        .clickable(onClick = { onClick() }),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    // Title and description stack with a small gap, both in the secondary text colour.
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small)) {
        Text(
            text = configuration.title,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.headline1,
        )
        Text(
            text = configuration.description,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.bodyText1,
        )
    }
    // The destination label uses the primary colour and label style, setting it apart from the two
    // secondary texts.
    Text(
        text = configuration.destinationTitle,
        color = AppTheme.colors.primary.main,
        style = AppTheme.typography.label,
    )
}
