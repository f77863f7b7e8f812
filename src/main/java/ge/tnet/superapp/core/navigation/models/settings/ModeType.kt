/*
 * Parcelable screen mode: edit, create, or create and select.
 */
package ge.tnet.superapp.core.navigation.models.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ModeType : Parcelable {
    EDIT,
    CREATE,
    CREATE_AND_SELECT,
}
