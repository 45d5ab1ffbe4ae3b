/*
 * Defines the asynchronous queries a radio source answers. Each takes a caller-chosen request id
 * and delivers its results through a SourceCallbacks.ResultCallback; none returns a value
 * directly.
 */
package com.music.channel.source.cp.radio;

import com.music.channel.source.cp.SourceCallbacks;

public interface RadioProvider extends SourceCallbacks {
    void getCategories(long requestId, String area, ResultCallback callback);

    void getTopCategories(long requestId, ResultCallback callback);

    void getAlbumOrRadioList(long requestId, String categoryId, String categoryName,
                             int pageNo, int pageSize, ResultCallback callback);

    void getAudioList(long requestId, String categoryId, String categoryName,
                      String albumName, String author,
                      int pageNo, int pageSize, ResultCallback callback);
}
