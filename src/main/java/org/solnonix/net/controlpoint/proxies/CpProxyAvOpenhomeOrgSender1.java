/*
 * Calls the five actions of a device's Sender service (version 1) through the control-point stack.
 * None of the five takes an input, and each returns one value: a string, or a boolean for Audio.
 * The constructor describes each action once. Each begin method builds an invocation from that
 * description and starts it with the caller's listener, and the matching end method turns the
 * finished call's handle into the value or a thrown ProxyError. Each sync method runs the same
 * begin call through a per-action helper and returns what the helper holds.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentBool;
import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterString;

/**
 * Proxy for version 1 of the "Sender" service of domain "av-openhome-org".
 */
public class CpProxyAvOpenhomeOrgSender1 extends CpProxy implements ICpProxyAvOpenhomeOrgSender1
{
    private Action iActionPresentationUrl;
    private Action iActionMetadata;
    private Action iActionAudio;
    private Action iActionStatus;
    private Action iActionAttributes;

    public CpProxyAvOpenhomeOrgSender1(CpDevice aDevice)
    {
        super("av-openhome-org", "Sender", 1, aDevice);
        // One empty list is made once here and passed to every string output below; nothing in
        // this class adds values to it.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionPresentationUrl = new Action("PresentationUrl");
        // Every action here declares exactly one output, so its begin and end methods only ever
        // use output index 0.
        iActionPresentationUrl.addOutputParameter(new ParameterString("Value", allowedValues));

        iActionMetadata = new Action("Metadata");
        iActionMetadata.addOutputParameter(new ParameterString("Value", allowedValues));

        iActionAudio = new Action("Audio");
        // Audio is the only boolean output. That is why beginAudio and endAudio use ArgumentBool
        // and getOutputBool, while the other four actions use the string forms.
        iActionAudio.addOutputParameter(new ParameterBool("Value"));

        iActionStatus = new Action("Status");
        iActionStatus.addOutputParameter(new ParameterString("Value", allowedValues));

        iActionAttributes = new Action("Attributes");
        iActionAttributes.addOutputParameter(new ParameterString("Value", allowedValues));
    }

    public void beginPresentationUrl(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionPresentationUrl, aCallback);
        int outIndex = 0;
        // outIndex++ passes 0. The cast holds only because the constructor gave this action a
        // ParameterString at output index 0, so changing that parameter's type means changing this
        // cast and argument type too.
        invocation.addOutput(new ArgumentString((ParameterString)iActionPresentationUrl.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginMetadata(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionMetadata, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionMetadata.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginAudio(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionAudio, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentBool((ParameterBool)iActionAudio.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginStatus(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionStatus, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionStatus.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginAttributes(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionAttributes, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionAttributes.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public String endPresentationUrl(long aAsyncHandle)
    {
        // The error is checked before any output is read, so a failed call ends here with the
        // ProxyError and nothing is taken from its handle.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String value = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return value;
    }

    public String endMetadata(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String value = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return value;
    }

    public boolean endAudio(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        // This is read as a boolean at index 0 to match the ParameterBool the constructor declared
        // and the ArgumentBool that beginAudio added.
        boolean value = Invocation.getOutputBool(aAsyncHandle, outIndex++);
        return value;
    }

    public String endStatus(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String value = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return value;
    }

    public String endAttributes(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String value = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return value;
    }

    public String syncPresentationUrl()
    {
        // The steps run in a fixed order: the helper's listener goes to beginPresentationUrl, then
        // the method waits, then the helper reports any error, and only after both does the method
        // read the value.
        SyncPresentationUrlAvOpenhomeOrgSender1 sync = new SyncPresentationUrlAvOpenhomeOrgSender1(this);
        beginPresentationUrl(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getValue();
    }

    public String syncMetadata()
    {
        SyncMetadataAvOpenhomeOrgSender1 sync = new SyncMetadataAvOpenhomeOrgSender1(this);
        beginMetadata(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getValue();
    }

    public boolean syncAudio()
    {
        SyncAudioAvOpenhomeOrgSender1 sync = new SyncAudioAvOpenhomeOrgSender1(this);
        beginAudio(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getValue();
    }

    public String syncStatus()
    {
        SyncStatusAvOpenhomeOrgSender1 sync = new SyncStatusAvOpenhomeOrgSender1(this);
        beginStatus(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getValue();
    }

    public String syncAttributes()
    {
        SyncAttributesAvOpenhomeOrgSender1 sync = new SyncAttributesAvOpenhomeOrgSender1(this);
        beginAttributes(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getValue();
    }

    /**
     * Dispose of the proxy together with its actions.
     */
    public void dispose()
    {
        // Locking on the proxy and zeroing iHandle inside the same lock makes a second or
        // concurrent dispose return at the check. As a result, disposeProxy and each of the five
        // destroy calls run at most once.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionPresentationUrl.destroy();
            iActionMetadata.destroy();
            iActionAudio.destroy();
            iActionStatus.destroy();
            iActionAttributes.destroy();
        }
    }
}
