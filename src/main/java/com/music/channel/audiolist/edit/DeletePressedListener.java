/*
 * Handles the swipe delete press on one row: refuses for radio, usb and stream lists, refuses
 * while that row's earlier delete is pending, and otherwise hides the row's Audio and asks the
 * manager to remove it at its playlist position, with DeleteResultCallback taking the reply.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.DragSortSwipeListView;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.data.Audio;
import com.music.channel.ui.RootScreen;

// 删除音乐的事件
class DeletePressedListener implements DragSortSwipeListView.l  {

	final ChannelAudioPage page;
	
	DeletePressedListener(ChannelAudioPage page) {
		this.page = page;
	}

	@Override
	public void onDeletePressed(int index) {
		if(index>=0){
			final Audio data = (Audio) page.listView.getAdapter().getItem(index+1);
			//删除
			if(data!=null && page.playlist !=null && page.playlist.title!=null){
				if("radio".equals(page.playlist.description) || "usb".equals(page.playlist.description) || "stream".equals(page.playlist.description)){
					page.listView.hideCurrentItem();
					RootScreen.getInstance().showToast(R.string.the_music_in_this_channel_do_not_delete, true);
				}else if(!data.visible)
					RootScreen.getInstance().showToast(R.string.being_deleted, true);
				else{
					// visible false marks the delete as pending, so a second press on this row
					// only shows the being-deleted toast.
					data.visible = false;
					page.listView.hideCurrentItem();
					//音乐从列表移除
					AudioListInfo info = MiSoundManager.getInstance().getBrowsingAudioListInfo();
					if(page.playlist!=null && info.startOffset>=0){
						// Position is startOffset+index+1; e.g. startOffset 20 and index 0 give
						// 21.
						MiSoundManager.getInstance().removeAudioFromPlaylist(page.playlist.title, info.startOffset+index+1, 
							new DeleteResultCallback(this, data));
					}else{
						data.visible = true;
					}
				}
			}
		}
	}
	

}
