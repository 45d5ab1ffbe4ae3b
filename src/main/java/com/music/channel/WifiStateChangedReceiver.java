/*
 * Broadcast receiver that turns Wi-Fi network-state broadcasts into delayed messages on one static
 * handler shared by all instances. Code 1 means CONNECTED and code 2 means DISCONNECTED, and each
 * message carries the receiving context and is sent one second later. Other actions, and
 * intermediate states such as CONNECTING, are ignored.
 */
package com.music.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

public class WifiStateChangedReceiver extends BroadcastReceiver
{
	public static final String ACTION_NETWORK_ENABLE = "ACTION_network_enable";
	public static final String ACTION_NETWORK_DISABLE = "ACTION_network_disable";
	
	static final String TAG = WifiStateChangedReceiver.class.getSimpleName();
	
	/**
	 * Static, so it persists across receiver instances, which lets a later broadcast cancel a
	 * message queued by an earlier one.
	 */
	static Handler handler = new WifiStateHandler();
 
	@Override
	public void onReceive(final Context context, Intent intent)
	{
		if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION))
		{
		    ConnectivityManager connectivityManager = (ConnectivityManager)context
		            .getSystemService(Context.CONNECTIVITY_SERVICE);
		    if(connectivityManager != null)
		    {
		        NetworkInfo networkInfo= connectivityManager
		                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		        if(networkInfo != null) 
		        {
		            // Delay the handling so that quick state flips collapse into one message.
		            if(networkInfo.getState() == NetworkInfo.State.CONNECTED)
		            {
		                // Only pending messages with the same code are dropped. Two CONNECTED
		                // broadcasts 300 ms apart leave one message, due 1000 ms after the second,
		                // while CONNECTED followed by DISCONNECTED leaves both queued.
		                handler.removeMessages(1);
		                handler.sendMessageDelayed(handler.obtainMessage(1, context), 1000);
		                Log.i(TAG, "==================================NetworkInfo.State.CONNECTED 1");
		            }
		            else if(networkInfo.getState() == NetworkInfo.State.DISCONNECTED)
		            {
		                handler.removeMessages(2);
		                handler.sendMessageDelayed(handler.obtainMessage(2, context), 1000);
		                Log.i(TAG, "==================================NetworkInfo.State.DISCONNECTED 1");
		            }
		        }
		    }
		}
	}
	
}
