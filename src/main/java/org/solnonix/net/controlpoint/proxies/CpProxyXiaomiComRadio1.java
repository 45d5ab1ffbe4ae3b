/*
 * Wraps version 1 of a device's scan service as two actions, StartScan and StopScan, each with no
 * inputs and one string output, ChannelList. The constructor builds both Action descriptions once.
 * Each begin call turns one of them into an Invocation tied to the caller's listener and hands it
 * to the service. The matching end call reads the outcome back by async handle, and the sync
 * variants run begin, wait and error reporting on the calling thread. dispose frees the proxy
 * handle and then both actions.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;

/**
 * Proxy for version 1 of the "Radio" service of domain "xiaomi-com": channel scans.
 */
public class CpProxyXiaomiComRadio1 extends CpProxy implements ICpProxyXiaomiComRadio1
{
    private Action iActionStartScan;
    private Action iActionStopScan;

    public CpProxyXiaomiComRadio1(CpDevice aDevice)
    {
        // The service is addressed by domain, name and version 1; the same empty allowed-values
        // list is handed to both string parameters below.
        super("xiaomi-com", "Radio", 1, aDevice);
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionStartScan = new Action("StartScan");
        iActionStartScan.addOutputParameter(new ParameterString("ChannelList", allowedValues));

        iActionStopScan = new Action("StopScan");
        iActionStopScan.addOutputParameter(new ParameterString("ChannelList", allowedValues));
    }

    public void beginStartScan(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionStartScan, aCallback);
        int outIndex = 0;
        // Output arguments must be added in the action's output parameter order; outIndex starts
        // at 0 and advances once per output, so another output would take the next index.
        invocation.addOutput(new ArgumentString((ParameterString)iActionStartScan.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginStopScan(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionStopScan, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionStopScan.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public String endStartScan(long aAsyncHandle)
    {
        // The error is checked before any output is read, so a failed invocation surfaces as a
        // thrown ProxyError instead of a read of its outputs.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String channelList = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return channelList;
    }

    public String endStopScan(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String channelList = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return channelList;
    }

    public String syncStartScan()
    {
        // The helper supplies the listener that begin registers; waiting first, then reporting
        // errors, then reading keeps the channel list from being taken before the action has
        // completed.
        SyncStartScanXiaomiComRadio1 sync = new SyncStartScanXiaomiComRadio1(this);
        beginStartScan(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getChannelList();
    }

    public String syncStopScan()
    {
        SyncStopScanXiaomiComRadio1 sync = new SyncStopScanXiaomiComRadio1(this);
        beginStopScan(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getChannelList();
    }

    /**
     * Dispose of the proxy together with its actions.
     */
    public void dispose()
    {
        synchronized (this) {
            // A handle of 0 marks a disposed proxy, so a repeated or concurrent call returns here
            // and each action is destroyed once.
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionStartScan.destroy();
            iActionStopScan.destroy();
        }
    }
}
