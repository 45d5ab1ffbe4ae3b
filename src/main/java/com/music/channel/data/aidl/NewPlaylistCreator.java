/*
 * Rebuilds a NewPlaylist through its Parcel constructor and allocates NewPlaylist arrays for
 * Android's Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class NewPlaylistCreator implements Parcelable.Creator<NewPlaylist> {
	@Override
	public NewPlaylist createFromParcel(Parcel in) {
		return new NewPlaylist (in);
	}

	@Override
	public NewPlaylist[] newArray(int size) {
		return new NewPlaylist[size];
	}
}
