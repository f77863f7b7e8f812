package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Trigger

/**
 * It is a radio group item of a radio group form item.
 * @param dataKey the input value associated with this radio group item.
 * @param value title of the radio button. text to display on the screen
 * @param isSelected whether this radio button is selected at the first place
 * @param imageUrl image url
 * @param previewUrl preview url for the image to be displayed
 * @param iconUrl icon url for this radio button
 * @param triggers list of items to be enabled or disabled
 */
data class RadioGroupItem(
    val id: String,
    val dataKey: String,
    val value: String,
    val isSelected: Boolean,
    val imageUrl: String,
    val previewUrl: String,
    val iconUrl: String,
    val triggers: List<Trigger>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(dataKey)
        out.writeString(value)
        // Boolean stored as 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(imageUrl)
        out.writeString(previewUrl)
        out.writeString(iconUrl)
        // The count precedes the triggers, which are written inline. Each must be read back with
        // Trigger.CREATOR.createFromParcel, in the same order.
        out.writeInt(triggers.size)
        triggers.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RadioGroupItem> {
        override fun createFromParcel(parcel: Parcel): RadioGroupItem {
            // Read order mirrors writeToParcel: id, dataKey, value, isSelected, imageUrl,
            // previewUrl, iconUrl, trigger count, triggers.
            val id = parcel.readString()!!
            val dataKey = parcel.readString()!!
            val value = parcel.readString()!!
            val isSelected = parcel.readInt() != 0
            val imageUrl = parcel.readString()!!
            val previewUrl = parcel.readString()!!
            val iconUrl = parcel.readString()!!
            val numberOfTriggers = parcel.readInt()
            val triggers = ArrayList<Trigger>(numberOfTriggers)
            for (i in 0 until numberOfTriggers) {
                triggers.add(Trigger.CREATOR.createFromParcel(parcel))
            }
            // Named arguments matter here because value and dataKey are both String, so swapping
            // them positionally would still compile.
            return RadioGroupItem(
                id,
                value = value,
                dataKey = dataKey,
                isSelected = isSelected,
                imageUrl = imageUrl,
                previewUrl = previewUrl,
                iconUrl = iconUrl,
                triggers = triggers
            )
        }

        override fun newArray(size: Int): Array<RadioGroupItem?> = arrayOfNulls(size)
    }
}
