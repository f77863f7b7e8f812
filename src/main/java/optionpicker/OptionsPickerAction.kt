package optionpicker

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel

/**
 * What the options picker dispatches: a tap on an option, a step back, the confirmation of the
 * chosen options, and - to the screen that opened the picker (told apart by launchPoint) - the
 * result with the field it was opened for.
 */
sealed class OptionsPickerAction(actionId: String) : Action(actionId) {
    data class OptionSelectedAction(val option: OptionsModel) : OptionsPickerAction("OptionSelectedAction")

    object BackAction : OptionsPickerAction("BackAction")

    object UpdateSelectedOptionsAction : OptionsPickerAction("UpdateSelectedOptionsAction")

    data class ProceedAction(
        val fieldId: String,
        val option: OptionsModel?,
        val launchPoint: OptionsPickerLaunchPointType,
        val selectedOptions: List<String>,
    ) : OptionsPickerAction("ProceedAction")
}
