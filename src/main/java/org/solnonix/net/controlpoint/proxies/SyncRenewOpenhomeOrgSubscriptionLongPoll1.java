/*
 * Blocking wrapper for renewing a long-poll subscription: completeRequest finishes the call
 * through endRenew and keeps the returned duration, which getDuration reports and which stays 0
 * until completeRequest has run.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRenewOpenhomeOrgSubscriptionLongPoll1 extends SyncProxyAction
{
    private CpProxyOpenhomeOrgSubscriptionLongPoll1 iService;
    private long iDuration;

    public SyncRenewOpenhomeOrgSubscriptionLongPoll1(CpProxyOpenhomeOrgSubscriptionLongPoll1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iDuration = iService.endRenew(aAsyncHandle);
    }

    public long getDuration() {
        return iDuration;
    }

}
