/*
 * Describes a selectable option that can nest child options, and copies it through an Android
 * Parcel by hand: writeToParcel emits each field in a fixed order and CREATOR reads them back in
 * that same order, recursing into children, so both sides must change together.
 */
package ge.tnet.superapp.core.ui.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OptionsModel(
    val id: String,
    val value: String,
    val text: String,
    val isDisabled: Boolean,
    val isPrimary: Boolean,
    val color: String?,
    val children: ArrayList<OptionsModel>?,
    val type: OptionsType,
    val icon: String?,
    val backgroundColor: String?,
    val selectedOptions: List<String>,
    val error: OptionsErrorModel? = null,
    val forceRedirect: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OptionsModel> {
        override fun createFromParcel(parcel: Parcel): OptionsModel {
            // Reads must mirror writeToParcel exactly; if a non-null string field comes back null,
            // the !! throws instead of building a bad object.
            return OptionsModel(
                id = parcel.readString()!!,
                value = parcel.readString()!!,
                text = parcel.readString()!!,
                isDisabled = parcel.readInt() != 0,
                isPrimary = parcel.readInt() != 0,
                color = parcel.readString(),
                children = if (parcel.readInt() == 0) null else {
                    // Only read after a flag of 1; the count sizes the list and sets how many
                    // recursive reads follow.
                    val size = parcel.readInt()
                    ArrayList<OptionsModel>(size).also { list ->
                        repeat(size) { list.add(createFromParcel(parcel)) }
                    }
                },
                type = OptionsType.valueOf(parcel.readString()!!),
                icon = parcel.readString(),
                backgroundColor = parcel.readString(),
                selectedOptions = parcel.createStringArrayList()!!,
                error = if (parcel.readInt() == 0) null else parcelableCreator<OptionsErrorModel>().createFromParcel(parcel),
                forceRedirect = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OptionsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(value)
            writeString(text)
            writeInt(if (isDisabled) 1 else 0)
            writeInt(if (isPrimary) 1 else 0)
            writeString(color)
            // Children are framed as a presence flag, a count, then each child in place; two
            // children write 1, 2, child one's fields, then child two's fields.
            if (children == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(children.size)
                children.forEach { child ->
                    child.writeToParcel(parcel = this, flags = flags)
                }
            }
            // Stored by enum name and read back with valueOf, which throws if the name matches no
            // constant.
            writeString(type.name)
            writeString(icon)
            writeString(backgroundColor)
            writeStringList(selectedOptions)
            // Same 0/1 presence flag as children, with no count, before the error's own fields.
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                error.writeToParcel(this, flags)
            }
            writeInt(if (forceRedirect) 1 else 0)
        }
    }
}
