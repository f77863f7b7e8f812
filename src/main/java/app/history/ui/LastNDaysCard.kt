package app.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
import app.ui.extensions.loadingPlaceholder

/**
 * One period shortcut of the fuel history header: the period's title over its total, both in the
 * card's color on its tinted background. The whole card is the click target.
 */
@Composable
fun LastNDaysCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    color: Color,
    backgroundColor: Color,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(LocalDimensions.current.corners.small)
    Column(
        modifier = modifier
            .loadingPlaceholder(isLoading = isLoading, shape = shape)
            .clip(shape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(LocalDimensions.current.spacing.regular),
    ) {
        Text(text = title, color = color, style = LocalTypography.current.label)
        Text(
            modifier = Modifier.padding(top = LocalDimensions.current.spacing.extraSmall),
            text = value,
            color = color,
            style = LocalTypography.current.title,
        )
    }
}
