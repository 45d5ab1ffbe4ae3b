/*
 * Declares calls for a long-poll subscription service: Subscribe takes a client id, a device UDN
 * and a service name with a requested duration, Renew and Unsubscribe work by subscription id, and
 * GetPropertyUpdates works by client id.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyOpenhomeOrgSubscriptionLongPoll1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyOpenhomeOrgSubscriptionLongPoll1
{
    void beginSubscribe(String aClientId, String aUdn, String aService, long aRequestedDuration, ICpProxyListener aCallback);
    void beginUnsubscribe(String aSid, ICpProxyListener aCallback);
    void beginRenew(String aSid, long aRequestedDuration, ICpProxyListener aCallback);
    void beginGetPropertyUpdates(String aClientId, ICpProxyListener aCallback);
    /**
     * Subscribe yields several outputs, so its end and sync calls return the implementing class's
     * nested Subscribe type rather than a single value.
     */
    CpProxyOpenhomeOrgSubscriptionLongPoll1.Subscribe endSubscribe(long aAsyncHandle);
    void endUnsubscribe(long aAsyncHandle);
    long endRenew(long aAsyncHandle);
    String endGetPropertyUpdates(long aAsyncHandle);
    CpProxyOpenhomeOrgSubscriptionLongPoll1.Subscribe syncSubscribe(String aClientId, String aUdn, String aService, long aRequestedDuration);
    void syncUnsubscribe(String aSid);
    long syncRenew(String aSid, long aRequestedDuration);
    String syncGetPropertyUpdates(String aClientId);
    void dispose();
}
