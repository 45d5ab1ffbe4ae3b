/*
 * Music list provider backed by one fixed HTTP page: getTopCategories fetches it through
 * HttpRequests.doGet and leaves parsing and reporting to BeiWaAlbumHandler. The handler receives
 * this provider, the caller's callback and the request id, so results reach the caller tagged with
 * the id of the request that started them.
 */
package com.music.channel.source.cp.music;

import android.content.Context;

import com.music.channel.utils.HttpRequests;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

public class BeiWaProvider implements MusicListProvider {

	private static final String TAG = BeiWaProvider.class.getSimpleName();

	private Context context = null;

	public BeiWaProvider(Context context) {
		this.context = context;
	}


	@Override
	public void getTopCategories(long requestId,
			final ResultCallback resultCallback) {
		String url = "http://app.beva.com/xiaomi/onebox/mp3Albums.html";
		BeiWaAlbumHandler responseHandler = new BeiWaAlbumHandler(this,
				resultCallback, requestId);

		HttpRequests.doGet(url, responseHandler);
	}

	@Override
	public void getCategoryList(long requestId, final String parentId,
			final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {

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
	
	}

}
