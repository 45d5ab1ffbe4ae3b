/*
 * Background load for a folder: uses the audios list the folder already holds, sorts it in place
 * with AudioIndexComparator and passes it to updateAudioList.
 */
package com.music.channel.ui.library;

import com.music.channel.data.Folder;
import com.music.channel.source.media.LocalMediaSource;

import java.util.Collections;

class FolderLoadTask implements Runnable {
	
	final AudioListPage owner;
	final Folder folder;
	
	FolderLoadTask(AudioListPage owner, Folder folder) {
		this.owner = owner;
		this.folder = folder;
	}

	@Override
	public void run() {
		// A null folder, a null list and an empty list each end in updateAudioList(null), which
		// empties the page.
		if(this.folder != null) {
			if(this.folder.audios != null) {
				if(this.folder.audios.size() > 0) {
					LocalMediaSource.handleAudioList(this.owner.context, this.folder.audios);
					Collections.sort(this.folder.audios, new AudioIndexComparator(this));
					this.owner.updateAudioList(this.folder.audios);
				} else this.owner.updateAudioList(null);
			} else {
				this.owner.updateAudioList(null);
			}
		} else {
			this.owner.updateAudioList(null);
		}
	}

}
