/*
 * Runnable holding the activity; running it keeps only the side effects of constructing a
 * SpeakerDIDLParser.
 */
package com.music.channel;

import com.music.channel.data.aidl.SpeakerDIDLParser;

class StartupRunnable implements Runnable
{
	final MiSoundActivity activity;

	StartupRunnable(MiSoundActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Constructs one SpeakerDIDLParser and discards it.
	 */
	public void run()
	{
		new SpeakerDIDLParser();
	}

}
