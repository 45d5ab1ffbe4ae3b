/*
 * Carries one page of Playlist objects over AIDL with offset, limit and total; the three longs go
 * first, then the typed playlist list, and they are read back in that order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Playlist;

import java.util.ArrayList;

// 类表对象
public class PlaylistList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载数量限制
    public long limit = 0;
    // 全部统计
    public long total = -1;
    public ArrayList<Playlist> playlists = new ArrayList<Playlist>();

    public PlaylistList() {
    }

    public PlaylistList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        // Fills the playlists list already created by the field initializer, using
        // Playlist.CREATOR to rebuild each element.
        in.readTypedList(playlists, Playlist.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlaylistList> CREATOR = new PlaylistListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(playlists);
    }
}
