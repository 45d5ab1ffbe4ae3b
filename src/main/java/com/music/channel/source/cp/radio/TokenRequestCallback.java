/*
 * Handles the access-token HTTP response. It stores the new token in the provider's static
 * accessToken field and then notifies the waiting TokenCallback.
 */
package com.music.channel.source.cp.radio;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class TokenRequestCallback extends TextHttpResponseHandler {
	
	final QingTingProvider.TokenCallback callback;
	
	TokenRequestCallback(QingTingProvider.TokenCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		if (callback != null)
			callback.onFailure(statusCode, responseString);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// Only a 200 with a body that parses to a JSON object replaces the token. Otherwise the
		// callback's onSuccess still runs, but it receives the previously stored value, which may
		// be null.
		if (statusCode == HttpURLConnection.HTTP_OK && responseString != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				// The token is assigned before the callback runs, so work started from that
				// callback sees the new value.
				QingTingProvider.accessToken = (String) root.get("access_token");
				Log.i(QingTingProvider.TAG, "getAccessToken===============onSuccess()");
			}
		}
		if (callback != null)
			callback.onSuccess(QingTingProvider.accessToken);
	}
	
}
