/*
 * Declares the calls of an alarm-clock service: creating, updating, destroying and listing alarms;
 * reading and setting the time, time server, time zone and display formats; and six evented
 * properties. Members are ordered alphabetically by method name, not grouped by action, so each
 * action's begin, end and sync calls appear in separate places. Callbacks here are named aListener
 * but have the same ICpProxyListener type that is named aCallback elsewhere.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyXiaomiComAlarmClock1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComAlarmClock1
{
    /**
     * Create and Update take the same alarm fields in the same order; Update adds a leading aID.
     */
    void beginCreateAlarm(String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume, ICpProxyListener aListener);
    void beginDestroyAlarm(long aID, ICpProxyListener aListener);
    void beginGetFormat(ICpProxyListener aListener);
    void beginGetHouseholdTimeAtStamp(String aTimeStamp, ICpProxyListener aListener);
    void beginGetTimeNow(ICpProxyListener aListener);
    void beginGetTimeServer(ICpProxyListener aListener);
    void beginGetTimeZone(ICpProxyListener aListener);
    void beginGetTimeZoneAndRule(ICpProxyListener aListener);
    /**
     * Time zones are addressed by an int index here and in SetTimeZone, unlike the long-typed
     * inputs elsewhere.
     */
    void beginGetTimeZoneRule(int aTimeZoneIndex, ICpProxyListener aListener);
    void beginListAlarms(ICpProxyListener aListener);
    void beginSetFormat(String aDesiredTimeFormat, String aDesiredDateFormat, ICpProxyListener aListener);
    void beginSetTimeNow(String aDesiredTime, String aTimeZoneForDesiredTime, ICpProxyListener aListener);
    void beginSetTimeServer(String aDesiredTimeServer, ICpProxyListener aListener);
    void beginSetTimeZone(int aTimeZoneIndex, boolean aAutoAdjustDst, ICpProxyListener aListener);
    void beginUpdateAlarm(long aID, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume, ICpProxyListener aListener);
    void dispose();
    /**
     * CreateAlarm yields a long, the type that DestroyAlarm and UpdateAlarm take as aID.
     */
    long endCreateAlarm(long aAsyncHandle);
    void endDestroyAlarm(long aAsyncHandle);
    CpProxyXiaomiComAlarmClock1.GetFormat endGetFormat(long aAsyncHandle);
    String endGetHouseholdTimeAtStamp(long aAsyncHandle);
    CpProxyXiaomiComAlarmClock1.GetTimeNow endGetTimeNow(long aAsyncHandle);
    String endGetTimeServer(long aAsyncHandle);
    CpProxyXiaomiComAlarmClock1.GetTimeZone endGetTimeZone(long aAsyncHandle);
    /**
     * Actions with several outputs return the implementing class's nested type named after the
     * action.
     */
    CpProxyXiaomiComAlarmClock1.GetTimeZoneAndRule endGetTimeZoneAndRule(long aAsyncHandle);
    String endGetTimeZoneRule(long aAsyncHandle);
    CpProxyXiaomiComAlarmClock1.ListAlarms endListAlarms(long aAsyncHandle);
    void endSetFormat(long aAsyncHandle);
    void endSetTimeNow(long aAsyncHandle);
    void endSetTimeServer(long aAsyncHandle);
    void endSetTimeZone(long aAsyncHandle);
    void endUpdateAlarm(long aAsyncHandle);
    String getPropertyAlarmListVersion();
    String getPropertyDateFormat();
    String getPropertyTimeFormat();
    /**
     * TimeGeneration is the only property read as a long; the other five are strings.
     */
    long getPropertyTimeGeneration();
    String getPropertyTimeServer();
    String getPropertyTimeZone();
    void setPropertyAlarmListVersionChanged(IPropertyChangeListener aAlarmListVersionChanged);
    void setPropertyDateFormatChanged(IPropertyChangeListener aDateFormatChanged);
    void setPropertyTimeFormatChanged(IPropertyChangeListener aTimeFormatChanged);
    void setPropertyTimeGenerationChanged(IPropertyChangeListener aTimeGenerationChanged);
    void setPropertyTimeServerChanged(IPropertyChangeListener aTimeServerChanged);
    void setPropertyTimeZoneChanged(IPropertyChangeListener aTimeZoneChanged);
    /**
     * Each sync call takes its begin inputs without the listener and returns what the matching end
     * call returns.
     */
    long syncCreateAlarm(String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume);
    void syncDestroyAlarm(long aID);
    CpProxyXiaomiComAlarmClock1.GetFormat syncGetFormat();
    String syncGetHouseholdTimeAtStamp(String aTimeStamp);
    CpProxyXiaomiComAlarmClock1.GetTimeNow syncGetTimeNow();
    String syncGetTimeServer();
    CpProxyXiaomiComAlarmClock1.GetTimeZone syncGetTimeZone();
    CpProxyXiaomiComAlarmClock1.GetTimeZoneAndRule syncGetTimeZoneAndRule();
    String syncGetTimeZoneRule(int aTimeZoneIndex);
    CpProxyXiaomiComAlarmClock1.ListAlarms syncListAlarms();
    void syncSetFormat(String aDesiredTimeFormat, String aDesiredDateFormat);
    void syncSetTimeNow(String aDesiredTime, String aTimeZoneForDesiredTime);
    void syncSetTimeServer(String aDesiredTimeServer);
    void syncSetTimeZone(int aTimeZoneIndex, boolean aAutoAdjustDst);
    void syncUpdateAlarm(long aID, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume);
}
