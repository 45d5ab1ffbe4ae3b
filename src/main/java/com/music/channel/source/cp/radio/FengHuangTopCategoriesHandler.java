/*
 * Turns a top-level category response into MusicCategory entries for the result callback. Unlike
 * the token-based handlers, it has no retry: every failure goes straight to the callback. A
 * success is parsed only when the status is exactly 200.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class FengHuangTopCategoriesHandler extends TextHttpResponseHandler {
		final FengHuangProvider provider;
		final ResultCallback callback;
		final long requestId;
		FengHuangTopCategoriesHandler(FengHuangProvider provider, ResultCallback callback, long requestId) {
			this.provider = provider;
			this.callback = callback;
			this.requestId = requestId;
		}
        
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			ArrayList<MusicCategory> items = null;
        	// Any other success status skips parsing and reports null items.
        	if (statusCode ==HttpURLConnection.HTTP_OK) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
				if (root != null) {
					@SuppressWarnings("unchecked")
					ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
					if (dataArray != null && dataArray.size() > 0) {
						items = new ArrayList<MusicCategory>();
						for (HashMap<String, Object> data : dataArray) {
							MusicCategory topCategory = new MusicCategory();
							topCategory.subtitle = (String) data.get("cid");
							topCategory.path = (String) data.get("cname");
							// level holds a drawable resource id, the same one for every entry.
							topCategory.level = R.drawable.list_cover_fenghuang;
							// 封面背景
							topCategory.summary = (String) data.get("clogo");
							// When clogo is missing or empty, summary falls back to a URI built
							// from cid. For example, cid "12" gives ...?cp=1209&id=12. So summary
							// holds either the clogo value or that URI.
							if(topCategory.summary==null||topCategory.summary.equals("")){
						    	topCategory.summary = "x-mi://cp/category?cp=1209&id=" + topCategory.subtitle;
							}
					    	topCategory.type = 1209;
							// Set to false here, whereas the other category handlers in this
							// package set expanded to true.
							topCategory.expanded = false;
							items.add(topCategory);
						}
					}
				}
        	}
			// items is null for a non-200 status, a body that does not parse, or an empty data
			// array.
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
