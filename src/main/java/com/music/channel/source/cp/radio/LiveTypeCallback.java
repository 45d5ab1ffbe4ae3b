/*
 * Picks the attribute group with id 91 out of a live-channel response and reports each of its
 * values as a hidden MusicCategory. The summary of each category ends in topCateId=live_type.
 * Other groups are skipped. A 403 with errorno 20001 leads to a token request through
 * LiveTypeRetryCallback instead of a failure report.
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

class LiveTypeCallback extends TextHttpResponseHandler {
        final QingTingProvider provider;
		final long requestId;
		final String name;
		final ResultCallback callback;
		
		LiveTypeCallback(QingTingProvider provider,
				long requestId, String name, ResultCallback callback) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.name = name;
    	    this.callback = callback;
        }
        
         @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Any other status, a body that does not parse, or a different errorno falls through
			// to the failure report below.
			if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
				if (root != null) {
					Long errorNo = (Long) root.get("errorno");
					if (errorNo != null && errorNo == 20001) {// accessToken失效
						QingTingProvider.requestAccessToken(new LiveTypeRetryCallback(this));
						return;
					}
				}
			}
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			ArrayList<MusicCategory> items = null;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
				// When data has entries but none with id 91, items becomes an empty list rather
				// than null.
				if (dataArray != null && dataArray.size() > 0) {
					items = new ArrayList<MusicCategory>();
					for (HashMap<String, Object> data : dataArray) {
						String liveId = String.valueOf((Long) data.get("id"));
						if ("91".equals(liveId)) {// 类型
							String liveName = (String) data.get("name");
							@SuppressWarnings("unchecked")
							ArrayList<HashMap<String, Object>> values1 = (ArrayList<HashMap<String, Object>>) data.get("values");
							for (HashMap<String, Object> val : values1) {
								MusicCategory cat = new MusicCategory();
								// For example, a value with id 5 gives subtitle "5" and summary
								// ...?cp=1204&id=5&topCateId=live_type. All entries share the
								// constructor's name and are hidden.
								cat.subtitle = String.valueOf((Long) val.get("id"));
								cat.path = (String) val.get("name");
								cat.expanded = true;
								cat.name = name;
								cat.type = 1204;
								cat.summary = "x-mi://cp/category?cp=1204&id=" + cat.subtitle + 
										"&topCateId=live_type";
								cat.hidden = true;
								items.add(cat);
							}
						}
					}
				}
			}
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
