/*
 * Names the modes in which a template screen can open, each with a flag that tells whether it
 * edits. A Parcel carries the mode as its constant name.
 */
package ge.tnet.superapp.core.navigation.models.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * isEditMode defaults to false, so only EDIT, EDIT_FROM_GROUPS_AND_TEMPLATES, EDIT_FROM_GROUP and
 * EDIT_FROM_SEARCH return true.
 */
enum class ManageTemplateModeType(val isEditMode: Boolean = false): Parcelable {
    CREATE,
    EDIT(true),
    VIEW,
    CREATE_FROM_GROUPS_AND_TEMPLATES,
    VIEW_FROM_GROUPS_AND_TEMPLATES,
    EDIT_FROM_GROUPS_AND_TEMPLATES(true),
    VIEW_FROM_GROUP,
    EDIT_FROM_GROUP(true),
    CREATE_FROM_GROUP,
    VIEW_FROM_SEARCH,
    EDIT_FROM_SEARCH(true);
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written; isEditMode comes back from the constant that valueOf finds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<ManageTemplateModeType> {
        override fun createFromParcel(parcel: Parcel): ManageTemplateModeType {
            return ManageTemplateModeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ManageTemplateModeType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManageTemplateModeType> = Creator()
    }
}
