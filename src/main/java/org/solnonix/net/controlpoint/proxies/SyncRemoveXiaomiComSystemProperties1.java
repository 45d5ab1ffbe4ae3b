/*
 * Blocking wrapper for removing a system property: completeRequest only finishes the call through
 * endRemove with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRemoveXiaomiComSystemProperties1 extends SyncProxyAction
{
    private CpProxyXiaomiComSystemProperties1 iService;

    public SyncRemoveXiaomiComSystemProperties1(CpProxyXiaomiComSystemProperties1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endRemove(aAsyncHandle);
    }

}
