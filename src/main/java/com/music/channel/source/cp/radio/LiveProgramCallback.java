/*
 * Parses a live program listing into Audio items for the result callback. Unlike the list
 * handlers, data here is a JSON object, and the programs are read from its "1" key. Each item gets
 * its id, its title, and a title2 built from the broadcasters' usernames. A 403 with errorno 20001
 * instead passes a LiveProgramTokenRetryCallback to the token request, which re-runs
 * getAudioList4Live.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class LiveProgramCallback extends TextHttpResponseHandler {
        final QingTingProvider provider;
        final long requestId;
        final String name;
        final ResultCallback callback;
        LiveProgramCallback(QingTingProvider provider, long requestId, String name, ResultCallback callback) {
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
						QingTingProvider.requestAccessToken(new LiveProgramTokenRetryCallback(this));
						return;
					}
				}
			}
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			ArrayList<Audio> items = null;
        	@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				HashMap<String, Object> data = (HashMap<String, Object>) root.get("data");
				if (data != null) {
					@SuppressWarnings("unchecked")
					ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) data.get("1");
					if (dataArray != null && dataArray.size() > 0) {
						items = new ArrayList<Audio>();
						for (HashMap<String, Object> type : dataArray) {
							Audio audio = new Audio();
							audio.subtitle = String.valueOf((Long) type.get("id"));
							audio.path = (String) type.get("title");
							audio.type = 1204;
							@SuppressWarnings("unchecked")
							HashMap<String, Object> detail = (HashMap<String, Object>) type.get("detail");
							if (detail != null) {
								// title2 is assigned only when at least one broadcaster is listed;
								// otherwise it is left as the new Audio has it.
								ArrayList<HashMap<String, Object>> broadcasters = (ArrayList<HashMap<String, Object>>) detail.get("broadcasters");
								if (broadcasters != null && broadcasters.size() > 0) {
									// Usernames are joined with no separator. For example,
									// broadcasters A and B give title2 "AB".
									audio.title2 = "";
									for (HashMap<String, Object> broadcaster : broadcasters) {
										String username = (String) broadcaster.get("username");
										audio.title2 += username;
									}
								}
							}
							items.add(audio);
						}
					}
				}
			}
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
