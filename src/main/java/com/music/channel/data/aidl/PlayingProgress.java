package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Duration and position of the playing track, in seconds.
 */
public class PlayingProgress implements Parcelable, AidlMessage {
    // track duration
    public int duration = 0;
    // relative position
    public int position = 0;

    public PlayingProgress() {
    }

    /**
     * Reads duration, then position, as writeToParcel writes them.
     */
    public PlayingProgress(Parcel in) {
        duration = in.readInt();
        position = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayingProgress> CREATOR = new PlayingProgressCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeInt(position);
    }
}
