/*
 * Carries one parsed "state" answer between processes as a Parcelable. The Parcel constructor must
 * read in exactly the order writeToParcel writes: five strings, two longs, a string, two ints, two
 * strings. If the two sides differ, every later field is read shifted.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The speaker's state from one "state" request: what plays, from where, and the AUX and USB
 * status. Times are in seconds.
 */
public class SystemState implements Parcelable, AidlMessage {
    /**
     * Each string field defaults to null, and Parcel's writeString and readString carry a null
     * through as null.
     */
    public String currentState = null;
    public String playMode = null;
    public String transportChannel = null;
    public String playlistSyncIndex = null;
    public String playlistTransportUri = null;
    public long trackIndex = 0;
    public long trackNumber = 0;
    public String trackUri = null;
    public int relTime = 0;
    public int trackDuration = 0;
    public String auxStatus = null;
    public String usbStatus = null;

    public SystemState() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public SystemState(Parcel in) {
        currentState = in.readString();
        playMode = in.readString();
        transportChannel = in.readString();
        playlistSyncIndex = in.readString();
        playlistTransportUri = in.readString();
        // trackIndex and trackNumber travel as 8-byte longs and relTime and trackDuration as ints.
        // Changing a field's type means changing the matching write call too.
        trackIndex = in.readLong();
        trackNumber = in.readLong();
        trackUri = in.readString();
        relTime = in.readInt();
        trackDuration = in.readInt();
        auxStatus = in.readString();
        usbStatus = in.readString();
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SystemState> CREATOR = new SystemStateCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentState);
        dest.writeString(playMode);
        dest.writeString(transportChannel);
        dest.writeString(playlistSyncIndex);
        dest.writeString(playlistTransportUri);
        dest.writeLong(trackIndex);
        dest.writeLong(trackNumber);
        dest.writeString(trackUri);
        dest.writeInt(relTime);
        dest.writeInt(trackDuration);
        dest.writeString(auxStatus);
        dest.writeString(usbStatus);
    }
}
