/*
 * Builds a bottom sheet for entering a petrol discount, with a title, a back button, a Confirm
 * button and a single-line numeric text field. Data moves in one direction. Each edit goes to
 * TextChangeHandler, which may dispatch InputChanged through the dispatcher taken from
 * ActionHandlerLocal. When the caller then supplies a state with a new input, TextValueUpdater
 * copies that input into the field's local value. The field therefore displays only text that has
 * reached the state, and edits that are not dispatched leave it as it was.
 */
package discountinput

import app.ui.action2.CommandAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.action2.ActionHandlerLocal
import app.theme.sizes.SuperTheme
import discountaction.DiscountInputAction
import discountstate.DiscountInputState
import ge.tnet.superapp.R
import io.BottomSheetLayoutComponent
import theme.AppTheme

@Composable
fun DiscountInputBottomSheetComponent(state: DiscountInputState, dismissRequest: () -> Unit) {
    val title = stringResource(R.string.petrol_discount_input_bottom_sheet_title)
    // Only horizontal padding is set here, and it comes from SuperTheme spacing rather than
    // AppTheme.
    val contentPadding = PaddingValues(horizontal = SuperTheme.LocalSuperImages.current.spacing.medium)
    // isNotBlank implies isNotEmpty, so Confirm is enabled exactly when state.input is non-empty,
    // even if it is only spaces.
    val command = CommandAction(
        stringResource(R.string.button_confirm),
        state.input.isNotEmpty() || state.input.isNotBlank(),
        DiscountInputAction.Confirm,
    )
    // Loading is fixed to false. Back runs dismissRequest directly instead of sending an action
    // through the dispatcher, while Confirm carries DiscountInputAction.Confirm inside the
    // CommandAction.
    BottomSheetLayoutComponent(
        title = title,
        content = { Content(state) },
        primaryButton = command,
        showBackButton = true,
        onBack = { dismissRequest() },
        isLoading = false,
        contentPadding = contentPadding,
    )
}

/**
 * Content reads only state.input. It never changes the state itself; every change goes out as an
 * action.
 */
@Composable
fun Content(state: DiscountInputState) {
    // This dispatcher is read from the composition, and TextChangeHandler sends accepted edits to
    // it.
    val dispatcher = ActionHandlerLocal.current
    // Not keyed, so state.input seeds the field only on first composition. Later changes arrive
    // through the effect below.
    val textState = remember { mutableStateOf(TextFieldValue(state.input)) }
    // The field only shows what the state holds; edits go out as actions
    LaunchedEffect(state.input) { TextValueUpdater(state, textState)() }
    Column(modifier = Modifier.fillMaxWidth()) {
        val borderStroke = BorderStroke(AppTheme.dimensions.borderWidth.medium, AppTheme.colors.border.primary)
        val shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius.small)
        // All indicator colors are transparent, so the rounded border from the modifier is the
        // only outline. KeyboardType.Number only chooses which keyboard appears, and
        // TextChangeHandler decides which text is dispatched.
        TextField(
            value = textState.value,
            onValueChange = TextChangeHandler(dispatcher),
            modifier = Modifier.height(60.dp).fillMaxWidth().border(borderStroke, shape),
            textStyle = AppTheme.typography.body,
            label = ContentSingletons.contentLambda,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.text.secondary,
                disabledTextColor = AppTheme.colors.text.disabled,
                backgroundColor = AppTheme.colors.background.primary,
                cursorColor = AppTheme.colors.accent.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
        // The description is centered below the field, with padding only at the start and top.
        Text(
            text = stringResource(R.string.petrol_discount_input_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = AppTheme.dimensions.spacing.large, top = AppTheme.dimensions.spacing.extraLarge),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
        )
    }
}
