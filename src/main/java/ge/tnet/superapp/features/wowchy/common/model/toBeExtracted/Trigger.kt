/*
 * Groups a key, an action and a value into one parcelable trigger; writeToParcel and the Parcel
 * constructor both hand off to the three parts in the same fixed order.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

data class Trigger(
    val key: TriggerKey,
    val action: TriggerAction,
    val value: TriggerValue,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TriggerKey.CREATOR.createFromParcel(parcel),
        TriggerAction.CREATOR.createFromParcel(parcel),
        TriggerValue.CREATOR.createFromParcel(parcel)
    )

    /**
     * No tags separate the parts: Trigger(ANALYTICS_EVENT, CLICK, TriggerValue("x")) becomes just
     * the strings ANALYTICS_EVENT, CLICK and x, so reordering these calls breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        key.writeToParcel(parcel, flags)
        action.writeToParcel(parcel, flags)
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Trigger> {
                override fun createFromParcel(parcel: Parcel) = Trigger(parcel)

                override fun newArray(size: Int) = Array<Trigger?>(size) { null }
            }
    }
}
