/*
 * Fetches a URL by GET through ViewFinder.get_stream with the given params, headers and cookies,
 * then reports the outcome to the callback.
 */
package com.music.channel.utils;

import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.params.HttpParams;

final class HttpGetTask implements Runnable {
	final String url;
	final HttpParams params;
	final Header[] headers;
	final Cookie[] cookies;
	final ViewFinder.StreamCallback callback;

	HttpGetTask(String url, HttpParams params, Header[] headers, Cookie[] cookies, ViewFinder.StreamCallback callback) {
		super();
		this.url = url;
		this.params = params;
		this.headers = headers;
		this.cookies = cookies;
		this.callback = callback;
	}

	@Override
	public void run() {
		InputStream in = ViewFinder.get_stream(url, params, headers, cookies);
		if (in != null) {
			callback.execute(in);
		} else {
			// A null stream is reported as error code 1; the callback never receives a null
			// stream.
			callback.error(1);
		}
		// finish runs on both paths, after either execute or error.
		callback.finish();
	}
}
