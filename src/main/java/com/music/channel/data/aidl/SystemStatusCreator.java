/*
 * Rebuilds SystemStatus objects from a Parcel through the Parcel constructor and creates
 * SystemStatus arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class SystemStatusCreator implements Parcelable.Creator<SystemStatus> {
    public SystemStatus createFromParcel(Parcel in) {
        return new SystemStatus(in);
    }

    public SystemStatus[] newArray(int size) {
        return new SystemStatus[size];
    }
}
