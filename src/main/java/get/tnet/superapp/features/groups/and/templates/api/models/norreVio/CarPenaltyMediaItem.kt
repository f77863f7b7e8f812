/*
 * Carries an id, a url, an optional type and an ImageSizeModel size. Moshi can read it from JSON,
 * and it travels between Android components as a Parcelable. writeToParcel and CREATOR must use
 * the same field order, and equals, hashCode and toString all cover the same four fields.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import android.os.Parcel
import android.os.Parcelable

import ge.tnet.superapp.core.api.model.image.ImageSizeModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarPenaltyMediaItem(
    val id : String,
    val url : String,
    val type : String?,
    val size : ImageSizeModel
) : Parcelable{


    /**
     * Size is written third, before type, and createFromParcel depends on exactly this order. A
     * null type is written as a null string and comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeParcelable(size, flags)
        out.writeString(type)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarPenaltyMediaItem) return false
        return id == other.id && url == other.url && size == other.size && type == other.type
    }

    /**
     * Folds the fields in the order equals compares them, using 31 as the multiplier, with a null
     * type adding 0, so equal items give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CarPenaltyMediaItem(id=$id, url=$url, size=$size, type=$type)"

    companion object CREATOR : Parcelable.Creator<CarPenaltyMediaItem> {
        /**
         * id, url and size are always written non-null, so the !! assertions can only fail on a
         * parcel that writeToParcel did not produce.
         */
        override fun createFromParcel(parcel: Parcel): CarPenaltyMediaItem {
            // Read in the order written by writeToParcel: id, url, size, type
            return CarPenaltyMediaItem(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                size = parcel.readParcelable<ImageSizeModel>(CarPenaltyMediaItem::class.java.classLoader)!!,
                type = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<CarPenaltyMediaItem?> {
            return arrayOfNulls(size)
        }
    }

}
