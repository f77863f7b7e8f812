/*
 * Parcelable view mode for NorreVio, set by whether it opens from groups and templates, the
 * dashboard or search.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NorreVioModeType : Parcelable {
    VIEW_FROM_GROUPS_AND_TEMPLATES,

    VIEW_FROM_DASHBOARD,

    VIEW_FROM_SEARCH
}
