/*
 * Rebuilds AddToQueue objects from a Parcel through the Parcel constructor and creates AddToQueue
 * arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AddToQueueCreator implements Parcelable.Creator<AddToQueue> {
    public AddToQueue createFromParcel(Parcel in) {
        return new AddToQueue(in);
    }

    public AddToQueue[] newArray(int size) {
        return new AddToQueue[size];
    }
}
