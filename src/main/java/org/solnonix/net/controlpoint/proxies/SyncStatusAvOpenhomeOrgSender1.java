/*
 * Blocking wrapper for a sender status query: completeRequest finishes the call through endStatus
 * and keeps the returned string, which getValue reports and which is null until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncStatusAvOpenhomeOrgSender1 extends SyncProxyAction
{
    private CpProxyAvOpenhomeOrgSender1 iService;
    private String iValue;

    public SyncStatusAvOpenhomeOrgSender1(CpProxyAvOpenhomeOrgSender1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iValue = iService.endStatus(aAsyncHandle);
    }

    public String getValue() {
        return iValue;
    }

}
