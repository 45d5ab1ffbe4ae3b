/*
 * Token callback created by AodCategoryCallback after an expired-token 403. On success it re-runs
 * the provider's getCategories with the parent's requestId, name and callback. On failure it
 * reports the token error through the parent's callback.
 */
package com.music.channel.source.cp.radio;

class AodCategoryRetryCallback implements QingTingProvider.TokenCallback {
        final AodCategoryCallback parent;
        AodCategoryRetryCallback(AodCategoryCallback parent) {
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
