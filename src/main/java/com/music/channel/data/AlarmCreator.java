package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Alarm by handing the parcel to its Parcel constructor.
 */
final class AlarmCreator implements Parcelable.Creator<Alarm> {
	@Override
	public Alarm createFromParcel(Parcel in) {
		return new Alarm(in);
	}

	@Override
	public Alarm[] newArray(int size) {
		return new Alarm[size];
	}
}
