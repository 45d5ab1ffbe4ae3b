/*
 * Rebuilds an IntegerValue through its Parcel constructor and allocates IntegerValue arrays for
 * Android's Parcelable unparcelling.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class IntegerValueCreator implements Parcelable.Creator<IntegerValue> {
	@Override
	public IntegerValue createFromParcel(Parcel in) {
		return new IntegerValue (in);
	}

	@Override
	public IntegerValue[] newArray(int size) {
		return new IntegerValue[size];
	}
}
