package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable that only ResourceCreator names; it carries no fields.
 */
public class Resource implements Parcelable {
	public Resource() {
	}

	public Resource(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<Resource> CREATOR = new ResourceCreator();
}
