/*
 * Makes a titled step and its Section list parcelable. writeToParcel writes the id, title and
 * analytics screen name, then a section count, then each Section inline. createFromParcel reads
 * the same sequence and uses the count to know how many Section blocks follow.
 */
package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable

/**
 * It is a wrapper for a list of sections.
 * @param title title of the step
 * @param sections list of section objects of this step
 */
data class OrderDetailStep(
    val id: String,
    val title: String,
    val analyticsScreenName: String,
    val sections: List<Section>
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(analyticsScreenName)
        // The count prefix marks where the list ends; with two sections the Parcel holds 2,
        // followed by two Section blocks.
        out.writeInt(sections.size)
        // Sections go in without a class name, so the reader must call Section.createFromParcel
        // directly.
        sections.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailStep> {
        override fun createFromParcel(parcel: Parcel): OrderDetailStep {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val analyticsScreenName = parcel.readString()!!
            val numberOfSections = parcel.readInt()
            val sections = ArrayList<Section>(numberOfSections)
            for (i in 0 until numberOfSections) {
                sections.add(Section.createFromParcel(parcel))
            }
            return OrderDetailStep(
                id,
                title = title,
                analyticsScreenName = analyticsScreenName,
                sections = sections
            )
        }

        override fun newArray(size: Int): Array<OrderDetailStep?> = arrayOfNulls(size)
    }
}
