/*
 * Picks one attribute group out of a live-channel response and reports its values as hidden
 * MusicCategory items. The data array holds groups; only the group whose id is 20 is expanded.
 * Each of that group's values becomes one category whose summary ends in topCateId=live_area. A
 * 403 with errorno 20001 triggers a token request through LiveAreaRetryCallback instead of a
 * failure report.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class LiveAreaCallback extends TextHttpResponseHandler {
        final QingTingProvider provider;
		final long requestId;
		final String name;
		final ResultCallback callback;
		
		LiveAreaCallback(QingTingProvider provider,
				long requestId, String name, ResultCallback callback) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.name = name;
    	    this.callback = callback;
        }
        
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
				if (root != null) {
					Long errorNo = (Long) root.get("errorno");
					if (errorNo != null && errorNo == 20001) {// accessToken失效
						QingTingProvider.requestAccessToken(new LiveAreaRetryCallback(this));
						return;
					}
				}
			}
			if (callback != null) callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			ArrayList<MusicCategory> items = null;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
				if (dataArray != null && dataArray.size() > 0) {
					items = new ArrayList<MusicCategory>();
					// When data has entries but none with id 20, items is an empty list rather
					// than null, so the callback can receive either.
					for (HashMap<String, Object> data : dataArray) {
						String liveId = String.valueOf((Long) data.get("id"));
						String liveName = (String) data.get("name");
						if ("20".equals(liveId)) {// 地区
							@SuppressWarnings("unchecked")
							ArrayList<HashMap<String, Object>> values = (ArrayList<HashMap<String, Object>>) data.get("values");
							for (HashMap<String, Object> val : values) {
								MusicCategory area = new MusicCategory();
								// For example, a value with id 310 gives subtitle "310" and
								// summary ...?cp=1204&id=310&topCateId=live_area. All entries
								// share the name passed in at construction.
								area.subtitle = String.valueOf((Long) val.get("id"));
								area.path = (String) val.get("name");
								area.expanded = true;
								area.name = name;
								area.type = 1204;
								area.summary = "x-mi://cp/category?cp=1204&id=" + area.subtitle + 
										"&topCateId=live_area";
								// These entries are hidden, unlike the on-demand categories, which
								// set hidden to false.
								area.hidden = true;
								items.add(area);
							}
						}
					}
				}
			}
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
