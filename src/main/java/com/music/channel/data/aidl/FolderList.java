/*
 * Carries one page of Folder objects over AIDL with offset, limit and total; the three longs are
 * written first, then the typed folder list, and read back in the same order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Folder;

import java.util.ArrayList;

public class FolderList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载文件数量限制
    public long limit = 0;
    // 歌曲总数统计
    public long total = -1;
    public ArrayList<Folder> folders = new ArrayList<Folder>();

    public FolderList() {
    }

    public FolderList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        // Fills the folders list created by the field initializer, using Folder.CREATOR to rebuild
        // each element.
        in.readTypedList(folders, Folder.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FolderList> CREATOR = new FolderListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(folders);
    }
}
