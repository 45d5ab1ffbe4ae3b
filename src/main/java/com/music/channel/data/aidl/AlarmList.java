/*
 * Sends a name and a list of Alarm objects through a Parcel, with the name first and the typed
 * list after it.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.channel.data.Alarm;

import java.util.ArrayList;

public class AlarmList implements Parcelable, AidlMessage {
    public String name = null;
    public ArrayList<Alarm> alarms = new ArrayList<Alarm>();

    public AlarmList() {
    }

    public AlarmList(Parcel in) {
        name = in.readString();
        // Reads into the list made by the field initializer, using Alarm.CREATOR to rebuild each
        // element.
        in.readTypedList(alarms, Alarm.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlarmList> CREATOR = new AlarmListCreator();

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(alarms);
    }
}
