/*
 * Lets Android unparcel SoundDeviceList: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class SoundDeviceListCreator implements Parcelable.Creator<SoundDeviceList> {
	@Override
	public SoundDeviceList createFromParcel(Parcel in) {
		return new SoundDeviceList (in);
	}

	@Override
	public SoundDeviceList[] newArray(int size) {
		return new SoundDeviceList[size];
	}
}
