/*
 * Music list provider for an HTTP JSON API with four endpoints: a class list, a theme list under a
 * class, a catalogue under a theme and a track list under a theme. Every method signs its request
 * the same way, sending the code plus a vcode built from the code, the secret and the current
 * time. It then hands the URL to HttpRequests.doGet with a handler class matched to that endpoint.
 * Each handler receives this provider, the callback and the request id.
 */
package com.music.channel.source.cp.music;

import android.content.Context;

import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.HttpRequests;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

public class KukeProvider implements MusicListProvider {

	private static final String TAG = KukeProvider.class.getSimpleName();

	private Context context = null;

	public KukeProvider(Context context) {
		this.context = context;
	}


	@Override
	public void getTopCategories(long requestId,
			final ResultCallback resultCallback) {
		String key = "YOUR_KUKE_CODE";
		String secret = "YOUR_KUKE_SECRET";
		String timeStamp = String.valueOf(System.currentTimeMillis());
		// vcode is the MD5 of code, secret and timestamp, followed by the timestamp
		String codeInfo = key + secret + timeStamp;
		// With T as the current time in milliseconds, vCode is makeMD5(code + secret + T) with T
		// appended, so each call signs with its own current time.
		String vCode = DisplayUtils.makeMD5(codeInfo) + timeStamp;

		String url = String
				.format("http://api.kuke.com/api/music/pack/theme/class/list.json?code=%s&vcode=%s",
						key, vCode);
		KukeClassListHandler responseHandler = new KukeClassListHandler(this,
				resultCallback, requestId);

		HttpRequests.doGet(url, responseHandler);
	}

	@Override
	public void getCategoryList(long requestId, final String parentId,
			final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		String key = "YOUR_KUKE_CODE";
		String secret = "YOUR_KUKE_SECRET";
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String codeInfo = key + secret + timeStamp;
		String vCode = DisplayUtils.makeMD5(codeInfo) + timeStamp;

		// parentId is sent as the classid query parameter.
		String url = String
				.format("http://api.kuke.com/api/music/pack/theme/list.json?code=%s&vcode=%s&classid=%s",
						key, vCode, parentId);
		KukeThemeListHandler responseHandler = new KukeThemeListHandler(this,
				resultCallback, requestId);

		HttpRequests.doGet(url, responseHandler);
	}

	@Override
	public void getAlbumList(long requestId, String artisttype,
			final String channelcode, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		String key = "YOUR_KUKE_CODE";
		String secret = "YOUR_KUKE_SECRET";
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String codeInfo = key + secret + timeStamp;
		String vCode = DisplayUtils.makeMD5(codeInfo) + timeStamp;

		// Here the artisttype argument, not channelcode, is sent as themeid.
		String url = String
				.format("http://api.kuke.com/api/music/theme/cata/list.json?code=%s&vcode=%s&themeid=%s",
						key, vCode, artisttype);
		KukeCategoryHandler responseHandler = new KukeCategoryHandler(this,
				resultCallback, requestId);

		HttpRequests.doGet(url, responseHandler);
	}

	@Override
	public void getAudioList(long requestId, final String categoryId,
			final String parentId, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		String key = "YOUR_KUKE_CODE";
		String secret = "YOUR_KUKE_SECRET";
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String codeInfo = key + secret + timeStamp;
		String vCode = DisplayUtils.makeMD5(codeInfo) + timeStamp;

		// categoryId is sent as themeid, and parentId plays no part in the request.
		String url = String
				.format("http://api.kuke.com/api/music/theme/track/list.json?code=%s&vcode=%s&themeid=%s",
						key, vCode, categoryId);
		KukeTrackListHandler responseHandler = new KukeTrackListHandler(this,
				resultCallback, requestId);

		HttpRequests.doGet(url, responseHandler);
	}

}
