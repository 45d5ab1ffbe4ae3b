/*
 * Wraps a ResultCallback so that a successful first request triggers KaolaProvider.searchContent
 * with the search parameters stored here. The first request's results are discarded, and the
 * search answers the original callback under the same request id. A failure of the first request
 * goes straight to the original callback, and no search is started.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;

final class KaolaDeferredCallback implements ResultCallback {
    final Context context;
    final String name;
    final int pageIndex, pageSize;
    /**
     * Final receiver of the search results, or of the failure from the first request.
     */
    final ResultCallback callback;

    KaolaDeferredCallback(Context context, String name, int pageIndex, int pageSize, ResultCallback callback) {
        this.context = context;
        this.name = name;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void onSuccess(long requestId, MediaItem category, ArrayList<? extends MediaItem> medias, long totalCount) {
        // category, medias and totalCount are ignored. Only the success signal matters, and
        // reusing requestId lets the caller see one logical request.
        KaolaProvider.searchContent(requestId, context, name, pageIndex, pageSize, callback);
    }

    /**
     * The failure is passed on to the wrapped callback for this request.
     */
    @Override
    public void onFailure(long requestId, int errorCode, String errorMessage) {
        callback.onFailure(requestId, errorCode, errorMessage);
    }
}
