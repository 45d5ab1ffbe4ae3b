/*
 * Lets Android unparcel PlayingPlaylistInfo: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayingPlaylistInfoCreator implements Parcelable.Creator<PlayingPlaylistInfo> {
	@Override
	public PlayingPlaylistInfo createFromParcel(Parcel in) {
		return new PlayingPlaylistInfo (in);
	}

	@Override
	public PlayingPlaylistInfo[] newArray(int size) {
		return new PlayingPlaylistInfo[size];
	}
}
