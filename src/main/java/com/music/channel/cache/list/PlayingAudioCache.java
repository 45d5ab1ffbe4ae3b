/*
 * Keeps the cached now-playing list in step with what the player reports and pushes the result to
 * the player panel. checkPlayingAudioList takes one of three paths. It rebuilds the list when its
 * identity changed, only moves the panel selection when the playing item is already cached, or
 * reloads the window around that item. It uses state inherited from AudioListBase and playback
 * fields on the shared proxy.
 */
package com.music.channel.cache.list;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.MiSoundProxy;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.PlayerPanel;

public class PlayingAudioCache extends AudioListBase {
	public PlayingAudioCache(MiSoundProxy proxy) {
		super(proxy);
	}
	private static final String TAG = PlayingAudioCache.class.getSimpleName();

	//检查当前播放列表，如不一致，更新
	public void checkPlayingAudioList(String newTransport, String newContainerId, String newTitle, String newDescription, long newUpdateId) {
		String currentTransport;
		String currentTitle;
		String currentDescription;
		
		if (newTransport != null && newContainerId != null) {
			// The cache is kept only if transport and container match and the new update id is not
			// newer; two -1 ids always force a rebuild. Example: cached 5 and new 5 keeps the
			// list, new 6 rebuilds it.
			if(!(transport != null && transport.equals(newTransport) && newContainerId.equals(containerId)
					&& (newUpdateId != -1 || updateId != -1) && newUpdateId <= updateId)) {
				resetAudioList();
				
				// For PL: playlists, title and description come from the looked-up Playlist's path
				// and description, falling back to the reported ones when the lookup returns null.
				if("PLAYLIST".equals(newTransport) && newContainerId != null && newContainerId.startsWith("PL:")) {
					Playlist channel = MiSoundManager.getInstance().getPlaylistSync(newContainerId);
					if (channel != null) {
						currentTransport = "PLAYLIST";
						currentTitle = channel.path;
						currentDescription = channel.description;
					} else {
						currentTransport = newTransport;
						currentTitle = newTitle;
						currentDescription = newDescription;
					}
				} else {
					currentTransport = newTransport;
					currentTitle = newTitle;
					currentDescription = newDescription;
				}
				
				setAudioList(newTransport, newContainerId, currentTitle, currentDescription, newUpdateId);
				
				// The index loaded around is playingTotal minus one, clamped at zero, so
				// playingTotal 0 or 1 both load index 0.
				int index = proxy.playingTotal-1;
				if(index < 0) {
					index = 0;
				}
				loadAudioList(index);
				// An empty list reports offset 0 instead of asking getStartOffset().
				if(audioList.size() == 0) {
					PlayerPanel.getInstance().updateAllData(currentTransport, newContainerId, currentTitle, currentDescription, audioList, proxy.playingTotal, 0, proxy.playingState, proxy.playMode, proxy.playingPosition, proxy.playingDuration, true);
				} else {
					PlayerPanel.getInstance().updateAllData(currentTransport, newContainerId, currentTitle, currentDescription, audioList, proxy.playingTotal, getStartOffset(), proxy.playingState, proxy.playMode, proxy.playingPosition, proxy.playingDuration, true);
				}
			} else {
				// Nothing needs loading when playingTotal is below 1 or its item is already
				// cached, so only the selection is refreshed.
				if(proxy.playingTotal < 1 || isLoaded(proxy.playingTotal-1)) {//在缓存列表中可以直接找到audio
					if(audioList.size() == 0) {
						PlayerPanel.getInstance().updateSelection(newTransport, proxy.playingState, proxy.playingTotal, 0, proxy.playingPosition, proxy.playingDuration, true);
					} else {
						PlayerPanel.getInstance().updateSelection(newTransport, proxy.playingState, proxy.playingTotal, getStartOffset(), proxy.playingPosition, proxy.playingDuration, true);
					}
				} else {
					// Reloads the window around the playing item; the panel gets the reported
					// title and description without a playlist lookup.
					int index = proxy.playingTotal-1;
					if(index < 0 ) {
						index = 0;
					}
					loadAudioList(index);
					if(audioList.size() == 0) {
						PlayerPanel.getInstance().updateAllData(newTransport, newContainerId, newTitle, newDescription, audioList, proxy.playingTotal, 0, proxy.playingState, proxy.playMode, proxy.playingPosition, proxy.playingDuration, true);
					} else {
						PlayerPanel.getInstance().updateAllData(newTransport, newContainerId, newTitle, newDescription, audioList, proxy.playingTotal, getStartOffset(), proxy.playingState, proxy.playMode, proxy.playingPosition, proxy.playingDuration, true);
					}
				}
			}
		} else {
			// Without a transport or container nothing is loaded, and the panel is refreshed at
			// offset 0.
			resetAudioList();
			setAudioList(newTransport, newContainerId, newTitle, newDescription, newUpdateId);
			PlayerPanel.getInstance().updateAllData(newTransport, newContainerId, newTitle, newDescription, audioList, proxy.playingTotal, 0, proxy.playingState, proxy.playMode, proxy.playingPosition, proxy.playingDuration, true);
		}
	}
	
	

}
