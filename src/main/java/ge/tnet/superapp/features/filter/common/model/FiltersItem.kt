/*
 * Describes one selectable filter value: its field type, selection state, optional shortcut
 * effects and owning group id. It is written to a Parcel in a fixed order that the Parcel
 * constructor mirrors field by field.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class FiltersItem(
    val id: String,
    val value: String,
    val title: String,
    val fieldType: ItemFieldType,
    val isSelected: Boolean,
    val affects: List<ShortcutsAffects>? = null,
    val groupId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ItemFieldType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<ShortcutsAffects>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(ShortcutsAffects.CREATOR.createFromParcel(parcel))
            }
        }},
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(title)
        parcel.writeString(fieldType.name)
        parcel.writeInt(if (isSelected) 1 else 0)
        if (affects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(affects.size)
            affects.forEach { it.writeToParcel(parcel, flags) }
        }
        // groupId is written after the affects block, so a reader must fully consume that block
        // before reading it.
        parcel.writeString(groupId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FiltersItem> {
        override fun createFromParcel(parcel: Parcel) = FiltersItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FiltersItem?>(size)
    }
}
