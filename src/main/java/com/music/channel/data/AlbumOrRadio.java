/*
 * Album or radio entry that can be parceled and turned into a playback URI. The cover getters pick
 * URLs from coverUrls by position. getUri chooses a URI form from type, kind, isRadio and
 * isStream. The Parcel constructor mirrors writeToParcel field for field, with audios going
 * through Audio.CREATOR.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumOrRadio extends MediaItem implements Parcelable {
	public String name = null;
	public String artist = null;
	public String description = null;
	public String subtitle2 = null;
	public ArrayList<String> coverUrls = new ArrayList<String>();
	public long updateTime = 0;
	public long playCount = 0;
	public boolean isRadio = false;
	public boolean isStream = false;
	public String type2 = null;
	public String extraInfo = null;
	public int sortOrder = -1;
	public String url = null;
	public String kind = null;
	public ArrayList<Audio> audios = new ArrayList<Audio>();

	public AlbumOrRadio() {
		
	}
	
	/**
	 * Reads in writeToParcel's order; playCount, type2, extraInfo and sortOrder are not parceled,
	 * so an object built here keeps their defaults, including a null type2 that getUri uses.
	 */
	public AlbumOrRadio(Parcel in) {
		title = in.readString();
		path = in.readString();
		subtitle = in.readString();
		type = in.readInt();
		name = in.readString();
		artist = in.readString();
		description = in.readString();
		subtitle2 = in.readString();
		in.readStringList(coverUrls);
		updateTime = in.readLong();
		isRadio = in.readInt() != 0;
		isStream = in.readInt() != 0;
		url = in.readString();
		kind = in.readString();
		in.readTypedList(audios, Audio.CREATOR);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Takes the last cover URL, or null when the list is null or empty.
	 */
	public String getCoverUrlBig() {
		String coverUrl = null;
		if (coverUrls == null) {
			return coverUrl;
		}
		int size = coverUrls.size();
		if (size > 0) {
			coverUrl = coverUrls.get(size - 1);
		}
		return coverUrl;
	}
	
	/**
	 * Takes the first cover URL, or null when the list is null or empty.
	 */
	public String getCoverUrlSmall() {
		String coverUrl = null;
		if (coverUrls == null) {
			return coverUrl;
		}
		int size = coverUrls.size();
		if (size > 0) {
			coverUrl = coverUrls.get(0);
		}
		return coverUrl;
	}
	
	/**
	 * Index 1 for two or three entries, the only entry for one, and null for none or more than
	 * three; for example, four URLs give null.
	 */
	public String getCoverUrlMedium() {
		String coverUrl = null;
		if (coverUrls == null) {
			return coverUrl;
		}
		int size = coverUrls.size();
		if (size == 3 || size == 2) {
			coverUrl = coverUrls.get(1);
		} else if (size == 1) {
			coverUrl = coverUrls.get(0);
		}
		return coverUrl;
	}
	
	/**
	 * Type 1003 is resolved by kind: playlist gives a fixed URI, radio or stream gives url, and
	 * anything else gives null. Other types build a cp URI from type with subtitle as id.
	 */
	public String getUri() {
		if (type == 1003) {
			if ("playlist".equals(kind)) {
				return "http://try_listen.com";
			} else if ("radio".equals(kind) || "stream".equals(kind)) {
				return url;
			} else {
				return null;
			}
		} else if (isRadio) {
			// Among radio entries, type 1206 also passes type2; otherwise isStream picks the
			// stream form over the radio form.
			if(type == 1206) {
				return "x-mi://cp/radio?cp=" + type + "&id=" + subtitle + "&type=" + type2;
			} else if (isStream) {
				return "x-mi://cp/stream?cp=" + type + "&id=" + subtitle;
			} else {
				return "x-mi://cp/radio?cp=" + type + "&id=" + subtitle;
			}
		} else {
			return "x-mi://cp/playlist?cp=" + type + "&id=" + subtitle;
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(path);
		dest.writeString(subtitle);
		dest.writeInt(type);
		dest.writeString(name);
		dest.writeString(artist);
		dest.writeString(description);
		dest.writeString(subtitle2);
		dest.writeStringList(coverUrls);
		dest.writeLong(updateTime);
		dest.writeInt(isRadio ? 1 : 0);
		dest.writeInt(isStream ? 1 : 0);
		dest.writeString(url);
		dest.writeString(kind);
		dest.writeTypedList(audios);
	}
	
	public static final Parcelable.Creator<AlbumOrRadio> CREATOR = new AlbumOrRadioCreator(); 
}
