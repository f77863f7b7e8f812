package cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.extensions.clickableItem
import app.ui.extensions.loadingPlaceholder
import carvin.DetailedCarVinProviderSelectionStateModel
import theme.AppTheme

/**
 * Selectable row with a selection button and the image of the item.
 *
 * @param modifier [Modifier] for the entire row.
 * @param configurationState State of the row.
 * @param onSelectionClicked Callback invoked when the row or its button is clicked.
 */
@Composable
fun cartItemRow(
    modifier: Modifier = Modifier,
    configurationState: DetailedCarVinProviderSelectionStateModel,
    onSelectionClicked: () -> Unit,
) {
    // Read once per composition and used only to pick the dark or light image URL.
    val isDark = AppTheme.isDark
    // Clipping before the border and background keeps both inside the same rounded corners.
    val shapeModifier = modifier.clip(RoundedCornerShape(AppTheme.sizes.spacing.medium))
    val borderWidth = AppTheme.sizes.border.width
    // The border is always drawn; unselected rows only make it transparent.
    val borderColor = if (configurationState.isSelected) AppTheme.colors.primary.main else Color.Transparent
    val borderModifier = shapeModifier.border(
        borderWidth,
        borderColor,
        RoundedCornerShape(AppTheme.sizes.spacing.medium),
    )
    // Unselected rows use the surface color, selected ones fade it while selection is enabled.
    val backgroundColor = if (!configurationState.isSelected) {
        AppTheme.colors.surface.container
    } else if (configurationState.isSelectionEnabled) {
        AppTheme.colors.surface.container.copy(alpha = 0.5f)
    } else {
        // Selected rows whose selection is disabled use the disabled background instead.
        AppTheme.colors.disabled.background
    }
    Row(
        modifier = borderModifier
            .background(backgroundColor)
            .padding(AppTheme.sizes.spacing.medium)
            .clickableItem(remember(onSelectionClicked) { { onSelectionClicked() } }, true),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button and the row call the same callback, so a tap on either one toggles the
        // selection.
        checkboxButton(
            checked = configurationState.isSelected,
            enabled = configurationState.isSelectionEnabled,
            isLoading = configurationState.displayPlaceholder,
            onCheckedChange = onSelectionClicked,
        )
        Spacer(Modifier.width(AppTheme.sizes.spacing.gap))
        // The placeholder shows while the row is loading. The URL follows the current theme.
        textField(
            modifier = Modifier.loadingPlaceholder(configurationState.displayPlaceholder, CircleShape),
            text = (if (isDark) configurationState.darkThemeImageUrl else configurationState.lightThemeImageUrl).orEmpty(),
        )
    }
}

/**
 * Image of the row, loaded from the given address and filling the rest of the row.
 *
 * @param modifier [Modifier] for the image.
 * @param text Address of the image.
 */
@Composable
fun RowScope.textField(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The same logo is shown while loading and when loading fails. The weight makes the image fill
    // the width left after the button and the spacer.
    AsyncImage(
        model = text,
        contentDescription = null,
        modifier = modifier
            .padding(vertical = 16.dp)
            .weight(1f, true),
        error = painterResource(AppTheme.images.placeholders.square),
        placeholder = painterResource(AppTheme.images.placeholders.square),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Selection button of the row.
 *
 * @param modifier [Modifier] for [RadioButton].
 * @param checked If the button is selected.
 * @param enabled If the button is enabled.
 * @param isLoading If a loading placeholder is shown over the button.
 * @param onCheckedChange Callback to be invoked when the button is clicked.
 */
@Composable
fun checkboxButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    isLoading: Boolean,
    onCheckedChange: () -> Unit,
) {
    // While disabled, the button is drawn in the primary color at 30% alpha, whether or not it is
    // selected.
    RadioButton(
        selected = checked,
        onClick = onCheckedChange,
        modifier = modifier.loadingPlaceholder(isLoading, CircleShape).size(34.dp),
        enabled = enabled,
        interactionSource = MutableInteractionSource(),
        colors = RadioButtonDefaults.colors(
            selectedColor = AppTheme.colors.primary.main,
            unselectedColor = AppTheme.colors.neutral.main,
            disabledColor = AppTheme.colors.primary.main.copy(alpha = 0.3f),
        ),
    )
}
