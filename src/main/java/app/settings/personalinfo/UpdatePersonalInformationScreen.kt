/*
 * Draws a bottom sheet that edits one personal detail, driven only by the state passed in. Every
 * keystroke or radio tap dispatches UpdateInputValue through the handler from ActionHandlerLocal.
 * The sheet keeps no value of its own and redraws only from the state that comes back. The save
 * button dispatches ConfirmSavePersonalDetails and is enabled by state.canProceed. The sheet shows
 * its loading look while uiState is Loading, and the text field shows an error while it is Error.
 */
package app.settings.personalinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.consent.personal.PersonalDetailsAction
import app.personalid.TextFieldComponent
import app.theme.sizes.LocalSuperColors
import app.ui.action2.ActionHandlerLocal
import app.ui.action2.CommandAction
import app.ui.radio.RadioButtonRow
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.ui.models.UiState
import io.BottomSheetLayoutComponent

/**
 * The sheet that edits one personal detail: a text field for the field (gender is a choice of
 * female or male, sent as its id) and a save button, enabled while the view model's check passes.
 */
@Composable
fun UpdatePersonalInformationScreen(state: UpdatePersonalInformationScreenState) {
    // Actions go to whichever handler the surrounding composition provides through
    // ActionHandlerLocal, for both the radio rows and the text field.
    val actions = ActionHandlerLocal.current
    // The field picks the title, the placeholder, the keyboard and the length cap, and decides
    // whether radio rows replace the text field.
    val field = state.data.personalDetailsField
    BottomSheetLayoutComponent(
        title = stringResource(field.titleResId),
        isLoading = state.uiState is UiState.Loading,
        isScrollable = false,
        primaryButton = CommandAction(
            label = stringResource(R.string.button_save),
            enabled = state.canProceed,
            action = PersonalDetailsAction.ConfirmSavePersonalDetails,
        ),
    ) {
        // Gender is stored as the enum constant's ordinal written as text. A row counts as
        // selected when inputValue equals that text, so reordering the Gender constants would
        // change both the values sent and the values compared.
        if (field == PersonalInformationField.GENDER) {
            val colors = LocalSuperColors.current
            // Only these two constants are offered, in this order.
            listOf(Gender.female, Gender.male).forEach { gender ->
                RadioButtonRow(
                    modifier = Modifier.fillMaxWidth(),
                    name = stringResource(gender.labelStringResId),
                    selected = state.inputValue == gender.ordinal.toString(),
                    activeColor = colors.text.accent,
                    titleActiveColor = colors.text.primary,
                    titleInactiveColor = colors.text.secondary,
                    onClick = { actions.dispatch(PersonalDetailsAction.UpdateInputValue(gender.ordinal.toString())) },
                )
            }
        } else {
            // The field's value always comes from state.inputValue. Each change is only
            // dispatched, so typing shows up only once the state is updated with it.
            TextFieldComponent(
                value = state.inputValue,
                onValueChange = { actions.dispatch(PersonalDetailsAction.UpdateInputValue(it)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.inputValueEnabled,
                placeholder = field.placeHolderResId?.let { stringResource(it) },
                isError = state.uiState is UiState.Error,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (field) {
                        // Phone and personal numbers get a numeric keyboard, e-mail gets an e-mail
                        // keyboard, and every other field gets plain text. Input length is capped
                        // by maxCharLimit.
                        PersonalInformationField.PHONE_NUMBER,
                        PersonalInformationField.PERSONAL_NUMBER -> KeyboardType.Number
                        PersonalInformationField.EMAIL -> KeyboardType.Email
                        else -> KeyboardType.Text
                    }
                ),
                singleLine = true,
                maxLength = field.maxCharLimit,
            )
        }
    }
}
