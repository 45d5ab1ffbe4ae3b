/*
 * Callback pair through which asynchronous source requests report; each call carries the requestId
 * of the request it answers.
 */
package com.music.channel.source.cp;

import com.music.channel.data.MediaItem;

import java.util.ArrayList;

public interface SourceCallbacks {
	
	public interface ResultCallback {
		public void onSuccess(long requestId, MediaItem parentItem, ArrayList<? extends MediaItem> children, long farthestEffectiveStamp);
		public void onFailure(long requestId, int status, String message);
	}
}
