package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Folder by handing the parcel to its Parcel constructor.
 */
final class FolderCreator implements Parcelable.Creator<Folder> {
	@Override
	public Folder createFromParcel(Parcel in) {
		return new Folder(in);
	}

	@Override
	public Folder[] newArray(int size) {
		return new Folder[size];
	}
}
