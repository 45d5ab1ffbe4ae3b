/*
 * Lets Android unparcel PlayingAudioInfo: createFromParcel calls its Parcel constructor, and
 * newArray allocates typed arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayingAudioInfoCreator implements Parcelable.Creator<PlayingAudioInfo> {
	@Override
	public PlayingAudioInfo createFromParcel(Parcel in) {
		return new PlayingAudioInfo (in);
	}

	@Override
	public PlayingAudioInfo[] newArray(int size) {
		return new PlayingAudioInfo[size];
	}
}
