/*
 * Implements RadioProvider against an HTTP REST API queried with GET requests that carry a client
 * id and the device id. Top categories, the tags of a category, the hot albums for a tag and the
 * tracks of an album are each fetched through HttpRequests.doGet. Each kind of response has its
 * own handler, which converts the data for the ResultCallback. Two static searches, one for albums
 * and one for tracks, take their own Context, while instance methods use the one given to the
 * constructor.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.HttpRequests;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HimalayaProvider implements RadioProvider {
	public static void doSearchAlbum(final long requestId,
			final Context context, final String keyword, final int offset,
			final int pagesize, final ResultCallback listener) {
		String encodedK;
		try {
			// Falls back to the raw keyword when UTF-8 encoding throws.
			encodedK = URLEncoder.encode(keyword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

			encodedK = keyword;
		}

		// The handler gets the unencoded keyword; the page is offset/pagesize+1, so offset 0 with
		// pagesize 10 asks for page 1.
		HttpRequests
				.doGet(
						String.format(
								"http://3rd.ximalaya.com/search/albums?i_am=YOUR_CLIENT_ID&q=%s&page=%d&per_page=%d&uni=%s",
								encodedK, offset / pagesize + 1, pagesize,
								DisplayUtils.getDeviceId(context)),
						new HimalayaChannelHandler(listener,
								requestId, context, keyword));
	}

	public static void doSearchAudio(final long requestId,
			final Context context, final String keyword, final int offset,
			final int pagesize, final ResultCallback listener) {
		String encodedK;
		try {
			encodedK = URLEncoder.encode(keyword, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

			encodedK = keyword;
		}

		HttpRequests
				.doGet(
						String.format(
								"http://3rd.ximalaya.com/search/tracks?i_am=YOUR_CLIENT_ID&q=%s&page=%d&per_page=%d&uni=%s",
								encodedK, offset / pagesize + 1, pagesize,
								DisplayUtils.getDeviceId(context)),
						new HimalayaProgramHandler(listener,
								requestId, context, keyword));
	}

	private Context context = null;

	public HimalayaProvider(final Context context) {
		this.context = context;
	}

	@Override
	public void getAlbumOrRadioList(final long requestId,
			final String countryName, final String tag, final int offset,
			final int pagesize, final ResultCallback listener) {
		String encoded = null;

		try {
			encoded = URLEncoder.encode(tag, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// encoded stays null only if encoding threw; in that case no request is sent and the
		// caller gets onFailure with code -1.
		if (encoded == null) {
			if (listener != null) {
				listener.onFailure(requestId, -1, "Invalid category Id.");
			}
		} else {
			// countryName fills the category path segment unencoded, while the tag travels as an
			// encoded query parameter.
			HttpRequests
					.doGet(
							String.format(
									"http://3rd.ximalaya.com/categories/%s/hot_albums?i_am=YOUR_CLIENT_ID&tag=%s&page=%d&per_page=%d&uni=%s",
									countryName, encoded, offset / pagesize + 1,
									pagesize, DisplayUtils.getDeviceId(context)),
							new HimalayaAlbumHandler(this, listener, requestId));
		}
	}

	@Override
	public void getAudioList(final long requestId, final String albumId,
			String tag, String alias, String genre, final int offset,
			final int pagesize, final ResultCallback listener) {
		// Tracks are requested in ascending order. genre and alias are forwarded to the track
		// handler instead of to the server, and tag is unused.
		HttpRequests
				.doGet(
						String.format(
								"http://3rd.ximalaya.com/albums/%s/tracks?i_am=YOUR_CLIENT_ID&page=%d&per_page=%d&is_asc=true&uni=%s",
								albumId, offset / pagesize + 1, pagesize,
								DisplayUtils.getDeviceId(context)),
						new HimalayaTrackHandler(this, listener,
								requestId, genre, alias));
	}

	@Override
	public void getCategories(final long requestId, final String countryName,
			final ResultCallback listener) {
		// countryName is used both as the path segment and as a handler argument.
		HttpRequests
				.doGet(
						String.format(
								"http://3rd.ximalaya.com/categories/%s/tags?i_am=YOUR_CLIENT_ID&uni=%s",
								countryName, DisplayUtils.getDeviceId(context)),
						new HimalayaTagHandler(this, listener, requestId,
								countryName));
	}

	@Override
	public void getTopCategories(final long requestId,
			final ResultCallback listener) {
		HttpRequests
				.doGet(
						String.format(
								"http://3rd.ximalaya.com/categories?i_am=YOUR_CLIENT_ID&uni=%s",
								DisplayUtils.getDeviceId(context)),
						new HimalayaCategoryHandler(this, listener,
								requestId));
	}

	private static final String TAG = HimalayaProvider.class.getSimpleName();

	public static final String Type_channel_ondemand = "channel";
	public static final String Type_program_ondemand = "program";
}
