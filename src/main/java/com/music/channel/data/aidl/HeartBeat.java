/*
 * Carries a sent time, a received time and a sequence number through a Parcel as three longs, read
 * back in the order they were written.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartBeat implements Parcelable, AidlMessage {
    // 发出时间
    public long sentAt = 0;
    // 到达时间
    public long receivedAt = 0;
    // 序列
    public long sequence = 0;

    public HeartBeat() {
    }

    /**
     * Read order must match writeToParcel exactly: sentAt, then receivedAt, then sequence.
     */
    public HeartBeat(Parcel in) {
        sentAt = in.readLong();
        receivedAt = in.readLong();
        sequence = in.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HeartBeat> CREATOR = new HeartBeatCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sentAt);
        dest.writeLong(receivedAt);
        dest.writeLong(sequence);
    }
}
