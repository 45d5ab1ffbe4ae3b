package com.music.channel;

import org.a.a.b.a.a;

class StartupRunnable implements Runnable
{
	final MiSoundActivity activity;

	StartupRunnable(MiSoundActivity paramMiSoundActivity)
	{
		this.activity = paramMiSoundActivity;
	}
	/**
	 * Constructs one instance of a and discards it.
	 */
	public void run()
	{
		new a();
	}

}
