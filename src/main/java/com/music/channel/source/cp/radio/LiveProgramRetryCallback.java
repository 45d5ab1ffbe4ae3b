/*
 * Token callback that keeps a live program request's requestId, name and result callback. After a
 * new token arrives, it runs the provider's getAudioList4Live again with those values. If the
 * token request fails, its status and body go to the result callback under the same requestId.
 */
package com.music.channel.source.cp.radio;

import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

class LiveProgramRetryCallback implements QingTingProvider.TokenCallback {
        final QingTingProvider provider;
        final long requestId;
        final String name;
        final ResultCallback callback;
        LiveProgramRetryCallback(QingTingProvider provider, long requestId, String name, ResultCallback callback) {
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
			provider.getAudioList4Live(requestId, name, callback);
		}
	};
