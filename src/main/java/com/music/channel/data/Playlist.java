/*
 * Playlist media item that is parcelable and an AidlMessage. It parcels title, path, type3,
 * creation time, cover, description and owner fields. getUri turns a PL-prefixed title into a
 * system playlist URI.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.music.channel.data.aidl.AidlMessage;

public class Playlist extends MediaItem implements Parcelable, AidlMessage {
	public int type3 = 0;
	public long createTime = 0;
	public String cover = null;
	public String description = null;
	public String owner = null;
	public String ownerName = null;
	public int sortType = -1;
	public boolean isPublic = false;
	public boolean isEnabled = true;
	public long updateTime = -1; 
	public long playCount = -1;
	
	public Playlist() {
		
	}

	/**
	 * subtitle, type, sortType, the two flags, updateTime and playCount are not parceled and keep
	 * their defaults.
	 */
	public Playlist(Parcel in) {
		title = in.readString();
		path = in.readString();
		type3 = in.readInt();
		createTime = in.readLong();
		cover = in.readString();
		description = in.readString();
		owner = in.readString();
		ownerName = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getUri() {
		if (title != null) {
			// The title needs exactly two colon-separated parts with PL first. PL:42 gives id 42,
			// while PL:4:2 or a null title fall through to an empty string.
			String[] cpId = title.split(":");
			if (cpId != null && cpId.length == 2 && "PL".equals(cpId[0])) {
				return "x-mi://sys/playlist?id=" + cpId[1];
			}
		}
		return "";
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(path);
		dest.writeInt(type3);
		dest.writeLong(createTime);
		dest.writeString(cover);
		dest.writeString(description);
		dest.writeString(owner);
		dest.writeString(ownerName);
	}
	
	public static final Parcelable.Creator<Playlist> CREATOR = new PlaylistCreator(); 
}
