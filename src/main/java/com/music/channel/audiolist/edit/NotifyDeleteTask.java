/*
 * After a successful delete, tells the manager which Audio left the playlist at the reported
 * position, marks it visible again, and removes it from the page's list 500 ms later through
 * RemoveAudioTask.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.LongValue;

// 将音乐在频道列表中删除
class NotifyDeleteTask implements Runnable {

	final DeleteResultCallback parent;
	final LongValue result;
	
	NotifyDeleteTask(DeleteResultCallback parent, LongValue result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		//将音乐在频道列表中删除
		MiSoundManager.getInstance().notifyDeleteOneAudio(parent.owner.page.playlist.title, parent.audio, result.position);
		parent.audio.visible = true;
		parent.owner.page.runDelayed(new RemoveAudioTask(this), 500);
	}

}
