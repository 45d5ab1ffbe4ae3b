/*
 * Rebuilds ArtistList objects from a Parcel through the Parcel constructor and creates ArtistList
 * arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ArtistListCreator implements Parcelable.Creator<ArtistList> {
    public ArtistList createFromParcel(Parcel in) {
        return new ArtistList(in);
    }

    public ArtistList[] newArray(int size) {
        return new ArtistList[size];
    }
}
