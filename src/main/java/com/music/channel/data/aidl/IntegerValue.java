package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One int carried across the service boundary; like LongValue it starts at -1.
 */
public class IntegerValue implements Parcelable, AidlMessage {
    public int value = -1;

    public IntegerValue() {
    }

    public IntegerValue(Parcel in) {
        value = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegerValue> CREATOR = new IntegerValueCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
