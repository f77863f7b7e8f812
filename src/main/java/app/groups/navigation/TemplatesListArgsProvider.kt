/*
 * Builds the templates list screen's arguments from the back stack entry's bundle, reading the
 * parcelable "group" and "modeType" values on each invoke().
 */
package app.groups.navigation

import androidx.navigation.NavBackStackEntry
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import templateslist.TemplatesListScreenArgs
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType

internal class TemplatesListArgsProvider(
    private val backStackEntry: NavBackStackEntry
) : () -> TemplatesListScreenArgs {

    override fun invoke(): TemplatesListScreenArgs {
        // A missing bundle or either missing key throws NullPointerException, so both keys must be
        // set before navigating here.
        val group = backStackEntry.arguments?.getParcelable<EditGroupModel>("group")
            ?: throw NullPointerException("parcel value not found")
        val modeType = backStackEntry.arguments?.getParcelable<TemplatesListModeType>("modeType")
            ?: throw NullPointerException("parcel value not found")
        return TemplatesListScreenArgs(group, modeType)
    }
}
