/*
 * Created by SearchCallback after an expired-token 403. On token success it calls the static
 * doSearch again with the parent's requestId, context, keyword and callback. On failure it reports
 * through that callback.
 */
package com.music.channel.source.cp.radio;

class SearchResultRetryCallback implements QingTingProvider.TokenCallback {
        final SearchCallback parent;
        SearchResultRetryCallback(SearchCallback parent) {
    	    this.parent = parent;
        }

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (parent.callback != null)
				parent.callback.onFailure(parent.requestId, statusCode, responseString);
		}
        
		@Override
		public void onSuccess(String accessToken) {
			QingTingProvider.doSearch(parent.requestId, parent.context, parent.keyword, parent.callback);
		}
	};
