/*
 * Carries one page of Artist objects over AIDL with its offset, limit and total; the three longs
 * are written first, then the typed artist list, and read back in that order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Artist;

import java.util.ArrayList;

public class ArtistList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载音乐数量限制
    public long limit = 0;
    // 歌曲总数统计
    public long total = -1;
    /**
     * Starts as an empty list, and the Parcel constructor fills this same list rather than
     * creating a new one.
     */
    public ArrayList<Artist> artists = new ArrayList<Artist>();

    public ArtistList() {
    }

    public ArtistList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        in.readTypedList(artists, Artist.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ArtistList> CREATOR = new ArtistListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(artists);
    }
}
