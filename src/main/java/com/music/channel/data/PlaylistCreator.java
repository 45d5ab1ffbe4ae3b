/*
 * Rebuilds a Playlist from a Parcel through its Parcel constructor and creates typed Playlist
 * arrays for the Parcelable framework.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaylistCreator implements Parcelable.Creator<Playlist> {
    public Playlist createFromParcel(Parcel in) {
        return new Playlist(in);
    }

    public Playlist[] newArray(int size) {
        return new Playlist[size];
    }
}
