/*
 * Rebuilds a PlaylistList through its Parcel constructor and allocates PlaylistList arrays for
 * Android's Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaylistListCreator implements Parcelable.Creator<PlaylistList> {
	@Override
	public PlaylistList createFromParcel(Parcel in) {
		return new PlaylistList (in);
	}

	@Override
	public PlaylistList[] newArray(int size) {
		return new PlaylistList[size];
	}
}
