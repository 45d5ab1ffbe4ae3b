/*
 * Blocking wrapper for sending track info: completeRequest finishes the call through
 * endSetTracksInfo and keeps the success count exactly as the String it returns, with no parsing.
 * getNumberOfSuccess reports it and returns null before completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetTracksInfoTencentComQPlay2 extends SyncProxyAction
{
    private CpProxyTencentComQPlay2 iService;
    private String iNumberOfSuccess;

    public SyncSetTracksInfoTencentComQPlay2(CpProxyTencentComQPlay2 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iNumberOfSuccess = iService.endSetTracksInfo(aAsyncHandle);
    }

    public String getNumberOfSuccess() {
        return iNumberOfSuccess;
    }

}
