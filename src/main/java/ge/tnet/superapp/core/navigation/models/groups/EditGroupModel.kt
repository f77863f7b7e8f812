/*
 * Carries the data of a group being edited as a Parcelable. writeToParcel writes each field in a
 * fixed order, and Creator.createFromParcel reads them back in that same order. GroupsType is
 * written inline through its own writeToParcel and read through its CREATOR, while image goes
 * through writeParcelable and readParcelable. A Parcel holds no field names, so both methods must
 * change together.
 */
package ge.tnet.superapp.core.navigation.models.groups

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType

data class EditGroupModel(
    val id: String,
    val type: GroupsType,
    val title: String,
    val hasCustomCover: Boolean?,
    val backgroundColor: String?,
    val image: ImageModel?,
    val isDebt: Boolean,
    val displayText: String,
    val debt: String
) :
    Parcelable {
    class Creator : Parcelable.Creator<EditGroupModel> {
        override fun createFromParcel(parcel: Parcel): EditGroupModel {
            // The non-null strings id, title, displayText and debt use !!, so a parcel holding
            // null for any of them throws NullPointerException.
            return EditGroupModel(
                id = parcel.readString()!!,
                type = GroupsType.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                hasCustomCover = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                backgroundColor = parcel.readString(),
                image = parcel.readParcelable(EditGroupModel::class.java.classLoader),
                isDebt = parcel.readInt() != 0,
                displayText = parcel.readString()!!,
                debt = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EditGroupModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditGroupModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        type.writeToParcel(parcel, flags)
        parcel.writeString(title)
        when (hasCustomCover) {
            true -> {
                parcel.writeInt(1)
                parcel.writeInt(1)
            }

            false -> {
                parcel.writeInt(1)
                parcel.writeInt(0)
            }

            null -> parcel.writeInt(0)
        }
        parcel.writeString(backgroundColor)
        parcel.writeParcelable(image, flags)
        parcel.writeInt(if (isDebt) 1 else 0)
        parcel.writeString(displayText)
        parcel.writeString(debt)
    }
}
