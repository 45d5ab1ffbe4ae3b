/*
 * Rebuilds AlarmList objects from a Parcel through the Parcel constructor and creates AlarmList
 * arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AlarmListCreator implements Parcelable.Creator<AlarmList> {
    public AlarmList createFromParcel(Parcel in) {
        return new AlarmList(in);
    }

    public AlarmList[] newArray(int size) {
        return new AlarmList[size];
    }
}
