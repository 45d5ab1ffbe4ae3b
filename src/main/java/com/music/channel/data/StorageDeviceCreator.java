/*
 * Lets Android unmarshal StorageDevice objects: createFromParcel calls the StorageDevice Parcel
 * constructor and newArray allocates an array of the requested size.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageDeviceCreator implements Parcelable.Creator<StorageDevice> {
    public StorageDevice createFromParcel(Parcel in) {
        return new StorageDevice(in);
    }

    public StorageDevice[] newArray(int size) {
        return new StorageDevice[size];
    }
}
