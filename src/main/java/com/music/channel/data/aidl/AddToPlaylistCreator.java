/*
 * Rebuilds AddToPlaylist objects from a Parcel through the Parcel constructor and creates
 * AddToPlaylist arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AddToPlaylistCreator implements Parcelable.Creator<AddToPlaylist> {
    public AddToPlaylist createFromParcel(Parcel in) {
        return new AddToPlaylist(in);
    }

    public AddToPlaylist[] newArray(int size) {
        return new AddToPlaylist[size];
    }
}
