// Stand-in for Play services' internal Parcelable creator (merged dispatcher; kind 13); no app job reaches it.
package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable.Creator {
    public a_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Always null, unlike a Play services creator, which reads an object from the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
