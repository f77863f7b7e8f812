/*
 * Makes a section with an optional title and description, plus its FormItem list, parcelable. The
 * strings and the item count are written first, then each FormItem is written through
 * writeParcelable, which records its class so the reader can rebuild it.
 */
package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable

/**
 * Section is a list of [FormItem] along with title and description
 * Not every item has title and/or description
 */
data class Section(
    val id: String,
    val title: String?,
    val description: String?,
    val values: List<FormItem>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The title and description may be null; writeString accepts null, and readString returns
        // it unchanged.
        out.writeString(title)
        out.writeString(description)
        out.writeInt(values.size)
        values.forEach { out.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            val id = parcel.readString()!!
            val title = parcel.readString()
            val description = parcel.readString()
            val numberOfValues = parcel.readInt()
            val values = ArrayList<FormItem>(numberOfValues)
            for (i in 0 until numberOfValues) {
                // The !! throws if a null item is read, so the list never holds nulls.
                values.add(parcel.readParcelable(Section::class.java.classLoader)!!)
            }
            return Section(id, title, description, values)
        }

        override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
    }
}
