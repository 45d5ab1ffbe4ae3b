/*
 * Rebuilds a HeartBeat that crossed the service boundary by handing the parcel to its Parcel
 * constructor.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class HeartBeatCreator implements Parcelable.Creator<HeartBeat> {
	@Override
	public HeartBeat createFromParcel(Parcel in) {
		return new HeartBeat (in);
	}

	@Override
	public HeartBeat[] newArray(int size) {
		return new HeartBeat[size];
	}
}
