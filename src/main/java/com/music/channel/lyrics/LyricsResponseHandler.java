/*
 * Receives the HTTP response for a lyrics URL, detects the body's character encoding, decodes it
 * and passes it to LyricsParser.parseStream, recording the URL as the source. The listener gets
 * the LyricsData, or null on failure, on a non-200 status, an empty body, an unknown encoding or a
 * parse error.
 */
package com.music.channel.lyrics;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.music.channel.utils.encoding.EncodingDetector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class LyricsResponseHandler extends AsyncHttpResponseHandler {
	// == member variables ==
	final int lyricType;
	final LyricsParser.OnParseListener listener;
	final String url;
	// == class constructors & destructor ==
	LyricsResponseHandler(LyricsParser.OnParseListener callback, int lyricType, String url) {
		this.listener = callback;
		this.lyricType = lyricType;
		this.url = url;
	}
	// == functions / implements ==
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onParseCompleted(null);
		}
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (statusCode == 200) {
			LyricsData lyricsData = null;
			String data = null;

			if (responseBody != null) {
				EncodingDetector dec = new EncodingDetector();
				int code = dec.detectEncoding(responseBody);
				// Only a detector result inside the javaname table selects a charset; any other
				// code leaves data null.
				if (code >= 0 && code < EncodingDetector.javaname.length) {
					String encoding = EncodingDetector.javaname[code];
					if(encoding != null) {
						try {
							data = new String(responseBody, encoding);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						if (data != null) {
							// getBytes uses the platform default charset, as parseStream's reader
							// does, so the text decoded here reads back unchanged.
							ByteArrayInputStream els = new ByteArrayInputStream(
									data.getBytes());
	
							try {
								lyricsData = LyricsParser.parseStream(lyricType, els);
								if (lyricsData != null) {
									lyricsData.source = url;
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
			if (listener != null) {
				listener.onParseCompleted(lyricsData);
			}
		} else {
			if (listener != null) {
				listener.onParseCompleted(null);
			}
		}
	}
}
