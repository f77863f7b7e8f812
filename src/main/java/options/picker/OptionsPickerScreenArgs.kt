/*
 * Holds the options picker arguments, one non-null property for each parameter in the route that
 * buildRoute writes.
 */
package options.picker

import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import java.util.ArrayList

data class OptionsPickerScreenArgs(
    val fieldId: String,
    val launchPoint: OptionsPickerLaunchPointType,
    val title: String,
    val options: ArrayList<OptionsModel>,
    val showBackButton: Boolean,
)
