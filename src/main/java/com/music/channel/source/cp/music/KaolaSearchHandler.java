/*
 * Converts the text response of a keyword search into media items for a ResultCallback. On success
 * the body is parsed as a JSON object and its "list" array is scanned. Entries of type "song"
 * become Audio objects. Entries of type "artist" become Artist objects, but only when
 * includeArtists is set. In both cases an entry is kept only if its name contains the keyword. The
 * collected items go to the callback with the stored request id and a total of 0, and a failure
 * forwards the status code and body unchanged.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class KaolaSearchHandler extends TextHttpResponseHandler {
	/**
	 * May be null; both callbacks then drop the outcome without reporting it.
	 */
	final ResultCallback listener;
	final long requestId;
	/**
	 * Filter applied with String.contains, so matching is case-sensitive and exact on characters.
	 */
	final String keyword;
	final boolean includeArtists;

	KaolaSearchHandler(final ResultCallback listener, final long requestId,
			final String keyword, final boolean includeArtists) {
		super();

		this.listener = listener;
		this.requestId = requestId;
		this.keyword = keyword;
		this.includeArtists = includeArtists;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		if (listener != null) {
			listener.onFailure(requestId, statusCode, responseString);
		}
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseString) {
		// JSONValue.parse gives null for text it cannot parse, which leaves items null and the
		// callback receiving null.
		HashMap json = (HashMap) JSONValue.parse(responseString);

		ArrayList items = null;

		if (json != null) {
			items = (ArrayList) json.get("list");
		}

		int size = 0;

		if (items != null) {
			size = items.size();
		}

		ArrayList audios = null;

		// The list is created only for a non-empty array, so no entries means null is reported;
		// entries that exist but all fail the filter give an empty list instead.
		if (size > 0) {
			audios = new ArrayList();

			for (int i = 0; i < size; ++i) {
				HashMap item = (HashMap) items.get(i);

				String type = (String) item.get("type");

				MediaItem mediaItem = null;

				if (type != null) {
					if ("song".equals(type)) {
						String name = (String) item.get("name");

						if (name.contains(keyword)) {
							Audio audio = new Audio();

							// Numeric JSON values arrive as Long; String.valueOf on a missing one
							// yields the text "null" rather than throwing.
							audio.subtitle = String.valueOf((Long) item
									.get("sid"));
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
					} else if (includeArtists && "artist".equals(type)) {
						// Artists are matched on artist_name, not on name as songs are.
						String name = (String) item.get("artist_name");

						if (name.contains(keyword)) {
							Artist artist = new Artist();

							artist.subtitle = String.valueOf((Long) item
									.get("artist_id"));
							artist.path = name;
							artist.alias = (String) item.get("avatar_url");
							artist.genre = (String) item.get("country");
							artist.type = 1200;

							mediaItem = artist;
						}
					}

					if (mediaItem != null) {
						audios.add(mediaItem);
					}
				}
			}
		}

		if (listener != null) {
			// The second argument is always null and the total always 0 here, whereas the
			// song-list handler reports the server's total.
			listener.onSuccess(requestId, null, audios, 0);
		}
	}
}
