package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Audio by handing the parcel to its Parcel constructor.
 */
final class AudioCreator implements Parcelable.Creator<Audio> {
	@Override
	public Audio createFromParcel(Parcel in) {
		return new Audio(in);
	}

	@Override
	public Audio[] newArray(int size) {
		return new Audio[size];
	}
}
