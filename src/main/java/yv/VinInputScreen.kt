/*
 * Draws a rounded card column with a VIN entry field and a full-width primary check button below
 * it. The caller owns the text: currentInput is shown, edits go to valueChanged, and maxLength and
 * filter are passed on to the field. Tapping the button calls checkClicked. Corner radius, colour
 * and spacing come from SuperTheme composition locals.
 */
package yv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme.sizes.SuperTheme
import app.ui.vin.VinCodeInput
import ui.button.ButtonStyle
import ui.button.TextButton
import ge.tnet.superapp.R

@Composable
fun ShowVinInput(
    modifier: Modifier = Modifier,
    currentInput: String,
    enabled: Boolean,
    isVerified: Boolean,
    maxLength: Int,
    filter: (Char) -> Boolean,
    valueChanged: (String) -> Unit,
    checkClicked: () -> Unit
) {

    // The clip comes before the background, so the fill is drawn inside the rounded shape. The
    // padding comes last, so the fill spans the full width and only the children are inset
    // horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    SuperTheme.LocalSuperImages.current.cornerRadius.big
                )
            )
            .background(SuperTheme.LocalSuperColors.current.background.primary)
            .padding(
                horizontal = SuperTheme.LocalSuperImages.current.spacing.contentPadding
            )
    ) {
        // The field only shows currentInput. The caller must write each valueChanged result back
        // into currentInput for typed text to appear.
        VinCodeInput(
            modifier = Modifier,
            value = currentInput,
            onValueChange = valueChanged,
            enabled = true,
            maxLength = maxLength,
            charFilter = filter
        )
        // The button's enabled state comes from the enabled parameter.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = SuperTheme.LocalSuperImages.current.spacing.elementSpacing
                ),
            text = stringResource(R.string.vin_code_check_vin),
            buttonType = ButtonStyle.Primary,
            enabled = enabled,
            onClick = checkClicked
        )
    }
}
