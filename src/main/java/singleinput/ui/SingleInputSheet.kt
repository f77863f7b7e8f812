package singleinput.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.cart.validation.isValidInput
import app.personalid.TextFieldComponent
import app.theme.sizes.LocalSuperColors
import app.ui.action2.CommandAction
import app.ui.action2.LocalActionDispatcher
import ge.tnet.superapp.R
import inputevents.SingleInputEvent
import io.BottomSheetLayoutComponent
import receiverinput.ReceiverInputAction
import singleinput.DataType
import singleinput.SingleInputStateModel

/**
 * The sheet that edits one receiver field: its title, a text field (keyboard by the field's data
 * type, cut at maxCharCount when there is one) whose edits go to the sheet's view model, and the
 * confirm button, enabled once the value was edited and is valid, that applies the value under the
 * field's id (its payload key) to the checkout.
 */
@Composable
fun SingleInputSheet(state: SingleInputStateModel) {
    val dispatcher = LocalActionDispatcher.current
    BottomSheetLayoutComponent(
        title = state.title,
        isScrollable = false,
        primaryButton = CommandAction(
            label = stringResource(R.string.button_confirm),
            enabled = state.canProceed && state.isValidInput(),
            action = ReceiverInputAction.ReceiverInputApplied(state.id, state.value.trim()),
        ),
    ) {
        TextFieldComponent(
            value = state.value,
            onValueChange = { value ->
                val cut = if (state.maxCharCount > 0) value.take(state.maxCharCount) else value
                dispatcher.dispatch(SingleInputEvent.SetInputValue(cut))
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.enabled,
            placeholder = state.title,
            textColor = LocalSuperColors.current.text.primary,
            keyboardOptions = KeyboardOptions(
                keyboardType = when (state.dataType) {
                    DataType.EMAIL -> KeyboardType.Email
                    DataType.PHONE, DataType.PHONE_NUMBER, DataType.MOBILE -> KeyboardType.Phone
                    DataType.PERSONAL_NUMBER -> KeyboardType.Number
                    else -> KeyboardType.Text
                },
            ),
            singleLine = true,
        )
    }
}
