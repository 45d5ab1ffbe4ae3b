/*
 * Blocking wrapper for ending a long-poll subscription: completeRequest only finishes the call
 * through endUnsubscribe with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncUnsubscribeOpenhomeOrgSubscriptionLongPoll1 extends SyncProxyAction
{
    private CpProxyOpenhomeOrgSubscriptionLongPoll1 iService;

    public SyncUnsubscribeOpenhomeOrgSubscriptionLongPoll1(CpProxyOpenhomeOrgSubscriptionLongPoll1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endUnsubscribe(aAsyncHandle);
    }

}
