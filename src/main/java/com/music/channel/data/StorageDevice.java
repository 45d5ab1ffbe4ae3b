/*
 * Storage device media item that parcels title, path, subtitle, type, label and type4, read back
 * in the order writeToParcel writes them.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageDevice extends MediaItem implements Parcelable {
	public String label = null;
	public int type4 = 0;

	public StorageDevice() {
		
	}

	/**
	 * The field order here must stay identical to writeToParcel or values land in the wrong
	 * fields.
	 */
	public StorageDevice(Parcel in) {
		title = in.readString();
		path = in.readString();
		subtitle = in.readString();
		type = in.readInt();
		label = in.readString();
		type4 = in.readInt();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(path);
		dest.writeString(subtitle);
		dest.writeInt(type);
		dest.writeString(label);
		dest.writeInt(type4);
	}
	
	public static final Parcelable.Creator<StorageDevice> CREATOR = new StorageDeviceCreator(); 
}
