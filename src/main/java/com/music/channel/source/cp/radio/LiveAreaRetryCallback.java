/*
 * Token callback that wraps a LiveAreaCallback. After a new token arrives, it calls the provider's
 * getCategories with the parent's requestId, name and callback. On token failure it reports
 * through that callback.
 */
package com.music.channel.source.cp.radio;

class LiveAreaRetryCallback implements QingTingProvider.TokenCallback {
        final LiveAreaCallback parent;
        LiveAreaRetryCallback(LiveAreaCallback parent) {
    	    this.parent = parent;
        }

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (parent.callback != null)
				parent.callback.onFailure(parent.requestId, statusCode, responseString);
		}
        
		@Override
		public void onSuccess(String accessToken) {
			parent.provider.getCategories(parent.requestId, parent.name, parent.callback);
		}
	};
