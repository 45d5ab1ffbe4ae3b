/*
 * Carries one page of StorageDevice objects over AIDL with offset, limit and total; the three
 * longs are written first, then the typed device list, and read back in that order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.StorageDevice;

import java.util.ArrayList;

public class StorageDeviceList implements Parcelable, AidlMessage {
    // 当前起始位置
    public long offset = 0;
    // 分步加载音乐数量限制
    public long limit = 0;
    // 歌曲总数统计
    public long total = -1;
    /**
     * Starts as an empty list, and the Parcel constructor fills this same list.
     */
    public ArrayList<StorageDevice> storageDevices = new ArrayList<StorageDevice>();

    public StorageDeviceList() {
    }

    public StorageDeviceList(Parcel in) {
        offset = in.readLong();
        limit = in.readLong();
        total = in.readLong();
        // Must follow the three longs to match writeToParcel, and uses StorageDevice.CREATOR for
        // each element.
        in.readTypedList(storageDevices, StorageDevice.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StorageDeviceList> CREATOR = new StorageDeviceListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(offset);
        dest.writeLong(limit);
        dest.writeLong(total);
        dest.writeTypedList(storageDevices);
    }
}
