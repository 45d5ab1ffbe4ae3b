/*
 * Stand-in speaker device (not the real product): provider for the upnp.org:RenderingControl:1
 * service, in the style of the generated providers of this package, with only the actions the app
 * calls. Its LastChange property events the volume.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
import org.solnonix.net.core.PropertyString;
import org.solnonix.net.core.TraceAction;
import org.solnonix.net.device.ActionDisabledError;
import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.DvInvocation;
import org.solnonix.net.device.DvProvider;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.IDvInvocationListener;
import org.solnonix.net.device.PropertyUpdateError;

/**
 * Provider for the upnp.org:RenderingControl:1 UPnP service. Subclasses enable the actions they
 * serve and override their handlers; an action never enabled is never published.
 */
public class DvProviderUpnpOrgRenderingControl1 extends DvProvider implements IDvProviderUpnpOrgRenderingControl1
{
    private PropertyString iPropertyLastChange;
    private IDvInvocationListener iDelegateGetVolume;
    private IDvInvocationListener iDelegateSetVolume;

    protected DvProviderUpnpOrgRenderingControl1(DvDevice aDevice)
    {
        super(aDevice, "upnp.org", "RenderingControl", 1);
    }

    /**
     * Idempotent: the handle is cleared under the lock, so a later call returns at once.
     */
    public void dispose()
    {
        synchronized (this) {
            if (iHandle == 0)
                return;
            super.dispose();
            iHandle = 0;
        }
    }

    /**
     * Must run before the LastChange getter or setter is used.
     */
    public void enablePropertyLastChange()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyLastChange = new PropertyString(new ParameterString("LastChange", allowedValues));
        addProperty(iPropertyLastChange);
    }

    public boolean setPropertyLastChange(String aValue)
    {
        return setPropertyString(iPropertyLastChange, aValue);
    }

    public String getPropertyLastChange()
    {
        return iPropertyLastChange.getValue();
    }

    protected void enableActionGetVolume()
    {
        Action action = new Action("GetVolume");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("Channel", allowedValues));
        action.addOutputParameter(new ParameterUint("CurrentVolume"));
        iDelegateGetVolume = new DoGetVolume();
        enableAction(action, iDelegateGetVolume);
    }

    /**
     * GetVolume handler; must be overridden if enableActionGetVolume() is called.
     */
    protected long getVolume(IDvInvocation aInvocation, long aInstanceID, String aChannel)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionSetVolume()
    {
        Action action = new Action("SetVolume");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("Channel", allowedValues));
        action.addInputParameter(new ParameterUint("DesiredVolume"));
        iDelegateSetVolume = new DoSetVolume();
        enableAction(action, iDelegateSetVolume);
    }

    /**
     * SetVolume handler; must be overridden if enableActionSetVolume() is called.
     */
    protected void setVolume(IDvInvocation aInvocation, long aInstanceID, String aChannel, long aDesiredVolume)
    {
        throw (new ActionDisabledError());
    }

    /**
     * Reads the inputs of one GetVolume call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoGetVolume implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            long currentVolume;
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String channel = invocation.readString("Channel");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetVolume");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Channel", channel);
                currentVolume = getVolume(invocation, instanceID, channel);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetVolume");
                TraceAction.traceUpnpCallArg("CurrentVolume", currentVolume);
            }
            catch (ActionError e) { invocation.reportActionError(e, "GetVolume"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeUint("CurrentVolume", currentVolume);
                invocation.writeEnd();
            }
            catch (ActionError e) { return; }
            catch (Exception e) {
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the inputs of one SetVolume call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoSetVolume implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String channel = invocation.readString("Channel");
                long desiredVolume = invocation.readUint("DesiredVolume");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetVolume");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Channel", channel);
                TraceAction.traceUpnpCallArg("DesiredVolume", desiredVolume);
                setVolume(invocation, instanceID, channel, desiredVolume);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetVolume");
            }
            catch (ActionError e) { invocation.reportActionError(e, "SetVolume"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError e) { return; }
            catch (Exception e) {
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }
}
