package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyXiaomiComRadio1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComRadio1
{
    void beginStartScan(ICpProxyListener aCallback);
    void beginStopScan(ICpProxyListener aCallback);
    String endStartScan(long aAsyncHandle);
    String endStopScan(long aAsyncHandle);
    String syncStartScan();
    String syncStopScan();
    void dispose();
}
