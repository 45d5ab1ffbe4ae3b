/*
 * Turns a category list response into MusicCategory entries for the result callback. A 403 whose
 * JSON body carries errorno 20001 is not reported. Instead, a new token is requested with an
 * AodCategoryRetryCallback that wraps this handler, and that callback re-runs getCategories once
 * the token arrives. Every other failure, and every success, goes to the ResultCallback tagged
 * with requestId.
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

class AodCategoryCallback extends TextHttpResponseHandler {
        final QingTingProvider provider;
		final long requestId;
		final String name;
		final ResultCallback callback;
		
		AodCategoryCallback(QingTingProvider provider,
				long requestId, String name, ResultCallback callback) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.name = name;
    	    this.callback = callback;
        }
        
         @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Only a 403 body is inspected. A body that does not parse gives null and falls
			// through to the plain failure report.
			if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
				if (root != null) {
					Long errorNo = (Long) root.get("errorno");
					if (errorNo != null && errorNo == 20001) {// accessToken失效
						QingTingProvider.requestAccessToken(new AodCategoryRetryCallback(this));
						// Returning here means the result callback hears nothing until the retry
						// finishes.
						return;
					}
				}
			}
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			// items stays null when the body does not parse, has no data array, or the array is
			// empty. In those cases the callback gets null, not an empty list.
			ArrayList<MusicCategory> items = null;
        	@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
				if (dataArray != null && dataArray.size() > 0) {
					items = new ArrayList<MusicCategory>();
					for (HashMap<String, Object> type : dataArray) {
						MusicCategory aodCategory = new MusicCategory();
						// The numeric id becomes the subtitle string and is also placed in the
						// summary URI. For example, id 7 gives ...?cp=1204&id=7&topCateId=AOD.
						aodCategory.subtitle = String.valueOf((Long) type.get("id"));
						aodCategory.path = (String) type.get("name");
						aodCategory.expanded = true;
						aodCategory.name = name;
						aodCategory.type = 1204;
						aodCategory.summary = "x-mi://cp/category?cp=1204&id=" + aodCategory.subtitle + 
							"&topCateId=AOD";
						aodCategory.hidden = false;
						items.add(aodCategory);
					}
				}
			}
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
