/*
 * A snapshot of a playing playlist for AIDL: session id and position as longs, then the playlist
 * name, then the current Audio as a nested Parcelable.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Audio;

/**
 * 播放音乐实况快照信息
 */
public class PlayingPlaylistInfo implements Parcelable, AidlMessage {
    // 播放服务会话编号
    public long sessionId = 0;
    // 总长度
    public long positionMs = 0;

    // 当前播放音乐对象
    public Audio currentAudio = null;
    // playlist name
    public String playlistName = null;

    public PlayingPlaylistInfo() {
    }

    public PlayingPlaylistInfo(Parcel in) {
        sessionId = in.readLong();
        positionMs = in.readLong();
        // On the wire playlistName comes before currentAudio, which differs from the order of the
        // field declarations; reads must follow the write order, not the declaration order.
        playlistName = in.readString();
        currentAudio = in.readParcelable(Audio.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayingPlaylistInfo> CREATOR = new PlayingPlaylistInfoCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeLong(positionMs);
        dest.writeString(playlistName);
        dest.writeParcelable(currentAudio, flags);
    }
}
