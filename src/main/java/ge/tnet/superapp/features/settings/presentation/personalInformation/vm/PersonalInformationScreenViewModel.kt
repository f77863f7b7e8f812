/*
 * Loads the user's personal information once at creation and keeps it as a list of field models
 * inside a single state flow that the screen observes. A request runs on the IO dispatcher, and
 * its outcome becomes either the OK state with the mapped list or an Error state. Later actions
 * edit that list one field at a time, toggle flags, or pass work to the dispatcher and helper
 * functions. onAction returns null for handled actions and gives any other action back unchanged.
 */
package ge.tnet.superapp.features.settings.presentation.personalInformation.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.viewModelScope
import dates.DateFormatter.format as formatDate
import datepicker.DatePickerAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationAPIModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.actions.PersonalDetailsAction
import personalDetails.repository.PersonalInformationRepository
import personalinformationactions.PersonalInformationAction
import personalinformationstate.PersonalInformationScreenState
import settings.personalinfo.vm.openPersonalInfo2
import settings.personalinfo.vm.updatePersonalInfoDate2

class PersonalInformationScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val personalInformationRepository: PersonalInformationRepository,
    private val dispatcherProvider: AddressDispatchers,
    private val mapper: PersonalInformationAPIModelMapper
) : SuperViewModel(actionDispatcher) {

    /**
     * Every change goes through update, so writes from the IO coroutine and from onAction do not
     * overwrite each other's fields.
     */
    val state = MutableStateFlow(PersonalInformationScreenState())

    init {
        // Loading is set here rather than in getData, so a retry leaves the current uiState in
        // place until the new result arrives.
        state.update {
            it.copy(uiState = UiState.Loading)
        }

        getData()
    }

    fun getData() {
        viewModelScope.launch(dispatcherProvider.io) {
            // A success replaces the whole list with the mapper's output, while a failure keeps
            // the old list and only swaps uiState to Error with the throwable.
            personalInformationRepository.getPersonalInformation()
                .onSuccess { data ->
                    state.update { currentState ->
                        currentState.copy(
                            uiState = UiState.OK,
                            personalDetailsModelList = mapper.toUiModelList(data)
                        )
                    }
                }
                .onFailure { throwable ->
                    state.update { currentState ->
                        currentState.copy(uiState = UiState.Error(throwable))
                    }
                }
        }
    }

    /**
     * Returning null marks the action as consumed, and the else branch hands unknown actions back
     * to the caller.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is PersonalInformationAction.SavedSuccessfully -> {

                state.update { currentState ->
                    currentState.copy(savedSuccessfully = action.isSaved)
                }
            }

            is PersonalDetailsAction.UpdatePersonalDetails -> {

                // Only items whose field equals the action's field get the new value, and all
                // other items are kept as they are; if nothing matches, the list comes back
                // unchanged.
                state.update { currentState ->
                    val updatedList = currentState.personalDetailsModelList.map { item ->
                        if (item.personalDetailsField == action.personalDetailsField) {
                            // Gender arrives as a numeric code and is stored as its display string
                            val storedValue = when (action.personalDetailsField) {
                                // A value that is not an integer gives null from toIntOrNull, and
                                // that null goes to the mapper as is.
                                PersonalInformationField.GENDER -> mapper.mapIntToGenderString(action.value.toIntOrNull())
                                else -> action.value
                            }
                            item.copy(value = storedValue)
                        } else {
                            item
                        }
                    }
                    currentState.copy(personalDetailsModelList = updatedList)
                }
            }


            is DatePickerAction -> {
                // Any item whose field is DATE gets the picked date as day/month/four-digit-year
                // text with slashes, whatever field opened the picker.
                state.update { currentState ->
                    val updatedList = currentState.personalDetailsModelList.map { item ->
                        if (item.personalDetailsField == PersonalInformationField.DATE) {
                            val formattedDate = formatDate(
                                action.date,
                                "dd/MM/yyyy"
                            )

                            item.copy(value = formattedDate)
                        } else {
                            item
                        }
                    }
                    currentState.copy(personalDetailsModelList = updatedList)
                }

                // The on-screen list is changed first, and the date is then passed to
                // updatePersonalInfoDate2 on the IO dispatcher; nothing here reverts the list
                // afterwards.
                viewModelScope.launch(dispatcherProvider.io) {
                    updatePersonalInfoDate2(action.date)
                }
            }

            is PersonalInformationAction.ShowBottomSheet -> {

                // This screen does not show the sheet itself; it only forwards the contained
                // action to the dispatcher.
                viewModelScope.launch { actionDispatcher.dispatch(action.bottomSheet) }

            }

            is PersonalInformationAction.Field -> {
                // A tapped field opens its edit sheet.
                viewModelScope.launch { openPersonalInfo2(action.model) }
            }

            is PersonalInformationAction.DatePicker -> {
                // Only the picker's visibility flag changes here; the chosen date comes back later
                // as a DatePickerAction.
                state.update { currentState -> currentState.copy(showDatePicker = action.show) }
            }

            is PersonalInformationAction.Retry -> {

                // Retry repeats the same load as at creation.
                getData()
            }

            else -> return action
        }
        return null
    }

}
