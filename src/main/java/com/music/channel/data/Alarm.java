/*
 * Alarm settings as a parcelable media item. Id, time, repeat rule, trigger time, enabled flag,
 * label, ringtone, sound and volume travel through a Parcel. The Parcel constructor reads them
 * back in the exact order writeToParcel writes them, with enabled stored as int 1 or 0.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Alarm extends MediaItem implements Parcelable {
	public long alarmId = -1;
	public String time = null;
	public String repeat = null;
	public long triggerTime = -1;
	public boolean enabled = false;
	public String label = null;
	public String ringtone = null;
	public String sound = null;
	public int volume = 0; 
	public String extra = null;

	public Alarm() {
		
	}
	
	/**
	 * The read order must match writeToParcel; extra and the inherited title, path, subtitle and
	 * type are not parceled, so they keep defaults.
	 */
	public Alarm(Parcel in) {
		alarmId = in.readLong();
		time = in.readString();
		repeat = in.readString();
		triggerTime = in.readLong();
		enabled = in.readInt() != 0;
		label = in.readString();
		ringtone = in.readString();
		sound = in.readString();
		volume = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(alarmId);
		dest.writeString(time);
		dest.writeString(repeat);
		dest.writeLong(triggerTime);
		dest.writeInt((enabled ? 1 : 0));
		dest.writeString(label);
		dest.writeString(ringtone);
		dest.writeString(sound);
		dest.writeInt(volume);
	}
	
	public static final Parcelable.Creator<Alarm> CREATOR = new AlarmCreator(); 

}
