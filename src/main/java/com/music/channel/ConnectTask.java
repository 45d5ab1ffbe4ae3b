/*
 * Runnable that acts on a reported device name. With a name, it reconnects only if the manager
 * reports no live device connection. With null, it switches the UI to device setup and starts
 * discovery.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.wifisetup.DiscoveryAndConnection;

class ConnectTask implements Runnable {
    final ConnectCallbackHandler parent;
    final String deviceName;

    ConnectTask(ConnectCallbackHandler parent, String deviceName) {
        super();
        this.parent = parent;
        this.deviceName = deviceName;
    }

    public void run() {
        if(this.deviceName != null) {
            // When a name is present and a connection already exists, the task only logs and does
            // nothing else.
            if(!MiSoundManager.getInstance().isConnectedSoundDevice()) {
                Log.i(MiSoundActivity.TAG, "MiSoundActivity===========检测到没有连接,强制重新连接!");
                // The proxy is reset first, then the connect call is made for the same name with
                // false as its second argument.
                MiSoundManager.getInstance().resetProxy();
                MiSoundManager.getInstance().connectSoundDevice(this.deviceName, false);
            }
            else {
                Log.i(MiSoundActivity.TAG, "MiSoundActivity===========检测到已有连接!");
            }
        }
        else {
            // No known device: show the device setup screen and start discovery.
            RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_CONFIG_SOUND, true);
            SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
            // Discovery starts only after both screen switches have been requested.
            DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
        }
    }
}
