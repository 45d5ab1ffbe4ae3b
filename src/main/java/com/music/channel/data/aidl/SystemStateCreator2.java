package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor must read fields in the order they were written.
 */
final class SystemStateCreator2 implements Parcelable.Creator<SystemState> {
	@Override
	public SystemState createFromParcel(Parcel in) {
		return new SystemState (in);
	}

	@Override
	public SystemState[] newArray(int size) {
		return new SystemState[size];
	}
}
