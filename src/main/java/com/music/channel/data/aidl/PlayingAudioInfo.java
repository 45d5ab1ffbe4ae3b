/*
 * A playback snapshot sent over AIDL: session id, position and update time as three longs,
 * followed by the current Audio as a nested Parcelable.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Audio;

/**
 * 播放音乐实况快照信息
 */
public class PlayingAudioInfo implements Parcelable, AidlMessage {
    // 播放服务会话编号
    public long sessionId = -1;
    // 总长度
    public long positionMs = -1;
    //updated at
    public long updatedAt = -1;

    // 当前播放音乐对象
    public Audio currentAudio = null;

    public PlayingAudioInfo() {
    }

    public PlayingAudioInfo(Parcel in) {
        sessionId = in.readLong();
        positionMs = in.readLong();
        updatedAt = in.readLong();
        // readParcelable needs a class loader that can find Audio; a null currentAudio written by
        // writeParcelable comes back as null.
        currentAudio = in.readParcelable(Audio.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlayingAudioInfo> CREATOR = new PlayingAudioInfoCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeLong(positionMs);
        dest.writeLong(updatedAt);
        dest.writeParcelable(currentAudio, flags);
    }
}
