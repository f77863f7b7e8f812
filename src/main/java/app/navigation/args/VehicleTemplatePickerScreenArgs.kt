/*
 * Holds the selected template id, the picker screen's only argument.
 */
package app.navigation.args

internal data class VehicleTemplatePickerScreenArgs(
    val selectedTemplateId: String
)
