/*
 * Token callback that replays a failed QingTingAudioListHandler request. On success it calls
 * getAudioList again with that handler's stored arguments; on failure it reports to the handler's
 * callback under albumId.
 */
package com.music.channel.source.cp.radio;

class QingTingAudioRetry implements QingTingProvider.TokenCallback {
    final QingTingAudioListHandler handler;

    QingTingAudioRetry(QingTingAudioListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(int errorCode, String error) {
        if (handler.callback != null) {
            handler.callback.onFailure(handler.albumId, errorCode, error);
        }
    }

    @Override
    public void onSuccess(String token) {
        // The token value is not used; the replay sends the original page, names and callback.
        handler.provider.getAudioList(handler.albumId, handler.categoryId, handler.categoryName,
                handler.albumName, handler.author, handler.pageNo, handler.pageSize, handler.callback);
    }
}
