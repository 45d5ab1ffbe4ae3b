package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A speaker found on the network or stored in DeviceDatabase. The service fills the fields up to
 * wol from the device description; id and lastTime come from the database, online and
 * lastConnectedText are set by the device list pages. Only the service's fields cross the Parcel.
 */
public class SoundDevice implements Parcelable, AidlMessage {
    // root device udn (the database's uuid column)
    public String udn = null;
    // description URL
    public String location = null;
    // friendly name
    public String name = null;
    // "sound" or "tv"
    public String type = null;
    // feature flags
    public int features = 0;
    // MAC address, six colon-separated hex parts
    public String mac = null;
    // wake-on-LAN MAC offset, hex
    public String wk = null;
    // "1" when the device wakes on LAN
    public String wol = null;
    // database row id
    public long id = 0;
    // last connection time in ms, from the database
    public long lastTime = 0;
    // found in the current search
    public boolean online = false;
    // lastTime as shown in the device list
    public String lastConnectedText = null;

    public SoundDevice() {
    }

    /**
     * Reads the service's fields in writeToParcel's order.
     */
    public SoundDevice(Parcel in) {
        udn = in.readString();
        location = in.readString();
        name = in.readString();
        type = in.readString();
        features = in.readInt();
        mac = in.readString();
        wk = in.readString();
        wol = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SoundDevice> CREATOR = new SoundDeviceCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(udn);
        dest.writeString(location);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeInt(features);
        dest.writeString(mac);
        dest.writeString(wk);
        dest.writeString(wol);
    }
}
