/*
 * Folder media item that parcels its title, path, subtitle, type, second path and audio count,
 * reading and writing them in matching order.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Folder extends MediaItem implements Parcelable {
	public char initial = 0;
	public String title3 = null;
	public String cover = null;
	public String path2 = null;
	public ArrayList<Audio> audios = null;
	public int audioCount = 0;

	public Folder() {
		
	}

	/**
	 * initial, title3, cover and audios are not parceled; audios stays null after reading.
	 */
	public Folder(Parcel in) {
		title = in.readString();
		path = in.readString();
		subtitle = in.readString();
		type = in.readInt();
		path2 = in.readString();
		audioCount = in.readInt();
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
		dest.writeString(path2);
		dest.writeInt(audioCount);
	}
	
	public static final Parcelable.Creator<Folder> CREATOR = new FolderCreator(); 
}
