/*
 * Rebuilds AlbumOrRadioList objects from a Parcel through the Parcel constructor and creates
 * AlbumOrRadioList arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumOrRadioListCreator implements Parcelable.Creator<AlbumOrRadioList> {
    public AlbumOrRadioList createFromParcel(Parcel in) {
        return new AlbumOrRadioList(in);
    }

    public AlbumOrRadioList[] newArray(int size) {
        return new AlbumOrRadioList[size];
    }
}
