/*
 * An identified action carrying a filter group section, an optional price range and a flag, made
 * Parcelable by hand. writeToParcel and the Parcel constructor must use the same order: section
 * first, then a 0/1 presence marker followed by the range when present, then the flag as an int.
 */
package filterevents

import android.os.Parcel
import android.os.Parcelable
import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.PriceRange

data class FilterBottomSheetSubmitted(val filterGroupSection: FilterGroupSection, val priceRange: PriceRange?, val receiveOnlyInFiltersScreen: Boolean) :
    IdentifiedAction(actionId = "FilterBottomSheetSubmitted"), Parcelable {
    /**
     * A marker of 0 means no price range follows. Any nonzero flag value reads as true.
     */
    constructor(parcel: Parcel) : this(
        FilterGroupSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PriceRange.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filterGroupSection.writeToParcel(parcel, flags)
        if (priceRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRange.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (receiveOnlyInFiltersScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable creator. newArray returns an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<FilterBottomSheetSubmitted> {
        override fun createFromParcel(parcel: Parcel): FilterBottomSheetSubmitted {
            return FilterBottomSheetSubmitted(parcel)
        }

        override fun newArray(size: Int): Array<FilterBottomSheetSubmitted?> {
            return arrayOfNulls(size)
        }
    }
}
