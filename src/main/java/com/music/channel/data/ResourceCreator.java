/*
 * Rebuilds a Resource from a Parcel through its Parcel constructor and creates typed Resource
 * arrays for the Parcelable framework.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ResourceCreator implements Parcelable.Creator<Resource> {
    public Resource createFromParcel(Parcel in) {
        return new Resource(in);
    }

    public Resource[] newArray(int size) {
        return new Resource[size];
    }
}
