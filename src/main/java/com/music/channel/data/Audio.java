/*
 * Track media item used for playback lookup and parceling. getAudioUrl prefers a direct audioUrl
 * and falls back to getUri. getUri builds a cp track URI from type, subtitle and itemCode, then
 * appends the encoded direct URL. getMiniRateType maps a rate list to a format label.
 */
package com.music.channel.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Audio extends MediaItem implements Parcelable {
	public String itemCode = null;
	public String title2 = null;
	public String audioUrl = null;
	public ArrayList<String> coverUrls = new ArrayList<String>();
	public String artistName = null;
	public long trackId = -1;
	public String status = "enable";
	public char format = 0;
	public int duration = 0;
	public int bitrate = 0;
	public int sortIndex = -1;
	public String subtitle3 = null;
	public String sourceTag = null;
	public String rates = null;
	public View itemView = null;
	public View thumbView = null;
	public boolean selected2 = false;
	public boolean visible = true;
	public long addTime = -1;
	public long modifyTime = -1; 
	public long downloadTime = -1;

	public Audio() {
		
	}
	
	/**
	 * Reads the same ten fields writeToParcel writes, in the same order; views, selection flags,
	 * timing and rate fields are not parceled.
	 */
	public Audio(Parcel in) {
		title = in.readString();
		path = in.readString();
		subtitle = in.readString();
		type = in.readInt();
		itemCode = in.readString();
		title2 = in.readString();
		audioUrl = in.readString();
		in.readStringList(coverUrls);
		artistName = in.readString();
		status = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getAudioUrl() {
		// Both a null and an empty audioUrl fall back to getUri.
		if (audioUrl != null && !audioUrl.equals("")) {
			return audioUrl;
		} else {
			return getUri();
		}
	}
	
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
	 * Index 1 for two or three URLs, the only URL for one, otherwise null.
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
	
	public String getUri() {
		String audioUri = null;
		// Without a subtitle the raw audioUrl is returned, possibly null, with no URI wrapping.
		if (subtitle == null) {
			audioUri = audioUrl;
			return audioUri;
		}
		
		// For type 1205 the id is itself a query string, so = and & are escaped as %3d and %26 to
		// stay inside one parameter. For example, subtitle 7 and itemCode 9 give
		// lcode%3d7%26itemcode%3d9.
		if (type == 1205) {
			String param = "lcode=" + subtitle + "&itemcode=" + itemCode;
			param = param.replace("=", "%3d");
			param = param.replace("&", "%26");
			audioUri = "x-mi://cp/track?cp=" + type + "&id=" + param;
		} else if (type == 1200 || type == 1203 || type == 1204 
				|| type == 1202 || type == 1201 || type == 1206
				|| type == 1207 || type == 1209) {
			audioUri = "x-mi://cp/track?cp=" + type + "&id=" + subtitle;
		} 
		// Types outside the listed ones leave audioUri null and nothing is appended; otherwise a
		// non-empty audioUrl is added as a UTF-8 URL-encoded url parameter.
		if (audioUri != null && audioUrl != null && !audioUrl.equals("")) {
			try {
				audioUri += "&url=" + URLEncoder.encode(audioUrl, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return audioUri;
	}
	
	public String getMiniRateType() {
		String minRate = null;
		// Only type 1200 with rates set is mapped. The comma list is scanned in order and the
		// first of 128, 192, 256 or 320 wins, so 64,192 gives the 192 label and no match gives
		// null.
		if (rates != null && type == 1200) {
			String[] str = rates.split(",");
			if (str != null && str.length > 0) {
				for (String rate : str) {
					if ("128".equals(rate)) {
						minRate = "MP3-128K-FTD";
						break;
					} else if ("192".equals(rate)) {
						minRate = "MP3-192K-FTD";
						break;
					} else if ("256".equals(rate)) {
						minRate = "MP3-256K-FTD";
						break;
					} else if ("320".equals(rate)) {
						minRate = "MP3-320K-FTD";
						break;
					}
				}
			}
		}
		return minRate;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(path);
		dest.writeString(subtitle);
		dest.writeInt(type);
		dest.writeString(itemCode);
		dest.writeString(title2);
		dest.writeString(audioUrl);
		dest.writeStringList(coverUrls);
		dest.writeString(artistName);
		dest.writeString(status);
	}

	public static final Parcelable.Creator<Audio> CREATOR = new AudioCreator(); 
}
