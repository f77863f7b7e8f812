package personalinformationactions

import app.ui.action2.Action
import ge.tnet.superapp.features.settings.presentation.personalInformation.model.PersonalInformationStateModel

/** What the personal details screen and its edit sheet ask of [PersonalInformationScreenViewModel]. */
sealed class PersonalInformationAction(actionId: String) : Action(actionId) {
    /** A field's "..." was tapped: open its edit sheet. */
    data class Field(val model: PersonalInformationStateModel) : PersonalInformationAction("Field")

    /** Show ([show] true) or hide the birth-date picker. */
    data class DatePicker(val show: Boolean) : PersonalInformationAction("DatePicker")

    /** Open [bottomSheet] (a navigation action) over the screen. */
    data class ShowBottomSheet(val bottomSheet: Action) : PersonalInformationAction("ShowBottomSheet")

    /** The edit sheet reports whether its value was saved. */
    data class SavedSuccessfully(val isSaved: Boolean) : PersonalInformationAction("SavedSuccessfully")

    /** Load the details again after an error. */
    object Retry : PersonalInformationAction("Retry")
}
