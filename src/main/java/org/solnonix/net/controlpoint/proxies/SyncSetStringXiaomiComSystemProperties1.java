/*
 * Blocking wrapper for writing a string system property: completeRequest only finishes the call
 * through endSetString with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetStringXiaomiComSystemProperties1 extends SyncProxyAction
{
    private CpProxyXiaomiComSystemProperties1 iService;

    public SyncSetStringXiaomiComSystemProperties1(CpProxyXiaomiComSystemProperties1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetString(aAsyncHandle);
    }

}
