package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Audio;

/**
 * The speaker's play state from an AVTransport LastChange event.
 */
public class PlayState implements Parcelable, AidlMessage {
    // TransportState: PLAYING, PAUSED_PLAYBACK, STOPPED, TRANSITIONING
    public String transportState = null;
    // CurrentPlayMode
    public String currentPlayMode = null;
    // NumberOfTracks
    public int numberOfTracks = 0;
    // CurrentTrack, the playing index
    public int currentTrack = 0;
    // RelativeTimePosition in seconds
    public int relativeTimePosition = 0;
    // CurrentTrackDuration in seconds
    public int currentTrackDuration = 0;
    // mi:Transport: PLAYLIST, AVT or ONETIME
    public String transport = null;
    // mi:playlist_transport_uri, the playing playlist
    public String playlistTransportUri = null;
    // CurrentTrackMetaData
    public Audio currentAudio = null;

    public PlayState() {
    }

    /**
     * Reads the fields in writeToParcel's order; a null currentAudio comes back as null.
     */
    public PlayState(Parcel in) {
        transportState = in.readString();
        currentPlayMode = in.readString();
        numberOfTracks = in.readInt();
        currentTrack = in.readInt();
        relativeTimePosition = in.readInt();
        currentTrackDuration = in.readInt();
        transport = in.readString();
        playlistTransportUri = in.readString();
        currentAudio = in.readParcelable(Audio.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayState> CREATOR = new PlayStateCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transportState);
        dest.writeString(currentPlayMode);
        dest.writeInt(numberOfTracks);
        dest.writeInt(currentTrack);
        dest.writeInt(relativeTimePosition);
        dest.writeInt(currentTrackDuration);
        dest.writeString(transport);
        dest.writeString(playlistTransportUri);
        dest.writeParcelable(currentAudio, flags);
    }
}
