/*
 * Rebuilds a SoundDevice through its Parcel constructor and allocates SoundDevice arrays for
 * Android's Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class SoundDeviceCreator implements Parcelable.Creator<SoundDevice> {
	@Override
	public SoundDevice createFromParcel(Parcel in) {
		return new SoundDevice (in);
	}

	@Override
	public SoundDevice[] newArray(int size) {
		return new SoundDevice[size];
	}
}
