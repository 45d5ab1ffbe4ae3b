/*
 * Built by LiveProgramCallback after an expired-token 403. On token success it re-runs
 * getAudioList4Live with the parent's requestId, name and callback. On token failure it reports to
 * that callback.
 */
package com.music.channel.source.cp.radio;

class LiveProgramTokenRetryCallback implements QingTingProvider.TokenCallback {
        final LiveProgramCallback parent;
        LiveProgramTokenRetryCallback(LiveProgramCallback parent) {
    	    this.parent = parent;
        }

		@Override
		public void onFailure(int statusCode, String responseString) {
			if (parent.callback != null)
				parent.callback.onFailure(parent.requestId, statusCode, responseString);
		}
        
		@Override
		public void onSuccess(String accessToken) {
			parent.provider.getAudioList4Live(parent.requestId, parent.name, parent.callback);
		}
	};
