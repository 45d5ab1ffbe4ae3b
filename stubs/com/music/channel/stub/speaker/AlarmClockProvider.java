/*
 * Stand-in speaker device (not the real product): the speaker's AlarmClock service, the first
 * commit's provider with its alarm actions filled in over a list of alarms in memory.
 */
package com.music.channel.stub.speaker;

import java.util.Map;
import java.util.TreeMap;

import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderXiaomiComAlarmClock1;

/**
 * Keeps the speaker's alarms in memory, keyed by IDs that count up from 1 and are not reused, even
 * after clear. ListAlarms rebuilds an AlarmList XML with escaped attributes, in ID order. Each
 * create, update, destroy and clear raises a version counter and publishes it as AlarmListVersion,
 * which ListAlarms also returns. Updating or destroying an unknown ID raises error 801. Stored
 * fields are kept exactly as sent, without range or format checks.
 */
class AlarmClockProvider extends DvProviderXiaomiComAlarmClock1 {

    /** One alarm as it was sent. */
    private static class Alarm {
        String startTime;
        String duration;
        long repeat;
        boolean enabled;
        String programUri;
        String programMetaData;
        String playMode;
        long volume;
    }

    private final Map<Long, Alarm> alarms = new TreeMap<Long, Alarm>();
    private long nextId = 1;
    private long version = 0;

    AlarmClockProvider(DvDevice device) {
        super(device);
        enablePropertyAlarmListVersion();
        setPropertyAlarmListVersion("0");
        enableActionCreateAlarm();
        enableActionUpdateAlarm();
        enableActionDestroyAlarm();
        enableActionListAlarms();
    }

    @Override
    protected long createAlarm(IDvInvocation aInvocation, String aStartTime, String aDuration, long aRepeat,
                               boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode,
                               long aVolume) {
        long id;
        synchronized (this) {
            id = nextId++;
            alarms.put(id, fill(new Alarm(), aStartTime, aDuration, aRepeat, aEnabled, aProgramURI,
                    aProgramMetaData, aPlayMode, aVolume));
        }
        changed();
        return id;
    }

    @Override
    protected void updateAlarm(IDvInvocation aInvocation, long aID, String aStartTime, String aDuration, long aRepeat,
                               boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode,
                               long aVolume) {
        synchronized (this) {
            Alarm alarm = alarms.get(aID);
            if (alarm == null) {
                throw new ActionError(801, "No such alarm");
            }
            fill(alarm, aStartTime, aDuration, aRepeat, aEnabled, aProgramURI, aProgramMetaData, aPlayMode, aVolume);
        }
        changed();
    }

    @Override
    protected void destroyAlarm(IDvInvocation aInvocation, long aID) {
        synchronized (this) {
            if (alarms.remove(aID) == null) {
                throw new ActionError(801, "No such alarm");
            }
        }
        changed();
    }

    @Override
    protected synchronized ListAlarms listAlarms(IDvInvocation aInvocation) {
        StringBuilder sb = new StringBuilder("<AlarmList>");
        for (Map.Entry<Long, Alarm> e : alarms.entrySet()) {
            Alarm a = e.getValue();
            sb.append("<Alarm ID=\"").append(e.getKey()).append('"');
            attr(sb, "StartTime", a.startTime);
            attr(sb, "Duration", a.duration);
            attr(sb, "Repeat", String.valueOf(a.repeat));
            attr(sb, "Enabled", a.enabled ? "1" : "0");
            attr(sb, "ProgramURI", a.programUri);
            attr(sb, "ProgramMetaData", a.programMetaData);
            attr(sb, "PlayMode", a.playMode);
            attr(sb, "Volume", String.valueOf(a.volume));
            sb.append("/>");
        }
        sb.append("</AlarmList>");
        return new ListAlarms(sb.toString(), String.valueOf(version));
    }

    /** Drops every alarm (factory reset). */
    void clear() {
        synchronized (this) {
            alarms.clear();
        }
        changed();
    }

    private void changed() {
        String v;
        synchronized (this) {
            v = String.valueOf(++version);
        }
        setPropertyAlarmListVersion(v);
    }

    private static Alarm fill(Alarm a, String startTime, String duration, long repeat, boolean enabled,
                              String programUri, String programMetaData, String playMode, long volume) {
        a.startTime = startTime;
        a.duration = duration;
        a.repeat = repeat;
        a.enabled = enabled;
        a.programUri = programUri;
        a.programMetaData = programMetaData;
        a.playMode = playMode;
        a.volume = volume;
        return a;
    }

    private static void attr(StringBuilder sb, String name, String value) {
        sb.append(' ').append(name).append("=\"").append(SpeakerTransport.escape(value)).append('"');
    }
}
