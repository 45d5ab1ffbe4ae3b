/*
 * Parses the recommended-playlist JSON from the HTTP GET in RadioListPage.loadPage into
 * AlbumOrRadio items, each holding its Audio tracks, and hands them to page.showRadios. Both
 * outcomes first hide the progress bar and end the pull-to-refresh. The casts rely on json-simple
 * returning maps, lists and Long values.
 */
package com.music.channel.radio.search;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class PlaylistResponseHandler extends TextHttpResponseHandler {
	final RadioListPage page;
	
	PlaylistResponseHandler(final RadioListPage page) {
		this.page = page;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		RootScreen.getInstance().hideProgressBar();

        if (null != page.pullListView) {
        	page.pullListView.onRefreshComplete();
        }
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		RootScreen.getInstance().hideProgressBar();

        if (null != page.pullListView) {
        	page.pullListView.onRefreshComplete();
        }
        
        AlbumOrRadioList list = null;
        if (null != responseString) {
			HashMap<String, Object> node = (HashMap<String, Object>)JSONValue.parse(responseString);
			if (null != node) {
			    ArrayList<HashMap<String, Object>> playlists = (ArrayList<HashMap<String, Object>>)node.get("playlists");
				if (null != playlists) {
					list = new AlbumOrRadioList();
					// offset and limit both take the response's "count", and total is fixed at 0;
					// this handler reads only items afterwards.
					list.offset = (Long)node.get("count");
					list.limit = list.offset;
					list.total = 0L;
					
					// at most 8 playlists are taken
					int count = 0;
					// Null entries are skipped before the limit check and use no slot: with ten
					// playlists where the second is null, playlists 1 and 3 to 9 are kept.
					for (HashMap<String, Object> playlist : playlists) {
					    if (null != playlist) {
					    	if (count >= 8) {
					    		break;
					    	}
					    	
					    	final AlbumOrRadio radio = new AlbumOrRadio();
					    	radio.path = (String)playlist.get("title");
					    	String path = (String)playlist.get("picture");
					    	// The three picture fields are added in order even when absent, so
					    	// each playlist's coverUrls gets three entries, some of which may be
					    	// null.
					    	radio.coverUrls.add(path);
					    	path = (String)playlist.get("picture1");
					    	radio.coverUrls.add(path);
					    	path = (String)playlist.get("picture2");
					    	radio.coverUrls.add(path);
					    	radio.kind = (String)playlist.get("type");
					    	radio.url = (String)playlist.get("uri");
					    	radio.artist = page.context.getString(R.string.system_recommand);
					    	radio.type = 1003;
					    	
					    	ArrayList<HashMap<String, Object>> tracks = (ArrayList<HashMap<String, Object>>)playlist.get("tracks");
					    	if (null != tracks) {
					    		// updateTime here holds the playlist's track count, and null
					    		// tracks are counted too.
					    		radio.updateTime = tracks.size();
					    		
					    		for (HashMap<String, Object> track : tracks) {
					    			if (null != track) {
					    				Audio audio = new Audio();
					    				audio.subtitle = null;
					    				audio.path = (String)track.get("title");
					    				audio.title2 = (String)track.get("artist");
					    				audio.itemCode = (String)track.get("album");
					    				audio.artistName = (String)track.get("lyrics");
					    				audio.type = 1003;
					    				path = (String)track.get("picture");
					    				audio.coverUrls.add(path);
					    				path = (String)track.get("picture1");
					    				audio.coverUrls.add(path);
					    				path = (String)track.get("picture2");
					    				audio.coverUrls.add(path);
					    				audio.audioUrl = (String)track.get("uri");
					    				// The "url" field is the fallback when "uri" is missing or
					    				// empty.
					    				if (null == audio.audioUrl || audio.audioUrl.equals("")) {
					    					audio.audioUrl = (String)track.get("url");
					    				}
					    				
					    				radio.audios.add(audio);
					    			}
					    		}
					    	}
					    	
							list.items.add(radio);
							++count;
					    }
				    }
				}
			}
        }

        // Nothing is shown when the body is null, parses to null, or has no "playlists" entry.
        if (null != list && null != list.items) {
        	page.showRadios(list.items);
        }
	}
}
