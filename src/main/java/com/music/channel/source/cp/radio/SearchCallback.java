/*
 * Turns a grouped search response into GroupItem sections, one for each group whose groupValue is
 * one of three recognised values. Each section holds its hits in pendingItems. For every group,
 * doclist.docs is read; groups without docs are skipped, and unrecognised groupValues are ignored.
 * Section titles come from string resources through the stored Context, and the search keyword
 * becomes each section's groupName. A 403 carrying errorno 20001 triggers a token request via
 * SearchResultRetryCallback, which reruns doSearch.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class SearchCallback extends TextHttpResponseHandler {
        final long requestId;
		final Context context;
		final String keyword;
		final ResultCallback callback;
		
        SearchCallback(long requestId, Context context, String keyword, ResultCallback callback) {
			this.requestId = requestId;
			this.context = context;
			this.keyword = keyword;
			this.callback = callback;
		}
        
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        	// This literal 403 is the same status that the other handlers test as HTTP_FORBIDDEN.
        	if (statusCode == 403){
        		@SuppressWarnings("unchecked")
				HashMap<String, Object> root = (HashMap<String, Object>)JSONValue.parse(responseString);
        		if ( root != null ){
        			Long err = (Long) root.get("errorno");
        			if ( err != null && err == 20001){
        				QingTingProvider.requestAccessToken(new SearchResultRetryCallback(this));
        				return;
        			}
        		}
        	}
			if (callback != null)
			callback.onFailure(requestId, statusCode, responseString);
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
			// items is null when the body does not parse or data is empty. It is an empty list
			// when no group has docs with a recognised groupValue.
			ArrayList<GroupItem> items = null;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> root = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (root != null) {
				@SuppressWarnings("unchecked")
				ArrayList<HashMap<String, Object>> dataArray = (ArrayList<HashMap<String, Object>>) root.get("data");
				if (dataArray != null && dataArray.size() > 0) {
					items = new ArrayList<GroupItem>();
					for (HashMap<String, Object> data : dataArray) {
						@SuppressWarnings("unchecked")
						HashMap<String, Object> docList = (HashMap<String, Object>) data.get("doclist");
						if (docList != null) {
							@SuppressWarnings("unchecked")
							ArrayList<HashMap<String, Object>> docs = (ArrayList<HashMap<String, Object>>) docList.get("docs");
							if (docs != null && docs.size() > 0) {
								String groupValue = (String) data.get("groupValue");
								if ("channel_ondemand".equals(groupValue)) {// 电台
									GroupItem channelItem = new GroupItem();
									// The title combines two resource texts R and V as "R(V)"; the
									// keyword is not part of it.
									channelItem.path = context.getString(R.string.qingting_radio) +
											"(" + context.getString(R.string.vod_channel) + ")";
									channelItem.groupName = keyword;
									channelItem.type = 1204;
									channelItem.groupKey = "channel_ondemand";
									// The on-demand channel and live channel sections start
									// collapsed, while the program section starts expanded.
									channelItem.collapsed = true;
									for (HashMap<String, Object> doc : docs) {
										AlbumOrRadio item = new AlbumOrRadio();
										item.subtitle = String.valueOf((Long) doc.get("id"));
										item.path = (String) doc.get("title");
										// On-demand channels put description in artist. Live
										// channels put category_name there instead, and programs
										// put parent_name in title2.
										item.artist = (String) doc.get("description");
										String thumb = (String) doc.get("cover");
										// Only a non-null cover is added, so each hit contributes
										// at most one URL.
										if(thumb!=null)
										    item.coverUrls.add(thumb);
										item.isRadio = true;
										// isStream separates the two channel kinds: false for
										// on-demand, true for live.
										item.isStream = false;
										item.type = 1204;
										channelItem.pendingItems.add(item);
									}

									items.add(channelItem);
								} else if ("program_ondemand".equals(groupValue)) {// 节目
									GroupItem programItem = new GroupItem();
									programItem.path = context.getString(R.string.qingting_radio) +
											"(" + context.getString(R.string.vod_program) + ")";
									programItem.groupName = keyword;
									programItem.type = 1204;
									programItem.groupKey = "program_ondemand";
									programItem.collapsed = false;
	
									for (HashMap<String, Object> doc : docs) {
										// Programs become Audio items rather than AlbumOrRadio, so
										// they carry no isRadio or isStream flag.
										Audio item = new Audio();
										item.subtitle = String.valueOf((Long) doc.get("id"));
										item.path = (String) doc.get("title");
										String thumb = (String) doc.get("cover");
										if(thumb!=null)
										    item.coverUrls.add(thumb);
										item.title2 = (String) doc.get("parent_name");
										item.type = 1204;
										programItem.pendingItems.add(item);
									}
	
									items.add(programItem);
								} else if ("channel_live".equals(groupValue)) {// 直播
									GroupItem liveChannelItem = new GroupItem();
									liveChannelItem.path = context.getString(R.string.qingting_radio) +
											"(" + context.getString(R.string.live_channel) + ")";
									liveChannelItem.groupName = keyword;
									liveChannelItem.type = 1204;
									liveChannelItem.groupKey = "channel_live";
									liveChannelItem.collapsed = true;
	
									for (HashMap<String, Object> doc : docs) {
										AlbumOrRadio item = new AlbumOrRadio();
										item.subtitle = String.valueOf((Long) doc.get("id"));
										item.path = (String) doc.get("title");
										item.artist = (String) doc.get("category_name");
										String thumb = (String) doc.get("cover");
										if(thumb!=null)
										    item.coverUrls.add(thumb);
										item.isRadio = true;
										item.isStream = true;
										item.type = 1204;
										liveChannelItem.pendingItems.add(item);
									}
	
									items.add(liveChannelItem);
								}
							}
						}
					}
				}
			}
			// Sections keep the order of groups in the response.
			if (callback != null)
					callback.onSuccess(requestId, null, items, 0);
        }
    };
