/*
 * Lets Android unparcel PlayingProgress: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayingProgressCreator implements Parcelable.Creator<PlayingProgress> {
	@Override
	public PlayingProgress createFromParcel(Parcel in) {
		return new PlayingProgress (in);
	}

	@Override
	public PlayingProgress[] newArray(int size) {
		return new PlayingProgress[size];
	}
}
