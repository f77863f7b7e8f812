package app.consent.personal

import app.ui.action2.Action

/**
 * Actions for the personal details screen; each subclass passes its own name as actionId.
 */
sealed class PersonalDetailsAction(actionId: String?) : Action(actionId) {
    /**
     * This action is called when user changes inputs in personal details screen.
     */
    data class UpdateInputValue(val value: String) : PersonalDetailsAction("UpdateInputValue")

    /**
     * This action is executed when user confirms save personal details action.
     */
    object ConfirmSavePersonalDetails : PersonalDetailsAction("ConfirmSavePersonalDetails")
}
