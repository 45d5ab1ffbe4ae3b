/*
 * Receives the manager's reply to a single-row delete and posts follow-up work to the page through
 * run: a null reply or position -1 goes to DeleteFailedTask, any other position to
 * NotifyDeleteTask.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;

// 删除的数据回调事件
class DeleteResultCallback implements MiSoundManager.DataCallback {

	final DeletePressedListener owner;
	final Audio audio;
	
	DeleteResultCallback(DeletePressedListener owner, Audio audio) {
		this.owner = owner;
		this.audio = audio;
	}

	@Override
	public void onCallback(AidlMessage data) {
		final LongValue obj = (LongValue) data;
		if(obj==null || obj.position==-1L)
			owner.page.run(new DeleteFailedTask(this));
		else{
			//将音乐在频道列表中删除
			owner.page.run(new NotifyDeleteTask(this, obj));
		}
	}

}
