/*
 * Turns WiFi state broadcasts into messages on the service's handler, code 1 for connected and 2
 * for disconnected, each posted 1000 ms later. Removing a pending message of the same code first
 * means a burst of identical broadcasts yields one message, timed from the last.
 */
package com.music.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class WifiStateReceiver extends BroadcastReceiver {
    final MiSoundService service;
    WifiStateReceiver(final MiSoundService service) {
        this.service = service;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
            Log.i(MiSoundService.TAG, "MiSoundService===========\u7f51\u7edc\u72b6\u6001\u5df2\u7ecf\u6539\u53d8");
            final ConnectivityManager manager = (ConnectivityManager)this.service.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI, so this reads the WiFi network's state
                // rather than whichever network is active; states other than CONNECTED and
                // DISCONNECTED post nothing.
                final NetworkInfo activeInfo = manager.getNetworkInfo(1);
                if (activeInfo != null) {
                    if (activeInfo.getState() == NetworkInfo.State.CONNECTED) {
                        Log.i(MiSoundService.TAG, "MiSoundService===========WiFi\u7f51\u7edc\u53ef\u7528! name=" + activeInfo.getTypeName());
                        this.service.handler.removeMessages(1);
                        // Example: connected broadcasts at 0 ms and 400 ms leave one message due
                        // at 1400 ms. Only same-code messages are removed, so a connect then a
                        // disconnect within a second are both handled, in the order they fall due.
                        this.service.handler.sendEmptyMessageDelayed(1, 1000L);
                    }
                    else if (activeInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                        Log.i(MiSoundService.TAG, "MiSoundService===========WiFi\u7f51\u7edc\u65ad\u5f00!");
                        this.service.handler.removeMessages(2);
                        this.service.handler.sendEmptyMessageDelayed(2, 1000L);
                    }
                }
            }
        }
    }
}
