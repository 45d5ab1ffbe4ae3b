/*
 * Parses a list response into AlbumOrRadio entries marked as radio. Each entry gets cover URLs,
 * plus either a program count or an audience count depending on the entry's type. On a 403 with
 * errorno 20001, this handler asks for a new access token and passes it an AlbumListRetry built
 * from this handler, instead of reporting the failure. All other failures, and every success,
 * reach the ResultCallback under requestId. The id, attr, page and pageSize fields are not read in
 * this class; they are available to the retry object built from it.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class AttrListCallback extends TextHttpResponseHandler {
        final QingTingProvider provider;
		final long requestId;
		final String id;
		final String attr;
		final int page;
		final int pageSize;
		final ResultCallback callback;
		/**
		 * Fixed when the handler is created and copied unchanged onto every parsed item.
		 */
		final boolean isStream;
		
        AttrListCallback(QingTingProvider provider,
				long requestId, String id, String attr, int page, int pageSize,
				ResultCallback callback, boolean isStream) {
    	    this.provider = provider;
    	    this.requestId = requestId;
    	    this.id = id;
    	    this.attr = attr;
    	    this.page = page;
    	    this.pageSize = pageSize;
    	    this.callback = callback;
    	    this.isStream = isStream;
        }
        
         @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			if (statusCode == HttpURLConnection.HTTP_FORBIDDEN){
				@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
				if ( root != null){
					Long err = (Long) root.get("errorno");
					if ( err != null && err == 20001){
						QingTingProvider.requestAccessToken(new AlbumListRetry(this));
						return;
					}
				}
			}
			if (callback != null)
				callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			// Stays null when the body does not parse or has no non-empty data array, so the
			// callback can receive null rather than an empty list.
			ArrayList<AlbumOrRadio> items = null;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
				if (dataArray != null && dataArray.size() > 0) {
					items = new ArrayList<AlbumOrRadio>();
					for (HashMap<String, Object> typeResult : dataArray) {
						AlbumOrRadio  mAudioAlbum = new AlbumOrRadio();
						mAudioAlbum.subtitle = String.valueOf((Long) typeResult.get("id"));
						mAudioAlbum.path = (String) typeResult.get("title");
						mAudioAlbum.subtitle2 = (String) typeResult.get("description");
						mAudioAlbum.artist = null;
						@SuppressWarnings("unchecked")
						HashMap<String, Object> coverArray = (HashMap<String, Object>) typeResult.get("thumbs");
						// Cover URLs are appended in the order small, medium, large, and absent
						// sizes are skipped. With only medium and large present, two URLs are
						// added and index 0 is the medium one.
						if(coverArray!=null){
							String small_thumb = (String) coverArray.get("small_thumb");
							String medium_thumb = (String) coverArray.get("medium_thumb");
							String large_thumb = (String) coverArray.get("large_thumb");
							if(small_thumb!=null)
							    mAudioAlbum.coverUrls.add(small_thumb);
							if(medium_thumb!=null)
							    mAudioAlbum.coverUrls.add(medium_thumb);
							if(large_thumb!=null)
							    mAudioAlbum.coverUrls.add(large_thumb);
						}
						// type decides which count is filled. On-demand channels store
						// detail.program_count in updateTime, live channels store audience_count
						// in playCount, and any other or missing type leaves both fields
						// untouched.
						String type = (String) typeResult.get("type");
						if(type!=null){
							if("channel_ondemand".equals(type)){
								@SuppressWarnings("unchecked")
								HashMap<String, Object> detail = (HashMap<String, Object>) typeResult.get("detail");
								if(detail!=null){
									Long count = (Long) detail.get("program_count");
									mAudioAlbum.updateTime = count;
								}
							}else if("channel_live".equals(type)){
								Long audienceCount = (Long) typeResult.get("audience_count");
								mAudioAlbum.playCount = audienceCount;
							}
						}
						// Every item is flagged as radio whatever its type; only isStream comes
						// from the handler.
						mAudioAlbum.isRadio = true;
						mAudioAlbum.isStream = isStream;
						mAudioAlbum.type = 1204;
						items.add(mAudioAlbum);
					}
				}
			}
			if (callback != null)
				callback.onSuccess(requestId, null, items, 0);
        }
    };
