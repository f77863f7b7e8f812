/*
 * Parcelable mode flag: edit or create, plus variants that name a groups-and-templates or search
 * origin.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ModeType : Parcelable {
    EDIT,

    CREATE,

    EDIT_FROM_GROUPS_AND_TEMPLATES,

    CREATE_FROM_GROUPS_AND_TEMPLATES,

    EDIT_FROM_SEARCH,
}
