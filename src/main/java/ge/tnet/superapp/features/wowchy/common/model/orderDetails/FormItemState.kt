/*
 * Flattens a pair of Change values into a Parcel, enabled first and disabled second, and rebuilds
 * them in that same order.
 */
package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable

/**
 * Class used to set which [FormItem] items should be enabled and which should be disabled
 */
data class FormItemState(
    val enabled: Change,
    val disabled: Change
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel because a Parcel has no field tags, so swapping
        // these two lines would swap enabled and disabled on restore.
        enabled.writeToParcel(out, flags)
        disabled.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormItemState> {
        override fun createFromParcel(parcel: Parcel): FormItemState {
            return FormItemState(
                enabled = Change.createFromParcel(parcel),
                disabled = Change.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FormItemState?> = arrayOfNulls(size)

    }
}
