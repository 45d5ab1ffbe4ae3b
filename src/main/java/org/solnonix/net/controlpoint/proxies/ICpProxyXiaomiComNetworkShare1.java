/*
 * Declares calls for managing network shares by host: adding one or changing its password with a
 * username, finding and removing shares, and scanning now or on a schedule, plus the evented
 * LastChange property.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyXiaomiComNetworkShare1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComNetworkShare1
{
    /**
     * Username and password travel as plain String inputs; Add and ChangePassword each yield a
     * boolean.
     */
    void beginAdd(String aHost, String aUsername, String aPassword, ICpProxyListener aCallback);
    void beginChangePassword(String aHost, String aUsername, String aPassword, ICpProxyListener aCallback);
    void beginFind(ICpProxyListener aCallback);
    void beginRemove(String aHost, ICpProxyListener aCallback);
    void beginScanNow(ICpProxyListener aCallback);
    /**
     * ScheduledScan takes the time as a string and a flag that turns the schedule on or off.
     */
    void beginScheduledScan(String aWhen, boolean aEnable, ICpProxyListener aCallback);
    void dispose();
    boolean endAdd(long aAsyncHandle);
    boolean endChangePassword(long aAsyncHandle);
    String endFind(long aAsyncHandle);
    void endRemove(long aAsyncHandle);
    void endScanNow(long aAsyncHandle);
    void endScheduledScan(long aAsyncHandle);
    String getPropertyLastChange();
    void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged);
    boolean syncAdd(String aHost, String aUsername, String aPassword);
    boolean syncChangePassword(String aHost, String aUsername, String aPassword);
    String syncFind();
    void syncRemove(String aHost);
    void syncScanNow();
    void syncScheduledScan(String aWhen, boolean aEnable);
}
