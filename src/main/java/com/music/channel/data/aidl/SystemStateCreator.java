/*
 * Rebuilds SystemState objects from a Parcel through the Parcel constructor and creates
 * SystemState arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class SystemStateCreator implements Parcelable.Creator<SystemState> {
    public SystemState createFromParcel(Parcel in) {
        return new SystemState(in);
    }

    public SystemState[] newArray(int size) {
        return new SystemState[size];
    }
}
