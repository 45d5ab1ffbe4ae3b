/*
 * Blocking wrapper for opening a long-poll subscription: completeRequest passes the handle to
 * endSubscribe and copies the sid and the duration from one result object. getSid and getDuration
 * return those copies, which are null and 0 until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSubscribeOpenhomeOrgSubscriptionLongPoll1 extends SyncProxyAction
{
    private CpProxyOpenhomeOrgSubscriptionLongPoll1 iService;
    private String iSid;
    private long iDuration;

    public SyncSubscribeOpenhomeOrgSubscriptionLongPoll1(CpProxyOpenhomeOrgSubscriptionLongPoll1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // Both values come from this one result, so an exception here leaves the sid and the
        // duration unset.
        CpProxyOpenhomeOrgSubscriptionLongPoll1.Subscribe result = iService.endSubscribe(aAsyncHandle);
        iSid = result.getSid();
        iDuration = result.getDuration();
    }

    public long getDuration() {
        return iDuration;
    }

    public String getSid() {
        return iSid;
    }

}
