/*
 * Token callback that carries a category request's requestId, name and result callback. When a new
 * token arrives, it runs the provider's getCategories again with those values. If the token
 * request fails, the failure is reported to the result callback instead.
 */
package com.music.channel.source.cp.radio;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

class CategoryRetryCallback implements QingTingProvider.TokenCallback {
        final QingTingProvider provider;
		final long requestId;
		final String name;
		final ResultCallback callback;
		
		CategoryRetryCallback(QingTingProvider provider,
				long requestId, String name, ResultCallback callback) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.name = name;
    	    this.callback = callback;
        }

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
		}
        
		@Override
		public void onSuccess(String accessToken) {
			provider.getCategories(requestId, name, callback);
		}
	};
