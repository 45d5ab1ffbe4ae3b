/*
 * Lets Android unparcel PlaylistListState: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaylistListStateCreator implements Parcelable.Creator<PlaylistListState> {
	@Override
	public PlaylistListState createFromParcel(Parcel in) {
		return new PlaylistListState (in);
	}

	@Override
	public PlaylistListState[] newArray(int size) {
		return new PlaylistListState[size];
	}
}
