/*
 * Retries an album-or-radio list request after a token request completes. On success it reissues
 * the call stored in the AttrListCallback, and on failure it reports to that request's callback.
 */
package com.music.channel.source.cp.radio;

class AlbumListRetry implements QingTingProvider.TokenCallback {
    final AttrListCallback request;

    AlbumListRetry(AttrListCallback request) {
        this.request = request;
    }

    @Override
    public void onFailure(int errorCode, String error) {
        if (request.callback != null) {
            request.callback.onFailure(request.requestId, errorCode, error);
        }
    }

    @Override
    public void onSuccess(String token) {
        // The new token is not passed on; the same id, attr, page, pageSize and callback go back
        // into getAlbumOrRadioList.
        request.provider.getAlbumOrRadioList(request.requestId, request.id, request.attr,
               request.page, request.pageSize, request.callback);
    }
}
