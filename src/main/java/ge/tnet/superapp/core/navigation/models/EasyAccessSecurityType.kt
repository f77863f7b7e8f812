/*
 * Parcelable easy-access security options, so a choice can be passed in a Bundle.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EasyAccessSecurityType : Parcelable {

    PASSCODE,

    FINGERPRINT,

    FINGERPRINT_FROM_PERMISSIONS
}
