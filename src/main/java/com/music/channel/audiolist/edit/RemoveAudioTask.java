/*
 * Removes the deleted Audio from the page's list and, while the page has a container, refreshes
 * the list view; it runs 500 ms after NotifyDeleteTask.
 */
package com.music.channel.audiolist.edit;

import static com.music.channel.utils.ViewFinder.$;

import com.music.channel.R;

class RemoveAudioTask implements Runnable {

	final NotifyDeleteTask parent;
	
	RemoveAudioTask(NotifyDeleteTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		//将音乐在频道列表中删除
		parent.parent.owner.page.audioList.remove(parent.parent.audio);
		if(parent.parent.owner.page.container!=null)
			$(parent.parent.owner.page.container, R.id.audio_list_view).notifyDataSetChanged();
	}

}
