/*
 * Holds the arguments of an album-or-radio list request so it can be reissued after a token
 * request finishes: on success it calls the provider's getAlbumOrRadioList again with the same
 * values, and on failure it reports the token error to the result callback under the original
 * requestId.
 */
package com.music.channel.source.cp.radio;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

class AlbumListCallback implements QingTingProvider.TokenCallback {
        final QingTingProvider provider;
		final long requestId;
		final String id;
		final String attr;
		final int page;
		final int pageSize;
		final ResultCallback callback;
		
        AlbumListCallback(QingTingProvider provider,
				long requestId, String id, String attr, int page, int pageSize,
				ResultCallback callback) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.id = id;
    	    this.attr = attr;
    	    this.page = page;
    	    this.pageSize = pageSize;
    	    this.callback = callback;
        }

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
		}
        
		@Override
		public void onSuccess(String accessToken) {
			provider.getAlbumOrRadioList(requestId, id, attr, page, pageSize, callback);
		}
	};
