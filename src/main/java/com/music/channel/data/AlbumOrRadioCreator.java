/*
 * Parcelable creator that rebuilds AlbumOrRadio through its Parcel constructor and allocates typed
 * arrays of the requested size.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AlbumOrRadioCreator implements Parcelable.Creator<AlbumOrRadio> {

	@Override
	public AlbumOrRadio createFromParcel(Parcel source) {
		return new AlbumOrRadio(source);
	}

	@Override
	public AlbumOrRadio[] newArray(int size) {
		return new AlbumOrRadio[size];
	}

}
