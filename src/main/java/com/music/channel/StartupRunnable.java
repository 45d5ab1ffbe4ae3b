package com.music.channel;

import com.music.channel.data.aidl.SpeakerDIDLParser;

class StartupRunnable implements Runnable
{
	final MiSoundActivity activity;

	StartupRunnable(MiSoundActivity paramMiSoundActivity)
	{
		this.activity = paramMiSoundActivity;
	}
	/**
	 * Constructs one SpeakerDIDLParser and discards it.
	 */
	public void run()
	{
		new SpeakerDIDLParser();
	}

}
