/*
 * Pairs a ShortcutAffectField with a string value and sends both through a parcel, field first.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class ShortcutsAffects(
    val fieldType: ShortcutAffectField,
    val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum constant's name, not its id, so reading relies on valueOf; if a constant
        // is renamed, parcels that still hold the old name throw when read.
        out.writeString(fieldType.name)
        out.writeString(value)
    }

    class Creator : Parcelable.Creator<ShortcutsAffects> {
        override fun createFromParcel(parcel: Parcel) = ShortcutsAffects(
            ShortcutAffectField.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ShortcutsAffects?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortcutsAffects> = Creator()
    }
}
