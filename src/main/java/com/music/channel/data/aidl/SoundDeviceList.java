/*
 * Sends a list of sound output devices and a selected index through a Parcel: the index goes first
 * as an int, then the typed device list.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 声音输出设备对象
 */
public class SoundDeviceList implements Parcelable, AidlMessage {
    // 当前benxuan
    public int selectedIndex = -1;
    // 设备列表
    public List<SoundDevice> devices = new ArrayList<SoundDevice>();

    public SoundDeviceList() {
    }

    public SoundDeviceList(Parcel in) {
        // selectedIndex stays -1 unless the sender set it, so a receiver sees -1 when no device
        // was chosen.
        selectedIndex = in.readInt();
        if (devices != null) {
            // Fills the list created by the field initializer, using SoundDevice.CREATOR for each
            // element.
            in.readTypedList(devices, SoundDevice.CREATOR);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SoundDeviceList> CREATOR = new SoundDeviceListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedIndex);
        dest.writeTypedList(devices);
    }
}
