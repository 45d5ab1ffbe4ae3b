/*
 * Carries one page of AlbumOrRadio items over AIDL together with its offset, limit and total;
 * these are written as three longs, followed by the typed item list.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.AlbumOrRadio;

import java.util.ArrayList;

// 音乐列表对象
public class AlbumOrRadioList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载音乐数量限制
    public long limit = 0;
    // 歌曲总数统计
    public long total = -1;
    public ArrayList<AlbumOrRadio> items = new ArrayList<AlbumOrRadio>();

    public AlbumOrRadioList() {
    }

    public AlbumOrRadioList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        // Must come after the three longs to match writeToParcel; it fills the items list already
        // created by the field initializer, using AlbumOrRadio.CREATOR for each element.
        in.readTypedList(items, AlbumOrRadio.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlbumOrRadioList> CREATOR = new AlbumOrRadioListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(items);
    }
}
