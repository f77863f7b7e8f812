/*
 * Reads the options picker arguments from a back stack entry's bundle each time it is called.
 */
package app.navigation.destinations2

import app.navigation.decodeUrlArgument
import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import options.picker.OptionsPickerScreenArgs

class OptionsPickerArgsProvider(
    private val backStackEntry: NavBackStackEntry
) : () -> OptionsPickerScreenArgs {

    override fun invoke(): OptionsPickerScreenArgs {
        // fieldId and title are URL-decoded and default to an empty string. A missing launchPoint,
        // a missing options list or a null bundle throws NullPointerException. getBoolean already
        // returns false for an absent key, so a bundle without showBackButton hides the back
        // button.
        return OptionsPickerScreenArgs(
            fieldId = backStackEntry.arguments?.getString(
                "fieldId",
            )?.let { it.decodeUrlArgument() } ?: "",
            launchPoint = backStackEntry.arguments?.getParcelable<OptionsPickerLaunchPointType>(
                "launchPoint",
            ) ?: throw NullPointerException("parcel value not found"),
            title = backStackEntry.arguments?.getString(
                "title",
            )?.let { it.decodeUrlArgument() } ?: "",
            options = backStackEntry.arguments?.getParcelableArrayList<OptionsModel>(
                "options",
            ) ?: throw NullPointerException("parcel value not found"),
            showBackButton = backStackEntry.arguments?.getBoolean(
                "showBackButton",
            ) ?: false
        )
    }
}
