/*
 * Parcelable type with no state of its own: the constructor passes null to the base, and CREATOR
 * supplies instances when unparcelling.
 */
package app.parcel;

import android.os.Parcelable;

import base.ParcelableBase;

public final class ParcelableItem extends ParcelableBase {
    protected ParcelableItem() {
        super(null);
    }

    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableItemCreator();
}
