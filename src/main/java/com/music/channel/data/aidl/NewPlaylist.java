package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The speaker's answer to creating a playlist. name is the assigned object id (a Playlist's
 * title) and createTime the new update id (a Playlist's createTime).
 */
public class NewPlaylist implements Parcelable, AidlMessage {
    // tracks added on creation
    public long numTracksAdded = 0;
    // new length of the playlist list
    public long newLength = 0;
    // assigned object id
    public String name = null;
    // new update id
    public long createTime = 0;

    public NewPlaylist() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public NewPlaylist(Parcel in) {
        numTracksAdded = in.readLong();
        newLength = in.readLong();
        name = in.readString();
        createTime = in.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewPlaylist> CREATOR = new NewPlaylistCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(numTracksAdded);
        dest.writeLong(newLength);
        dest.writeString(name);
        dest.writeLong(createTime);
    }
}
