/*
 * Bundles the point the permissions content was launched from with five flags for notification,
 * fingerprint and passcode state, and sends them through a Parcel. The launch point is nested by
 * calling its own writer and creator, so both share one stream in a fixed order.
 */
package ge.tnet.superapp.core.navigation.models.permissions

import android.os.Parcel
import android.os.Parcelable

data class PermissionsContentModel(
    val launchPoint: PermissionsLaunchPoint,
    val displayNotificationPermissionContent: Boolean,
    val isFingerprintAvailable: Boolean,
    val isFingerPrintActive: Boolean,
    val isNotificationActive: Boolean,
    val isPasscodeActive: Boolean
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, TECH_INSPECT with the first flag true and the rest false writes
        // "TECH_INSPECT", 1, 0, 0, 0, 0. createFromParcel reads the name first, then the ints in
        // constructor order.
        launchPoint.writeToParcel(parcel, flags)
        parcel.writeInt(if (displayNotificationPermissionContent) 1 else 0)
        parcel.writeInt(if (isFingerprintAvailable) 1 else 0)
        parcel.writeInt(if (isFingerPrintActive) 1 else 0)
        parcel.writeInt(if (isNotificationActive) 1 else 0)
        parcel.writeInt(if (isPasscodeActive) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PermissionsContentModel> {
        override fun createFromParcel(parcel: Parcel) = PermissionsContentModel(
            PermissionsLaunchPoint.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<PermissionsContentModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionsContentModel> = Creator()
    }
}
