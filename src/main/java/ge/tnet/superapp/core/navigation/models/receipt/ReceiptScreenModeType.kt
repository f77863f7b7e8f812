/*
 * Receipt screen display modes, Parcelable so they can be passed between screens.
 */
package ge.tnet.superapp.core.navigation.models.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReceiptScreenModeType : Parcelable {
    DEFAULT,
    PUBLIC_SERVICES,
    VOUCHER,
    RAILWAY,
}
