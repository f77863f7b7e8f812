package app.ui.vin

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.personalid.TextFieldComponent
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSuperSizes
import ge.tnet.superapp.R

/**
 * Single-line VIN field. charFilter accepts every character by default, so callers pass one to
 * restrict input. The filtering and the maxLength cap are left to TextFieldComponent. isError
 * draws the field's border in the error colour.
 */
@Composable
fun VinCodeInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    maxLength: Int,
    charFilter: (Char) -> Boolean = { true },
    isError: Boolean = false,
) {
    TextFieldComponent(
        value = value,
        onValueChange = {
            onValueChange(it.uppercase())
        },
        modifier = modifier,
        enabled = enabled,
        placeholder = stringResource(R.string.vin_code_input_label_text),
        singleLine = true,
        shape = RoundedCornerShape(LocalSuperSizes.current.cornerRadius.medium),
        colors = TextFieldDefaults.textFieldColors(
            textColor = LocalAppColors.current.text.main,
            disabledTextColor = LocalAppColors.current.text.disabled,
            backgroundColor = LocalAppColors.current.background.primary,
            cursorColor = LocalAppColors.current.brand.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        filter = charFilter,
        maxLength = maxLength,
        isError = isError,
    )
}
