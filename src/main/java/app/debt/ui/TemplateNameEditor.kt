/*
 * Draws a single-line template name field through TextFieldComponent, styled from SuperTheme
 * colours and input corner radius with every indicator line transparent. The caller owns the
 * state: typed text goes out through onTextChanged and comes back in as value. A trailing info
 * button that calls onInfoClicked appears only when infoText is not null. The keyboard's Done
 * action moves focus to the next field below.
 */
package app.debt.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.personalid.TextFieldComponent
import app.theme.sizes.SuperTheme
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R

@Composable
fun TemplateNameField(
    enabled: Boolean = false,
    onTextChanged: (String) -> Unit,
    onInfoClicked: () -> Unit,
    value: String,
    infoText: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Captured here because the KeyboardActions lambda runs outside composition, where
    // LocalFocusManager.current cannot be read.
    val focusManager = LocalFocusManager.current
    Column {
        // enabled only feeds defaultPlaceholder; the text field itself gets no enabled argument,
        // so its own default applies.
        val fieldModifier = Modifier.defaultPlaceholder(enabled, RoundedCornerShape(SuperTheme.LocalSuperImages.current.cornerRadius.input))

        val colors = SuperTheme.LocalSuperColors.current
        val shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.cornerRadius.input)
        // Uses the theme's text, background and cursor colours, with all three indicator colours
        // transparent so no underline shows in any state.
        val colors2 = TextFieldDefaults.textFieldColors(
            textColor = colors.text.primary,
            disabledTextColor = colors.text.disabled,
            backgroundColor = colors.background.main,
            cursorColor = colors.accent.main,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
        
        // The 50-character limit is only passed to TextFieldComponent; onTextChanged gets every
        // change unfiltered, unlike TextFieldBlock, which drops over-length values itself.
        TextFieldComponent(
            value = value,
            onValueChange = onTextChanged,
            maxLength = 50,
            modifier = fieldModifier,
            placeholder = stringResource(R.string.manage_template_name),
            readOnly = false,
            label = null,
            shape = shape,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            ),
            singleLine = true,
            colors = colors2,
            trailingIcon = {
                if (infoText != null) {
                    Row {
                        // Remembered per onInfoClicked, so recompositions reuse one ActionRunner
                        // and IconButton keeps a stable onClick until the caller passes a
                        // different lambda.
                        val onClick = remember(onInfoClicked) { ActionRunner(onInfoClicked) }
                        IconButton(
                            onClick = onClick
                        ) {
                            Icon(Icons.Outlined.Info, contentDescription = null)
                        }
                        
                        // Keeps 12 dp between the info button and the end of the field.
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }
        )
    }
}
