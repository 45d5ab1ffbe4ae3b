/*
 * Declares the queries a music source answers: top categories, a paged category list, a paged
 * album or radio list and a paged audio list, each answered through a ResultCallback keyed by the
 * caller's request id.
 */
package com.music.channel.source.cp.music;

import com.music.channel.source.cp.SourceCallbacks;

public interface MusicListProvider extends SourceCallbacks
{
    // Categories
    public void getTopCategories(long requestId, ResultCallback callback);
    public void getCategoryList(long requestId, String subtitle, int page, int limit, ResultCallback callback);

    // RadiosORalbums
    public void getAlbumList(long requestId, String subtitle, String artist, int page, int limit, ResultCallback callback);

    // Audios
    public void getAudioList(long requestId, String mediaId, String type, int page, int limit, ResultCallback callback);
}
