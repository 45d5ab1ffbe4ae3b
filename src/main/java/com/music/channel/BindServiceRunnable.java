/*
 * Runnable that rebinds the service through the MiSoundManager singleton, passing the listener's
 * activity and that activity's serviceListener.
 */
package com.music.channel;

class BindServiceRunnable implements Runnable
{
	final ServiceConnectionListener listener;

	BindServiceRunnable(ServiceConnectionListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run()
	{
		MiSoundManager.getInstance().bindMiSoundService(listener.activity, this.listener.activity.serviceListener);
	}

}
