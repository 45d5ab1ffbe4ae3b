/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Base of the helpers behind a proxy's sync methods: its listener reads the
 * reply (completeRequest) on the stack thread and wakes the caller blocked in waitToComplete;
 * reportError then throws the call's ProxyError, if any.
 */
package org.solnonix.net.controlpoint;

import java.util.concurrent.CountDownLatch;

public abstract class SyncProxyAction
{
    private final CountDownLatch iDone = new CountDownLatch(1);
    private volatile ProxyError iError;
    private final ICpProxyListener iListener = new ICpProxyListener() {
        public void callbackAsyncComplete(long aAsyncHandle)
        {
            try {
                completeRequest(aAsyncHandle);
            }
            catch (ProxyError e) {
                iError = e;
            }
            catch (RuntimeException e) {
                iError = new ProxyError(501, String.valueOf(e.getMessage()));
            }
            finally {
                iDone.countDown();
            }
        }
    };

    public ICpProxyListener getListener()
    {
        return iListener;
    }

    public void waitToComplete()
    {
        boolean interrupted = false;
        while (true) {
            try {
                iDone.await();
                break;
            }
            catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted)
            Thread.currentThread().interrupt();
    }

    public void reportError()
    {
        if (iError != null)
            throw iError;
    }

    protected abstract void completeRequest(long aAsyncHandle);
}
