/*
 * Carries the seven strings of one "status" answer across processes as a Parcelable. The
 * constructor reads them in exactly the order writeToParcel writes them, so a field added to one
 * must go at the same position in the other.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The speaker's detailed status from one "status" request: name, functions and versions.
 */
public class SystemStatus implements Parcelable, AidlMessage {
    /**
     * Each field may stay null; Parcel's string calls carry null unchanged.
     */
    public String deviceName = null;
    public String fmFunction = null;
    public String usbFunction = null;
    public String commitVersion = null;
    public String softwareVersion = null;
    public String deviceRegisterStatus = null;
    public String hardwareVersion = null;

    public SystemStatus() {
    }

    /**
     * Reads the fields in writeToParcel's order.
     */
    public SystemStatus(Parcel in) {
        deviceName = in.readString();
        fmFunction = in.readString();
        usbFunction = in.readString();
        commitVersion = in.readString();
        softwareVersion = in.readString();
        deviceRegisterStatus = in.readString();
        hardwareVersion = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SystemStatus> CREATOR = new SystemStatusCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(fmFunction);
        dest.writeString(usbFunction);
        dest.writeString(commitVersion);
        dest.writeString(softwareVersion);
        dest.writeString(deviceRegisterStatus);
        dest.writeString(hardwareVersion);
    }
}
