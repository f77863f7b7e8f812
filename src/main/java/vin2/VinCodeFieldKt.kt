/*
 * Renders a rounded surface card that stacks, centred, an alert icon, a title, a description, a
 * VIN input and a primary button. State is hoisted: the caller owns value, receives each edit
 * through onValueChange, and decides the error flag and whether the button is enabled. A button
 * tap goes straight to onActionClicked.
 */
package vin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.vin.VinCodeInput
import theme.AppTheme
import ui.button.ButtonStyle
import ui.button.TextButton
import ge.tnet.superapp.R

/**
 * onCharFilter defaults to accepting every character, and maxLength is passed through unchanged.
 */
@Composable
fun VinCodeField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    isEnabled: Boolean,
    maxLength: Int,
    onCharFilter: (Char) -> Boolean = AlwaysTrueCharFilter,
    onActionClicked: () -> Unit,
) {
    // Order matters here: clip comes before background so the fill follows the rounded corners,
    // and padding comes after so it sits inside the coloured area.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.extraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.dimens.corners.medium))
            .background(AppTheme.colors.surface.primary)
            .padding(
                start = AppTheme.dimens.spacing.large,
                top = AppTheme.dimens.spacing.small,
                end = AppTheme.dimens.spacing.large,
                bottom = AppTheme.dimens.spacing.medium,
            ),
    ) {
        Image(
            painter = painterResource(R.drawable.ic_alert),
            contentDescription = null,
            modifier = Modifier.size(42.dp),
        )
        // Explicit spacers add to the extraLarge gap that spacedBy already puts between every pair
        // of children.
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.medium))
        Text(
            text = stringResource(R.string.vin_code_check_error_message_title),
            style = AppTheme.typography.title,
            color = AppTheme.colors.text.primary,
        )
        Text(
            text = stringResource(R.string.vin_code_check_error_message_desc),
            style = AppTheme.typography.body,
            color = AppTheme.colors.text.primary,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.medium))
        // The input is always enabled and shows isError, while isEnabled only gates the button
        // below. Wrapping onCharFilter in a lambda passes it on as the filter VinCodeInput takes.
        VinCodeInput(
            value = value,
            enabled = true,
            maxLength = maxLength,
            onValueChange = onValueChange,
            charFilter = { onCharFilter(it) },
            isError = isError,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing.extraLarge))
        TextButton(
            text = stringResource(R.string.button_check),
            buttonType = ButtonStyle.Primary,
            enabled = isEnabled,
            onClick = onActionClicked,
        )
    }
}
