package com.music.channel;

import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.data.aidl.SoundDevice;

/**
 * Callback of MiSoundService to its bound client: the speaker's events as RemoteManager sees them.
 */
interface IMiSoundServiceListener {
    void onAuxStatusChanged(String auxStatus);
    void onChannelChanged(long systemId, in Playlist playlist);
    void onChannelListChanged(long systemId);
    void onConnectToSoundDevice(in SoundDevice soundDevice, String upgradeState);
    void onConnectToSoundDeviceTimeout(String udn);
    void onDeviceNameChanged(String id, String name);
    void onDisonnectFromSoundDevice(String udn, int reason);
    void onMdnsConnectionChanged(String id);
    void onPlayStateChanged(in PlayState playState);
    boolean onPlayingProgress(String trackUri, int duration, int position, String durationText, String positionText);
    void onQueueChanged(String queueName, long updateId);
    void onSystemUpdateIDChanged(long systemUpdateId);
    void onTryReconnectFailed();
    void onUpgradeStateChanged(String upgradeState);
    void onUsbConnectionChanged(String usbConnection);
    void onUsbStatusChanged(String usbStatus);
    void onVolumeChanged(int volume);
}
