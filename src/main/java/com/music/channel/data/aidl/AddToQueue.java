/*
 * Carries a source id, a target id and a position across AIDL, written and read back as three
 * longs in a fixed order.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class AddToQueue implements Parcelable, AidlMessage {
    // 来自界面何处
    public long sourceId = 0;
    // 去往界面何处
    public long targetId = 0;
    // 触摸屏幕坐标位置
    public long position = 0;

    public AddToQueue() {
    }

    public AddToQueue(Parcel in) {
        sourceId = in.readLong();
        targetId = in.readLong();
        position = in.readLong();
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddToQueue> CREATOR = new AddToQueueCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sourceId);
        dest.writeLong(targetId);
        dest.writeLong(position);
    }
}
