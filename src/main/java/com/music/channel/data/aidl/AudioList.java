/*
 * Carries one page of Audio tracks over AIDL with offset, limit and total; writeToParcel writes
 * the three longs and then the typed track list, and the Parcel constructor reads them in that
 * order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Audio;

import java.util.ArrayList;

// 音乐列表对象
public class AudioList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载音乐数量限制
    public long limit = 0;
    // 歌曲总数统计
    public long total = -1;
    public ArrayList<Audio> tracks = new ArrayList<Audio>();

    public AudioList() {
    }

    public AudioList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        // Fills the tracks list made by the field initializer, using Audio.CREATOR to rebuild each
        // track.
        in.readTypedList(tracks, Audio.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AudioList> CREATOR = new AudioListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(tracks);
    }
}
