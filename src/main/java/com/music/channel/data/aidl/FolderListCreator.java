/*
 * Rebuilds a FolderList through its Parcel constructor and allocates FolderList arrays for
 * Android's Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class FolderListCreator implements Parcelable.Creator<FolderList> {
	@Override
	public FolderList createFromParcel(Parcel in) {
		return new FolderList (in);
	}

	@Override
	public FolderList[] newArray(int size) {
		return new FolderList[size];
	}
}
