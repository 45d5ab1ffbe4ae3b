/*
 * Lets Android unparcel StorageDeviceList: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageDeviceListCreator implements Parcelable.Creator<StorageDeviceList> {
	@Override
	public StorageDeviceList createFromParcel(Parcel in) {
		return new StorageDeviceList (in);
	}

	@Override
	public StorageDeviceList[] newArray(int size) {
		return new StorageDeviceList[size];
	}
}
