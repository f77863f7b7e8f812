/*
 * Renders one step of a payment service form as Compose UI. renderServiceField picks the renderer
 * from the step's input and field type. Phone inputs go to renderPhoneField, PUT_MONEY fields go
 * to renderPutMoneyField, and all other steps go to renderMoneyInputField; renderBalanceDisplay
 * may then be added below the field. Each input renderer reads its value from the
 * ServiceInfoStateModel and reports edits only through onTextChanged, so the caller owns the state
 * and must pass back an updated step. All three input renderers share renderTrailingIconButton,
 * which is drawn only when showTrailingIcon() returns true and calls onInfoClicked.
 */
package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.textfield.DecimalField
import app.personalid.PhoneNumberInputComponent
import ge.tnet.superapp.R
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.extensions.isError
import ge.tnet.superapp.features.payments.models.merchants.extensions.isPutMoneyAndFixed
import ge.tnet.superapp.features.payments.models.merchants.extensions.showMoneyInfo
import ge.tnet.superapp.features.payments.models.merchants.extensions.showTrailingIcon
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import ge.tnet.superapp.features.payments.models.merchants.type.StepInputType
import app.theme.sizes.SuperTheme
import util.validation.isPhoneNumberChar
import app.personalid.TextFieldComponent

/**
 * Draws a decimal field for a step's value. The theme colors, keyboard, length cap and
 * per-character filter are chosen from the field type and input type.
 */
@Composable
fun renderMoneyInputField(
    step: ServiceInfoStateModel,
    onTextChanged: (String) -> Unit,
    onInfoClicked: () -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val focusManager = LocalFocusManager.current
    // Danger-colored text marks a debt the user can still change. With isDebt true and isFixed
    // false the text uses danger.primary; with isDebt true and isFixed true, or with isDebt false,
    // it uses text.primary.
    val fixedMoneyColor = if (step.moneyInfo.isDebt && !step.moneyInfo.isFixed)
        SuperTheme.LocalSuperColors.current.danger.primary
    else
        SuperTheme.LocalSuperColors.current.text.primary
    // The field is disabled only for a PUT_MONEY step whose amount is fixed. PUT_MONEY steps and
    // NUMBER inputs get the numeric keyboard, and all others get the text keyboard. For maxLength,
    // a max_length of null or 0 becomes -1, while a max_length of 12 stays 12.
    DecimalField(
        value = step.value,
        onValueChange = onTextChanged,
        modifier = Modifier.fillMaxWidth(),
        label = step.field.label.text,
        isError = step.isError,
        enabled = step.field.type != StepFieldType.PUT_MONEY || step.moneyInfo.isFixed.not(),
        keyboardOptions = KeyboardOptions(
            keyboardType = if (step.field.type == StepFieldType.PUT_MONEY) KeyboardType.Number else if (step.field.input?.type == StepInputType.NUMBER) KeyboardType.Number else KeyboardType.Text,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
        visualTransformation = visualTransformation,
        singleLine = true,
        shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.radius.medium),
        colors = TextFieldDefaults.textFieldColors(
            textColor = fixedMoneyColor,
            disabledTextColor = if (step.isPutMoneyAndFixed) fixedMoneyColor else SuperTheme.LocalSuperColors.current.text.disabled,
            backgroundColor = if (step.isPutMoneyAndFixed) SuperTheme.LocalSuperColors.current.surface.disabled else SuperTheme.LocalSuperColors.current.field.background,
            cursorColor = SuperTheme.LocalSuperColors.current.brand.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        trailingIcon = {
            if (step.showTrailingIcon()) {
                // The info button is drawn only when showTrailingIcon() is true, and step.isValid
                // is passed through as its enabled flag.
                renderTrailingIconButton(
                    onClick = onInfoClicked,
                    enabled = step.isValid
                )
            }
        },
        // A max length of 0 means no limit
        maxLength = if (step.field.input?.validation?.max_length != null && step.field.input?.validation?.max_length != 0)
            step.field.input?.validation?.max_length ?: -1
        else
            -1,
        allowedChars = {
            if (step.field.type == StepFieldType.PUT_MONEY) {
                // PUT_MONEY amounts accept only the characters that isPhoneNumberChar allows, and
                // the check runs on each character.
                isPhoneNumberChar(it)
            } else if (step.field.input?.type == StepInputType.NUMBER) {
                // NUMBER inputs accept digits only, so separators such as a dot or a comma are
                // rejected here.
                it.isDigit()
            } else {
                // Any other input accepts every character and is limited only by maxLength.
                true
            }
        }
    )
}

/**
 * Shows a localized current-balance heading above the given amount, spaced with the theme's medium
 * and small spacing.
 */
@Composable
fun renderBalanceDisplay(amount: String) {
    Column {
        Spacer(modifier = Modifier.height(SuperTheme.LocalSuperImages.current.spacing.medium))
        Text(
            text = stringResource(R.string.payment_screen_current_balance),
            color = SuperTheme.LocalSuperColors.current.text.primary,
            style = SuperTheme.LocalSuperTypography.current.buttonBold
        )
        Spacer(modifier = Modifier.height(SuperTheme.LocalSuperImages.current.spacing.small))
        // The amount is shown exactly as passed, with no formatting applied here.
        Text(
            text = amount,
            color = SuperTheme.LocalSuperColors.current.content.accent,
            style = SuperTheme.LocalSuperTypography.current.bodyText1
        )
    }
}

/**
 * Entry point for rendering a step: it picks the input renderer, then adds the balance line when
 * allowed.
 */
@Composable
fun renderServiceField(
    step: ServiceInfoStateModel,
    onTextChanged: (String) -> Unit,
    onInfoClicked: () -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    Column {
        // Order matters here: a step whose input type is PHONE is rendered as a phone field even
        // if its field type is PUT_MONEY.
        when {
            step.field.input?.type == StepInputType.PHONE -> renderPhoneField(step, onTextChanged, onInfoClicked)
            step.field.type == StepFieldType.PUT_MONEY -> renderPutMoneyField(step, onTextChanged, onInfoClicked, imeAction, visualTransformation)
            else -> renderMoneyInputField(step, onTextChanged, onInfoClicked, imeAction, visualTransformation)
        }
        // The balance appears only when displayText is non-null and showMoneyInfo() returns true.
        // A null text skips the showMoneyInfo() check entirely.
        step.moneyInfo.displayText?.let { text ->
            if (step.showMoneyInfo()) {
                renderBalanceDisplay(text)
            }
        }
    }
}

/**
 * Phone steps always use ImeAction.Next, and this renderer takes no imeAction or
 * visualTransformation from the caller.
 */
@Composable
fun renderPhoneField(
    model: ServiceInfoStateModel,
    onTextChanged: (String) -> Unit,
    onInfoClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The keyboard action moves focus to the next field down. The tint that the component hands to
    // trailingContent is forwarded to the icon button.
    PhoneNumberInputComponent(
        text = model.value,
        onTextChanged = { onTextChanged(it) },
        imeAction = ImeAction.Next,
        onActionClicked = { focusManager.moveFocus(FocusDirection.Down) },
        trailingContent = { tint -> if (model.showTrailingIcon()) renderTrailingIconButton(onClick = onInfoClicked, enabled = model.isValid, tint = tint) }
    )
}

/**
 * Works like renderMoneyInputField but is built on TextFieldComponent. It always uses the numeric
 * keyboard and always filters characters with isPhoneNumberChar.
 */
@Composable
fun renderPutMoneyField(
    step: ServiceInfoStateModel,
    onTextChanged: (String) -> Unit,
    onInfoClicked: () -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    val focusManager = LocalFocusManager.current
    val fixedMoneyColor = if (step.moneyInfo.isDebt && !step.moneyInfo.isFixed)
        SuperTheme.LocalSuperColors.current.danger.primary
    else
        SuperTheme.LocalSuperColors.current.text.primary
    // When isPutMoneyAndFixed is true the field is disabled, but its text keeps the fixed-money
    // color on a disabled-surface background, so the fixed amount stays readable. maxLength
    // follows the same rule as the decimal field: null or 0 gives -1, and a max_length of 10 gives
    // 10.
    TextFieldComponent(
        value = step.value,
        modifier = Modifier.fillMaxWidth(),
        enabled = !step.isPutMoneyAndFixed,
        onValueChange = onTextChanged,
        label = step.field.label.text,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction,
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.radius.medium),
        colors = TextFieldDefaults.textFieldColors(
            textColor = fixedMoneyColor,
            disabledTextColor = if (step.isPutMoneyAndFixed) fixedMoneyColor else SuperTheme.LocalSuperColors.current.text.disabled,
            backgroundColor = if (step.isPutMoneyAndFixed) SuperTheme.LocalSuperColors.current.surface.disabled else SuperTheme.LocalSuperColors.current.field.background,
            cursorColor = SuperTheme.LocalSuperColors.current.brand.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        filter = { isPhoneNumberChar(it) },
        isError = step.isError,
        // A max length of 0 means no limit
        maxLength = if (step.field.input?.validation?.max_length != null && step.field.input?.validation?.max_length != 0)
            step.field.input?.validation?.max_length ?: -1
        else
            -1,
        trailingIcon = {
            if (step.showTrailingIcon()) {
                // No tint is passed here, so the icon receives the default null tint, unlike in
                // the phone field.
                renderTrailingIconButton(
                    onClick = onInfoClicked,
                    enabled = step.isValid
                )
            }
        }
    )
}

/**
 * Wraps the info icon in an IconButton followed by a 12 dp gap inside a Row. The tint defaults to
 * null when the caller has none.
 */
@Composable
fun renderTrailingIconButton(onClick: () -> Unit, enabled: Boolean, tint: Color? = null) {
    Row(modifier = Modifier) {
       IconButton(onClick = {
            onClick()
        }) {
            // enabled and tint are handed to TintedIconLambda unchanged.
            TintedIconLambda(
                tint = tint,
                enabled = enabled
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
    }
}
