package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Artist by handing the parcel to its Parcel constructor.
 */
final class ArtistCreator implements Parcelable.Creator<Artist> {
	@Override
	public Artist createFromParcel(Parcel in) {
		return new Artist(in);
	}

	@Override
	public Artist[] newArray(int size) {
		return new Artist[size];
	}
}
