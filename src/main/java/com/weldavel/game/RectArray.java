/*
 * Parcels an array of Rect: writeToParcel writes it as a typed array and the Parcel constructor
 * rebuilds it with Rect.CREATOR in the same order.
 */
package com.weldavel.game;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

public class RectArray implements Parcelable {

    public static final Creator<RectArray> CREATOR = new com.google.android.gms.common.server.a_2(13);
    final Rect[] rects;

    public RectArray(Rect[] rects) {
        this.rects = rects;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedArray(this.rects, flags);
    }

    public RectArray(Parcel parcel) {
        this.rects = parcel.createTypedArray(Rect.CREATOR);
    }
}
