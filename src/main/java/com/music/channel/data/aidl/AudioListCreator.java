/*
 * Rebuilds AudioList objects from a Parcel through the Parcel constructor and creates AudioList
 * arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioListCreator implements Parcelable.Creator<AudioList> {
    public AudioList createFromParcel(Parcel in) {
        return new AudioList(in);
    }

    public AudioList[] newArray(int size) {
        return new AudioList[size];
    }
}
