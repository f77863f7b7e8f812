/*
 * Edits a single personal-information field that was handed in through saved state, revalidating
 * the input on every change and saving on confirmation. Construction seeds the input from the
 * stored value, then `init` enables input and runs validation once, so `canProceed` is correct
 * before any typing. Confirmation takes one of two coroutine paths depending on the field: phone
 * numbers go through verification, and every other field is saved directly.
 */
package ge.tnet.superapp.features.settings.presentation.updatePersonalInformation.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.consent.personal.PersonalDetailsAction
import personalDetails.repository.PersonalInformationRepository
import app.settings.personalinfo.UpdatePersonalInformationScreenState
import app.settings.validation.isValidPhoneNumber
import settings.personalinfo.vm.requestPhoneNumberVerification
import settings.personalinfo.vm.savePersonalInformation

class UpdatePersonalInformationScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val appSession: AddressDispatchers,
    internal val personalDetailsRepository: PersonalInformationRepository,
    private val context: Context
) : SuperViewModel(actionDispatcher) {

    /**
     * Throws at construction if the "personalDetails" entry is missing, so the screen cannot open
     * without its parcel.
     */
    internal val screenState =
        MutableStateFlow(
            (savedStateHandle.get<PersonalInformationStateModel>("personalDetails")
                ?: throw NullPointerException("parcel value not found")).let {
                UpdatePersonalInformationScreenState(data = it, inputValue = it.value)
            }
        )

    init {
        screenState.update { state ->
            state.copy(uiState = UiState.OK, inputValueEnabled = true)
        }
        // Must run after the state is built so the prefilled value decides whether the user can
        // proceed straight away.
        validateFields()
    }

    /**
     * Maps the current field type to a validity rule and stores the result in `canProceed`; the
     * `when` covers each enum value without an else branch.
     */
    private fun validateFields() {
        screenState.update { state ->
            val isValidV = when (state.data.personalDetailsField) {
                PersonalInformationField.FIRST_NAME,
                PersonalInformationField.LAST_NAME -> {
                    val minFN = 1
                    val maxFN = state.data.personalDetailsField.maxCharLimit
                    // Example: if maxCharLimit were 30, lengths 1 to 30 pass and an empty name
                    // fails.
                    val range = minFN..maxFN
                    state.inputValue.length in range
                }
                PersonalInformationField.PERSONAL_NUMBER -> {
                    // Exact length is required, so both shorter and longer inputs fail.
                    state.inputValue.length == state.data.personalDetailsField.maxCharLimit
                }
                PersonalInformationField.DATE,
                PersonalInformationField.GENDER -> true
                PersonalInformationField.EMAIL -> {
                    // An empty string is rejected explicitly before the pattern match.
                    TextUtils.isEmpty(state.inputValue).not() && Patterns.EMAIL_ADDRESS.matcher(
                        state.inputValue
                    ).matches()
                }
                PersonalInformationField.PHONE_NUMBER -> {
                    state.inputValue.isValidPhoneNumber()
                }
            }
            state.copy(canProceed = isValidV)
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is PersonalDetailsAction.UpdateInputValue -> {
                screenState.update { it.copy(inputValue = action.value) }
                // Validation follows each input change so `canProceed` always reflects the latest
                // value.
                validateFields()
                return null
            }

            is PersonalDetailsAction.ConfirmSavePersonalDetails -> {
                when (screenState.value.data.personalDetailsField) {
                    PersonalInformationField.PHONE_NUMBER -> {
                        // The phone path runs on the dispatcher from `appSession`, while the other
                        // fields use the scope's default dispatcher.
                        viewModelScope.launch(appSession.dispatcher) {
                            requestPhoneNumberVerification()
                        }
                    }

                    else -> {
                        viewModelScope.launch {
                            savePersonalInformation()
                        }
                    }
                }
                return null
            }
        }
        // Actions other than the two handled above are returned to the caller unconsumed.
        return action
    }

}
