/*
 * Rebuilds a PlayState through its Parcel constructor and allocates PlayState arrays for Android's
 * Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayStateCreator implements Parcelable.Creator<PlayState> {
	@Override
	public PlayState createFromParcel(Parcel in) {
		return new PlayState (in);
	}

	@Override
	public PlayState[] newArray(int size) {
		return new PlayState[size];
	}
}
