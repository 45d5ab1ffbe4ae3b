/*
 * Runnable that refreshes the playing bar in one pass: the shown audio, then the play state text,
 * then progress from the position and count captured when the task was created.
 */
package com.music.channel.player.ui;

import com.music.channel.data.Audio;

class UpdateAudioTask implements Runnable {
	final PlayingBarPage owner;
	final Audio audio;
	final String text;
	final int position;
	final int count;

	UpdateAudioTask(PlayingBarPage owner, Audio audio, String text, int position, int count) {
		this.owner = owner;
		this.audio = audio;
		this.text = text;
		this.position = position;
		this.count = count;
	}

	@Override
	public void run() {
		owner.showPlayingAudio(audio);
		owner.updatePlayState(text);
		owner.updateProgress(position, count);
	}
}
