/*
 * Declares paired accessors for six properties: five strings covering date, time, time zone, time
 * server and alarm list version, plus one long, TimeGeneration; each setter returns a boolean.
 */
package org.solnonix.net.device.providers;

interface IDvProviderXiaomiComAlarmClock1
{
    boolean setPropertyDateFormat(String aValue);
    String getPropertyDateFormat();

    boolean setPropertyTimeFormat(String aValue);
    String getPropertyTimeFormat();

    boolean setPropertyTimeZone(String aValue);
    String getPropertyTimeZone();

    boolean setPropertyTimeServer(String aValue);
    String getPropertyTimeServer();

    boolean setPropertyAlarmListVersion(String aValue);
    String getPropertyAlarmListVersion();

    boolean setPropertyTimeGeneration(long aValue);
    long getPropertyTimeGeneration();}
