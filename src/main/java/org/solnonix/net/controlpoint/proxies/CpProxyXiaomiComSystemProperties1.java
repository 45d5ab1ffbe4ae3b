/*
 * Exposes a device's named string settings through three actions, GetString, SetString and Remove,
 * each keyed by a VariableName, plus one evented string property, LastChange. Action calls use a
 * begin/end pairing: begin builds an Invocation from a prebuilt Action and the caller's listener,
 * end reads the outcome by async handle, and sync wraps both on the calling thread. Change events
 * reach lastChangePropertyChanged through the property registered in the constructor, which
 * forwards them to whichever listener setPropertyLastChangeChanged installed last; both sides
 * share iPropertyLock. dispose releases the proxy handle, the actions and the property.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.PropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.PropertyString;

/**
 * Proxy for version 1 of the "SystemProperties" service of domain "xiaomi-com": named string
 * settings of the device, read, set and removed by name, and the evented string LastChange.
 */
public class CpProxyXiaomiComSystemProperties1 extends CpProxy implements ICpProxyXiaomiComSystemProperties1
{
    private Action iActionGetString;
    private Action iActionSetString;
    private Action iActionRemove;
    /**
     * Starts as a plain PropertyChangeListener so reportEvent has a listener to call even before
     * one is set; replaced only under iPropertyLock.
     */
    private IPropertyChangeListener iLastChangeChanged;
    private PropertyString iLastChange;
    private Object iPropertyLock;

    public CpProxyXiaomiComSystemProperties1(CpDevice aDevice)
    {
        super("xiaomi-com", "SystemProperties", 1, aDevice);
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionGetString = new Action("GetString");
        iActionGetString.addInputParameter(new ParameterString("VariableName", allowedValues));
        iActionGetString.addOutputParameter(new ParameterString("StringValue", allowedValues));

        iActionSetString = new Action("SetString");
        iActionSetString.addInputParameter(new ParameterString("VariableName", allowedValues));
        iActionSetString.addInputParameter(new ParameterString("StringValue", allowedValues));

        iActionRemove = new Action("Remove");
        iActionRemove.addInputParameter(new ParameterString("VariableName", allowedValues));

        // Each property forwards its changes to the listener set last for it.
        iLastChangeChanged = new PropertyChangeListener();
        // The anonymous listener does not report changes itself; it routes each one through
        // lastChangePropertyChanged, so the listener installed at that moment receives it, not one
        // captured here.
        iLastChange = new PropertyString("LastChange", new PropertyChangeListener() {
            public void notifyChange() { lastChangePropertyChanged(); }
        });
        addProperty(iLastChange);
        iPropertyLock = new Object();
    }

    public void beginGetString(String aVariableName, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetString, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        // Inputs and outputs use separate counters because the action keeps separate input and
        // output parameter lists, each indexed from 0.
        invocation.addInput(new ArgumentString((ParameterString)iActionGetString.getInputParameter(inIndex++), aVariableName));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetString.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginSetString(String aVariableName, String aStringValue, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetString, aCallback);
        int inIndex = 0;
        // Arguments are matched to parameters by position, VariableName first and then
        // StringValue, as declared in the constructor; swapping these two lines would send the
        // name as the value.
        invocation.addInput(new ArgumentString((ParameterString)iActionSetString.getInputParameter(inIndex++), aVariableName));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetString.getInputParameter(inIndex++), aStringValue));
        iService.invokeAction(invocation);
    }

    public void beginRemove(String aVariableName, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRemove, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionRemove.getInputParameter(inIndex++), aVariableName));
        iService.invokeAction(invocation);
    }

    public String endGetString(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String stringValue = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return stringValue;
    }

    public void endSetString(long aAsyncHandle)
    {
        // With no outputs, this call only throws the ProxyError of a failed invocation; a
        // successful one returns without a value.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endRemove(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public String syncGetString(String aVariableName)
    {
        SyncGetStringXiaomiComSystemProperties1 sync = new SyncGetStringXiaomiComSystemProperties1(this);
        beginGetString(aVariableName, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getStringValue();
    }

    public void syncSetString(String aVariableName, String aStringValue)
    {
        SyncSetStringXiaomiComSystemProperties1 sync = new SyncSetStringXiaomiComSystemProperties1(this);
        beginSetString(aVariableName, aStringValue, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncRemove(String aVariableName)
    {
        SyncRemoveXiaomiComSystemProperties1 sync = new SyncRemoveXiaomiComSystemProperties1(this);
        beginRemove(aVariableName, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    final void lastChangePropertyChanged()
    {
        // Runs on each LastChange change; holding iPropertyLock keeps setPropertyLastChangeChanged
        // from swapping the listener while it is being reported to.
        synchronized (iPropertyLock) {
            reportEvent(iLastChangeChanged);
        }
    }

    public void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged)
    {
        synchronized (iPropertyLock) {
            iLastChangeChanged = aLastChangeChanged;
        }
    }

    public String getPropertyLastChange()
    {
        // The value is read between propertyReadLock and propertyReadUnlock, the read lock CpProxy
        // provides for property values.
        propertyReadLock();
        String val = iLastChange.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Dispose of the proxy together with its actions and properties.
     */
    public void dispose()
    {
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionGetString.destroy();
            iActionSetString.destroy();
            iActionRemove.destroy();
            // The property is destroyed in the same guarded block as the actions, so it too is
            // freed at most once.
            iLastChange.destroy();
        }
    }
}
