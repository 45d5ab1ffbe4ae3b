/*
 * Holds a full copy of an audio-list request's arguments so the request can be replayed. When the
 * token request reports success, the copy is sent through provider.getAudioList; when it reports
 * failure, the error goes to the stored callback.
 */
package com.music.channel.source.cp.radio;

import com.music.channel.source.cp.SourceCallbacks;

class AudioListRetry implements QingTingProvider.TokenCallback {
    /**
     * Also used in the request-id position when reporting failure.
     */
    final long albumId;
    final String categoryId;
    final String categoryName;
    final String albumName;
    final String author;
    final int pageNo;
    final int pageSize;
    final SourceCallbacks.ResultCallback callback;


    final QingTingProvider provider;

    AudioListRetry(QingTingProvider provider, long albumId, String categoryId, String categoryName,
                   String albumName, String author, int pageNo, int pageSize,
                   SourceCallbacks.ResultCallback callback) {
        this.provider = provider;

        this.albumId = albumId;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.albumName = albumName;
        this.author = author;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errorCode, String error) {
        if (callback != null) {
            // albumId is reported where a request id goes, the same as QingTingAudioListHandler
            // does for its own failures.
            callback.onFailure(albumId, errorCode, error);
        }
    }

    @Override
    public void onSuccess(String token) {
        // The token value itself is not used here; the same arguments and the same callback go
        // back into getAudioList.
        provider.getAudioList(albumId, categoryId, categoryName,
                albumName, author, pageNo, pageSize, callback);
    }
}
