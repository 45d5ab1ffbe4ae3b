/*
 * Artist media item that parcels title, path, subtitle, type, avatar URL and album count. The
 * Parcel constructor reads them in the order writeToParcel writes them.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Artist extends MediaItem implements Parcelable {
	public int albumCount = 0;
	public String avatarUrl = null;
	public String alias = null;
	public String genre = null;
	
	public Artist() {
		
	}
	
	/**
	 * alias and genre are not parceled and stay null after reading.
	 */
	public Artist(Parcel in) {
		title = in.readString();
		path = in.readString();
		subtitle = in.readString();
		type = in.readInt();
		avatarUrl = in.readString();
		albumCount = in.readInt();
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
		dest.writeString(avatarUrl);
		dest.writeInt(albumCount);
	}
	
	public static final Parcelable.Creator<Artist> CREATOR = new ArtistCreator(); 
}
