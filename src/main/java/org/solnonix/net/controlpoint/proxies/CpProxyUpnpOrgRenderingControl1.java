/*
 * Drives the RenderingControl GetVolume and SetVolume actions on a remote device and mirrors its
 * evented LastChange variable. Each action is declared once in the constructor, and its begin
 * method binds arguments to parameters by the index they were added at. GetVolume has a begin, end
 * and sync method that return the volume; the SetVolume methods return nothing. LastChange notices
 * pass through lastChangePropertyChanged, which reports to the current listener under
 * iPropertyLock.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.ArgumentUint;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.PropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
import org.solnonix.net.core.PropertyString;

/**
 * Proxy for version 1 of the standard UPnP "RenderingControl" service: the volume and the evented
 * LastChange.
 */
public class CpProxyUpnpOrgRenderingControl1 extends CpProxy implements ICpProxyUpnpOrgRenderingControl1
{
    /**
     * GetVolume takes InstanceID then Channel and returns CurrentVolume; the begin and end methods
     * index into it in that order.
     */
    private Action iActionGetVolume;
    private Action iActionSetVolume;
    /**
     * Starts as a plain PropertyChangeListener and is replaced only through
     * setPropertyLastChangeChanged.
     */
    private IPropertyChangeListener iLastChangeChanged;
    private PropertyString iLastChange;
    /**
     * Pairs listener replacement with event reporting so they never overlap.
     */
    private Object iPropertyLock;

    public CpProxyUpnpOrgRenderingControl1(CpDevice aDevice)
    {
        super("schemas-upnp-org", "RenderingControl", 1, aDevice);
        // One empty list instance is passed to both Channel parameters.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionGetVolume = new Action("GetVolume");
        iActionGetVolume.addInputParameter(new ParameterUint("InstanceID"));
        iActionGetVolume.addInputParameter(new ParameterString("Channel", allowedValues));
        iActionGetVolume.addOutputParameter(new ParameterUint("CurrentVolume"));

        // SetVolume declares no outputs, so its begin method adds no output slots and endSetVolume
        // reads nothing back.
        iActionSetVolume = new Action("SetVolume");
        iActionSetVolume.addInputParameter(new ParameterUint("InstanceID"));
        iActionSetVolume.addInputParameter(new ParameterString("Channel", allowedValues));
        iActionSetVolume.addInputParameter(new ParameterUint("DesiredVolume"));

        // Each property forwards its changes to the listener set last for it.
        iLastChangeChanged = new PropertyChangeListener();
        iLastChange = new PropertyString("LastChange", new PropertyChangeListener() {
            public void notifyChange() { lastChangePropertyChanged(); }
        });
        addProperty(iLastChange);
        iPropertyLock = new Object();
    }

    /**
     * InstanceID binds to position 0 and Channel to position 1; one output slot is reserved for
     * CurrentVolume before iService.invokeAction is called.
     */
    public void beginGetVolume(long aInstanceID, String aChannel, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetVolume, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionGetVolume.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionGetVolume.getInputParameter(inIndex++), aChannel));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionGetVolume.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    /**
     * Three inputs in declaration order: InstanceID, Channel, DesiredVolume, with no outIndex
     * because nothing comes back.
     */
    public void beginSetVolume(long aInstanceID, String aChannel, long aDesiredVolume, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetVolume, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSetVolume.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetVolume.getInputParameter(inIndex++), aChannel));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSetVolume.getInputParameter(inIndex++), aDesiredVolume));
        iService.invokeAction(invocation);
    }

    /**
     * Throws the handle's ProxyError if one is present; otherwise reads the single output at
     * position 0.
     */
    public long endGetVolume(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long currentVolume = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return currentVolume;
    }

    /**
     * Only raises the handle's error, since success carries no values.
     */
    public void endSetVolume(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    /**
     * Reads the volume from the helper only after waitToComplete and reportError have returned.
     */
    public long syncGetVolume(long aInstanceID, String aChannel)
    {
        SyncGetVolumeUpnpOrgRenderingControl1 sync = new SyncGetVolumeUpnpOrgRenderingControl1(this);
        beginGetVolume(aInstanceID, aChannel, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getCurrentVolume();
    }

    public void syncSetVolume(long aInstanceID, String aChannel, long aDesiredVolume)
    {
        SyncSetVolumeUpnpOrgRenderingControl1 sync = new SyncSetVolumeUpnpOrgRenderingControl1(this);
        beginSetVolume(aInstanceID, aChannel, aDesiredVolume, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * The proxy receives the property's notice here and forwards it to whichever listener is
     * current, holding iPropertyLock.
     */
    final void lastChangePropertyChanged()
    {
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

    /**
     * Reads under propertyReadLock, independent of iPropertyLock.
     */
    public String getPropertyLastChange()
    {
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
        // The iHandle check under the proxy's own lock stops a second call from destroying the
        // actions and the property twice.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionGetVolume.destroy();
            iActionSetVolume.destroy();
            iLastChange.destroy();
        }
    }
}
