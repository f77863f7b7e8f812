/*
 * Lists eight launch points, such as payment, top-up, templates, car template and checkout, and
 * parcels each as its name string.
 */
package ge.tnet.superapp.core.navigation.models.galviZa

import android.os.Parcel
import android.os.Parcelable

enum class GalviZaLaunchPointType: Parcelable {
    PAYMENT,
    PAYMENTS,
    TOP_UP,
    TEMPLATE,
    GROUP,
    GROUPS_AND_TEMPLATES,
    CAR_TEMPLATE,
    CHECKOUT;

    companion object CREATOR : Parcelable.Creator<GalviZaLaunchPointType> {
        /**
         * Because the format is name-based, reordering constants keeps parcels readable, but an
         * unknown or null name throws.
         */
        override fun createFromParcel(parcel: Parcel): GalviZaLaunchPointType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<GalviZaLaunchPointType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
