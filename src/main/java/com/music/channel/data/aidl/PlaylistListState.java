package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the speaker stands in its playlist list: how many playlists, which one plays.
 */
public class PlaylistListState implements Parcelable, AidlMessage {
    // number of playlists
    public long count = 0;
    // index of the playing playlist
    public long currentIndex = 0;
    // the playing playlist
    public String playlistTransportUri = null;

    public PlaylistListState() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public PlaylistListState(Parcel in) {
        count = in.readLong();
        currentIndex = in.readLong();
        playlistTransportUri = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlaylistListState> CREATOR = new PlaylistListStateCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(count);
        dest.writeLong(currentIndex);
        dest.writeString(playlistTransportUri);
    }
}
