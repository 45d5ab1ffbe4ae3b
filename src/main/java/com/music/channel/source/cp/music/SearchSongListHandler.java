/*
 * Parses a paged song-list JSON response into Audio items and hands them, with the server's total
 * count, to a ResultCallback. Only "song" entries of the "list" array are converted, and unlike
 * the keyword search handler there is no name filtering. The total comes from the "total" field
 * and stays 0 when that field is absent or the body does not parse. Failures pass the status code
 * and body straight through.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class SearchSongListHandler extends TextHttpResponseHandler {
	SearchSongListHandler(final ResultCallback listener, final long requestId) {
		super();
		this.listener = listener;
		this.requestId = requestId;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseBody, final Throwable error) {
		if (listener != null) {
			listener.onFailure(requestId, statusCode, responseBody);
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseBody) {
		// Unparseable text gives null here, so audios stays null and totalCount stays 0.
		HashMap json = (HashMap) JSONValue.parse(responseBody);

		ArrayList audios = null;

		long totalCount = 0;

		if (json != null) {
			Long total = (Long) json.get("total");

			if (total != null) {
				// The total is read before the list, so it is still reported when the page holds
				// no entries.
				totalCount = total.longValue();
			}

			ArrayList items = (ArrayList) json.get("list");

			int size = 0;

			if (items != null) {
				size = items.size();
			}

			// With an empty or missing array audios remains null, and the callback gets null
			// rather than an empty list.
			if (size > 0) {
				audios = new ArrayList();

				for (int i = 0; i < size; ++i) {
					HashMap item = (HashMap) items.get(i);

					String type = (String) item.get("type");

					MediaItem mediaItem = null;

					if (type != null) {
						// Other entry types are skipped; the fields are copied exactly as in the
						// keyword search handler, including type 1200.
						if ("song".equals(type)) {
							String name = (String) item.get("name");

							Audio audio = new Audio();

							audio.subtitle = String.valueOf(((Long) item
									.get("sid")));
							audio.path = name;
							audio.title2 = (String) item.get("artist_name");

							String coverUrl = (String) item.get("cover_url");

							if (coverUrl != null) {
								audio.coverUrls.add(coverUrl);
							}

							audio.subtitle3 = String.valueOf((Long) item
									.get("cp_id"));
							audio.sourceTag = String.valueOf((Long) item
									.get("cp_song_id"));
							audio.rates = (String) item.get("all_rate");

							audio.itemCode = (String) item.get("album_name");

							audio.type = 1200;

							mediaItem = audio;
						}

						if (mediaItem != null) {
							audios.add(mediaItem);
						}
					}
				}
			}
		}

		if (listener != null) {
			listener.onSuccess(requestId, null, audios, totalCount);
		}
	}

	/**
	 * Receives every outcome of this request; when null, results and failures are dropped.
	 */
	@SuppressWarnings("unused")
	final SourceCallbacks.ResultCallback listener;

	/**
	 * Echoed back on both paths so the caller can pair the response with its request.
	 */
	@SuppressWarnings("unused")
	final long requestId;
}
