/*
 * Music list provider that serves four fixed top categories and fetches everything beneath them
 * over HTTP. getCategoryList and getAudioList route on the top category id that the caller passes
 * as parentId, sending each request to one of several static request builders. Each builder
 * formats a URL with the paging values, pairs it with a handler class suited to that endpoint and
 * hands both to HttpRequests.doGet. The static search helpers follow the same pattern and add a
 * hash of the device id to the query.
 */
package com.music.channel.source.cp.music;

import android.content.Context;

import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.HttpRequests;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class XiaoMiProvider implements MusicListProvider {

	/**
	 * MY_MUSIC is neither emitted by getTopCategories nor routed by getCategoryList or
	 * getAudioList.
	 */
	public static final String TOP_CATEGORY_ID_MY_MUSIC = "100001";
	public static final String TOP_CATEGORY_ID_RECOMMEND = "100002";
	public static final String TOP_CATEGORY_ID_MUSIC_RANKING = "100003";
	public static final String TOP_CATEGORY_ID_POPULAR_ARTIST = "100004";
	public static final String TOP_CATEGORY_ID_SCENE_FM = "100005";

	private static final String TAG = XiaoMiProvider.class.getSimpleName();
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	private Context context = null;

	public XiaoMiProvider(Context context) {
		this.context = context;
	}


	/**
	 * Returns four categories at once through onSuccess on the caller's thread, with a null parent
	 * and a stamp of 0. Each category carries its id in subtitle, a drawable resource id in level
	 * and 1200, the factory's code for this provider, in type.
	 */
	@Override
	public void getTopCategories(long requestId,
			final ResultCallback resultCallback) {
		ArrayList<MusicCategory> categories = new ArrayList<MusicCategory>();
		MusicCategory category = null;


		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_RECOMMEND;
		category.path = context.getString(R.string.recommend_playlist);
		category.level = R.drawable.list_recommend;
		category.expanded = true;
		category.type = 1200;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_MUSIC_RANKING;
		category.path = context.getString(R.string.music_charts);
		category.level = R.drawable.list_paihangbang;
		category.expanded = true;
		category.type = 1200;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_POPULAR_ARTIST;
		category.path = context.getString(R.string.popular_artist);
		category.level = R.drawable.list_artist;
		category.expanded = true;
		category.type = 1200;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_SCENE_FM;
		category.path = context.getString(R.string.scene_fm);
		category.level = R.drawable.list_fm;
		category.expanded = true;
		category.type = 1200;
		categories.add(category);

		if (resultCallback != null)
			resultCallback.onSuccess(requestId, null, categories, 0);
	}

	/**
	 * Calling equals on the constant keeps a null parentId from throwing. A parentId that matches
	 * none of the four ids, MY_MUSIC included, starts no request and never invokes the callback.
	 */
	@Override
	public void getCategoryList(long requestId, final String parentId,
			final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		if (TOP_CATEGORY_ID_RECOMMEND.equals(parentId)) {
			getRecommendPlaylistList(requestId, pageNumber, pageSize,
					resultCallback);
		} else if (TOP_CATEGORY_ID_MUSIC_RANKING.equals(parentId)) {
			getMusicChartList(requestId, pageNumber, pageSize, resultCallback);
		} else if (TOP_CATEGORY_ID_POPULAR_ARTIST.equals(parentId)) {
			getPopularArtistList(requestId, pageNumber, pageSize, resultCallback);
		} else if (TOP_CATEGORY_ID_SCENE_FM.equals(parentId)) {
			getRadioCategoryList(requestId, pageNumber, pageSize, resultCallback);
		}
	}

	@Override
	public void getAlbumList(long requestId, String artisttype,
			final String channelcode, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
	}

	@Override
	public void getAudioList(long requestId, final String categoryId,
			final String parentId, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		// playlists, charts and scene FM are channels; popular artists have their own song list
		if (TOP_CATEGORY_ID_RECOMMEND.equals(parentId)
				|| TOP_CATEGORY_ID_MUSIC_RANKING.equals(parentId)
				|| TOP_CATEGORY_ID_SCENE_FM.equals(parentId)) {
			// categoryId is the channel id here and the artist id in the next branch; any other
			// parentId does nothing.
			getAudioListInAlbum(requestId, categoryId, pageNumber, pageSize, resultCallback);
		} else if (TOP_CATEGORY_ID_POPULAR_ARTIST.equals(parentId)) {
			getAudioListInArtist(requestId, categoryId, pageNumber, pageSize, resultCallback);
		}
	}

	/**
	 * The query goes out URL-encoded in UTF-8 and the imei parameter carries makeMD5 of the device
	 * id. pageNumber and pageSize become start and count, so page values 40 and 20 give
	 * start=40&count=20.
	 */
	public static void doSearch(long requestId, Context context, String key,
			int pageNumber, int pageSize, final ResultCallback resultCallback) {
		try {
			// UTF-8 is a charset that every Java platform must support, so this catch does not run
			// in practice.
			key = URLEncoder.encode(key, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String url = "http://music.search.xiaomi.net"
				+ String.format(
						"/v61/search?imei=%s&q=%s&start=%d&count=%d",
						DisplayUtils.makeMD5(DisplayUtils.getDeviceId(context)), 
						key, pageNumber, pageSize);

		SearchSongListHandler responseHandler = new SearchSongListHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);

	}

	/**
	 * Builds the same request shape as doSearch, but on the stereo path. If encoding failed, the
	 * raw key would be sent. The handler always receives the raw key together with useStereo, and
	 * only the URL uses the encoded form.
	 */
	public static void doSearchStereo(long requestId, Context context, String key,
			int pageNumber, int pageSize, final boolean useStereo,
			final ResultCallback resultCallback) {
		String encodedKey;
		try {
			encodedKey = URLEncoder.encode(key, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			encodedKey = key;
		}
		String url = "http://music.search.xiaomi.net"
				+ String.format(
						"/v61/stereo?imei=%s&q=%s&start=%d&count=%d",
						DisplayUtils.makeMD5(DisplayUtils.getDeviceId(context)), 
						encodedKey, pageNumber, pageSize);

		KaolaSearchHandler responseHandler = new KaolaSearchHandler(
				resultCallback, requestId,key, useStereo);
		HttpRequests.doGet(url, responseHandler);

	}
	public static void getRecommendPlaylistList(long requestId, int pageNumber, int pageSize,
			final ResultCallback resultCallback) {
		// Each builder below targets one fixed host, sends pageNumber as pn and pageSize as size,
		// and uses a handler class matched to that endpoint's response.
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/category/mobile/recommend?pn=%d&size=%d",
						pageNumber, pageSize);
		StationFeedHandler responseHandler = new StationFeedHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	public static void getMusicChartList(long requestId, int pageNumber, int pageSize,
			final ResultCallback resultCallback) {
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/category/mobile/list?pn=%d&size=%d",
						pageNumber, pageSize);
		StationChartHandler responseHandler = new StationChartHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	/**
	 * Popular artists are listed through ArtistListHandler, and their songs are later fetched by
	 * getAudioListInArtist.
	 */
	public static void getPopularArtistList(long requestId, int pageNumber, int pageSize,
			final ResultCallback resultCallback) {
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/artist?pn=%d&size=%d", pageNumber, pageSize);
		ArtistListHandler responseHandler = new ArtistListHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	public static void getRadioCategoryList(long requestId, int pageNumber, int pageSize,
			final ResultCallback resultCallback) {
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/category/mobile/fm?pn=%d&size=%d", pageNumber,
						pageSize);
		StationListHandler responseHandler = new StationListHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	/**
	 * channelId is placed in the path, so id abc with page 2 and size 30 gives the path
	 * /channel/abc with pn=2 and size=30.
	 */
	public static void getAudioListInAlbum(long requestId, String channelId,
			int pageNumber, int pageSize, final ResultCallback resultCallback) {
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/channel/%s?pn=%d&size=%d", channelId,
						pageNumber, pageSize);
		SongListHandler responseHandler = new SongListHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	/**
	 * Builds the same shape, with the artist id in the path followed by /music.
	 */
	public static void getAudioListInArtist(long requestId, String artistId,
			int pageNumber, int pageSize, final ResultCallback resultCallback) {
		String url = "http://v2.fm.duokanbox.com"
				+ String.format("/artist/%s/music?pn=%d&size=%d", artistId,
						pageNumber, pageSize);
		SongFeedHandler responseHandler = new SongFeedHandler(
				resultCallback, requestId);
		HttpRequests.doGet(url, responseHandler);
	}
	
}
