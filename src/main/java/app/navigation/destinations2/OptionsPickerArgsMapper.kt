/*
 * Turns the options picker launch arguments into the screen's initial state.
 */
package app.navigation.destinations2

import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import options.picker.OptionsPickerScreenArgs
import app.optionspicker.OptionsPickerScreenState

object OptionsPickerArgsMapper : (OptionsPickerScreenArgs) -> OptionsPickerScreenState {

    /**
     * The state's options hold the whole incoming list as the single element of an outer list.
     * fieldId, launchPoint, title and showBackButton pass through unchanged.
     */
    override fun invoke(args: OptionsPickerScreenArgs): OptionsPickerScreenState {
        // isEmpty is true only for an empty options list launched from MANAGE_TEMPLATES.
        return OptionsPickerScreenState(
            fieldId = args.fieldId,
            launchPoint = args.launchPoint,
            title = args.title,
            options = listOf(args.options),
            showBackButton = args.showBackButton,
            isEmpty = (args.options.isEmpty()) &&
                    (args.launchPoint == OptionsPickerLaunchPointType.MANAGE_TEMPLATES),
            selectedOptions = if (args.options.isNotEmpty()) {
                // Selections come only from the first model: with three models, the
                // selectedOptions of the other two are ignored.
                args.options.first().selectedOptions
            } else {
                // An empty list skips first() and selects nothing.
                emptyList()
            }
        )
    }
}
