/*
 * Token callback that holds a search's requestId, Context, keyword and result callback. Once a new
 * token arrives, the provider's static doSearch runs again with the same values. A failed token
 * request is reported to the result callback under that requestId.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

final class SearchRetryCallback implements QingTingProvider.TokenCallback {
        final long requestId;
		final Context context;
		final String keyword;
		final ResultCallback callback;
		
        SearchRetryCallback(long requestId, Context context, String keyword, ResultCallback callback) {
			this.requestId = requestId;
			this.context = context;
			this.keyword = keyword;
			this.callback = callback;
		}

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
		}

		@Override
		public void onSuccess(String accessToken) {
			QingTingProvider.doSearch(requestId, context, keyword, callback);
		}
		
	};
