/*
 * Builds the edit-group screen arguments from a back stack entry's argument bundle each time it is
 * invoked. modeType is required. The three strings and each element of the templates array are
 * URL-decoded. Any of these that is missing falls back to an empty string or an empty array.
 */
package app.groups.navigation

import androidx.navigation.NavBackStackEntry
import app.navigation.args.EditGroupScreenArgs
import app.navigation.decodeUrlArgument
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType

internal class GroupsArgsProvider(
    val backStackEntry: NavBackStackEntry,
) : () -> EditGroupScreenArgs {
    override fun invoke(): EditGroupScreenArgs {
        // A missing bundle or a missing modeType parcelable throws NullPointerException rather
        // than defaulting.
        val modeType = backStackEntry.arguments?.getParcelable<GroupsModeType>("modeType")
            ?: throw NullPointerException("parcel value not found")

        val groupName = backStackEntry.arguments
            ?.getString("groupName")?.let { it.decodeUrlArgument() } ?: ""
        val groupId = backStackEntry.arguments
            ?.getString("groupId")?.let { it.decodeUrlArgument() } ?: ""
        val groupImageId = backStackEntry.arguments
            ?.getString("groupImageId")?.let { it.decodeUrlArgument() } ?: ""
        // Elements are decoded one by one and the list is turned back into an array; an absent
        // array gives an empty array, not null.
        val templatesList =
                backStackEntry.arguments?.getStringArray("templatesList")?.map {
            it.decodeUrlArgument()
        }?.toTypedArray() ?: emptyArray()

        return EditGroupScreenArgs(
                modeType = modeType,
                groupName = groupName,
                groupId = groupId,
                groupImageId = groupImageId,
                templatesList = templatesList
        )
    }
}
