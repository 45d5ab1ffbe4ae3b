/*
 * Handles the response to an audio-list request and keeps every argument of that request so it can
 * be replayed. A 403 reply whose JSON errorno is 20001 triggers
 * QingTingProvider.requestAccessToken with a QingTingAudioRetry. Once a token arrives, that retry
 * calls provider.getAudioList again with these same fields; any other failure is forwarded.
 * Successful bodies become Audio items of type 1204, reported under albumId.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class QingTingAudioListHandler extends TextHttpResponseHandler {
    /**
     * Also used as the request id in every callback, and read back by QingTingAudioRetry for the
     * replay.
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


    QingTingAudioListHandler(QingTingProvider provider, long albumId, String categoryId, String categoryName,
                             String albumName, String author, int pageNo, int pageSize,
                             SourceCallbacks.ResultCallback callback) {
        super();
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
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        if (statusCode == 403) {
            HashMap data = (HashMap) JSONValue.parse(responseString);
            if (data != null) {
                // errorno arrives as a Long because json-simple parses JSON integers that way.
                Long errorCode = (Long) data.get("errorno");
                if (errorCode != null) {
                    long result = errorCode.longValue();
                    if (result == 20001L) { //token is invalid
                        // Returning here means the caller's callback hears nothing until the retry
                        // completes or the token request fails.
                        QingTingProvider.requestAccessToken(new QingTingAudioRetry(this));
                        return;
                    }
                }
            }
        }

        if (callback != null) {
            // Reached for any status other than 403, or for a 403 without the expected error
            // number.
            callback.onFailure(albumId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<Audio> nodes = null;
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null && (list = (ArrayList) (data.get("data"))) != null && list.size() > 0) {
            nodes = new ArrayList<>();
            String cover;
            Audio audio;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;
                audio = new Audio();
                audio.subtitle = String.valueOf((Long) item_data.get("id"));
                audio.path = (String) item_data.get("title");
                // The author and album name come from the request, not the item, so every track in
                // a page shares them.
                audio.title2 = author;
                audio.itemCode = albumName;

                // thumbs is taken as a single URL string.
                cover = (String) item_data.get("thumbs");
                if (cover != null) {
                    audio.coverUrls.add(cover);
                }
                audio.type = 1204;
                audio.audioUrl = (String) item_data.get("play_url_32");
                nodes.add(audio);
            }
        }

        if (callback != null) {
            // Called even when nothing was parsed, with a null list; the HTTP status is not
            // consulted.
            callback.onSuccess(albumId, null, nodes, 0);
        }
    }
}
