/*
 * Stand-in speaker device (not the real product): provider for the xiaomi.com:NetworkShare:1
 * service, in the style of the generated providers of this package, with only the actions the app
 * calls. Its LastChange property events the mounted shares.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterString;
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
 * Provider for the xiaomi.com:NetworkShare:1 UPnP service. Subclasses enable the actions they
 * serve and override their handlers; an action never enabled is never published.
 */
public class DvProviderXiaomiComNetworkShare1 extends DvProvider implements IDvProviderXiaomiComNetworkShare1
{
    private PropertyString iPropertyLastChange;
    private IDvInvocationListener iDelegateFind;
    private IDvInvocationListener iDelegateAdd;
    private IDvInvocationListener iDelegateRemove;

    protected DvProviderXiaomiComNetworkShare1(DvDevice aDevice)
    {
        super(aDevice, "xiaomi.com", "NetworkShare", 1);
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

    protected void enableActionFind()
    {
        Action action = new Action("Find");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addOutputParameter(new ParameterString("Hosts", allowedValues));
        iDelegateFind = new DoFind();
        enableAction(action, iDelegateFind);
    }

    /**
     * Find handler; must be overridden if enableActionFind() is called.
     */
    protected String find(IDvInvocation aInvocation)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionAdd()
    {
        Action action = new Action("Add");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("Host", allowedValues));
        action.addInputParameter(new ParameterString("Username", allowedValues));
        action.addInputParameter(new ParameterString("Password", allowedValues));
        action.addOutputParameter(new ParameterBool("Success"));
        iDelegateAdd = new DoAdd();
        enableAction(action, iDelegateAdd);
    }

    /**
     * Add handler; must be overridden if enableActionAdd() is called.
     */
    protected boolean add(IDvInvocation aInvocation, String aHost, String aUsername, String aPassword)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionRemove()
    {
        Action action = new Action("Remove");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("Host", allowedValues));
        iDelegateRemove = new DoRemove();
        enableAction(action, iDelegateRemove);
    }

    /**
     * Remove handler; must be overridden if enableActionRemove() is called.
     */
    protected void remove(IDvInvocation aInvocation, String aHost)
    {
        throw (new ActionDisabledError());
    }

    /**
     * Reads the inputs of one Find call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoFind implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String hosts;
            try {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Find");
                hosts = find(invocation);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Find");
                TraceAction.traceUpnpCallArg("Hosts", hosts);
            }
            catch (ActionError e) { invocation.reportActionError(e, "Find"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeString("Hosts", hosts);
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
     * Reads the inputs of one Add call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoAdd implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            boolean success;
            try {
                invocation.readStart();
                String host = invocation.readString("Host");
                String username = invocation.readString("Username");
                String password = invocation.readString("Password");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Add");
                TraceAction.traceUpnpCallArg("Host", host);
                TraceAction.traceUpnpCallArg("Username", username);
                TraceAction.traceUpnpCallArg("Password", password);
                success = add(invocation, host, username, password);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Add");
                TraceAction.traceUpnpCallArg("Success", success);
            }
            catch (ActionError e) { invocation.reportActionError(e, "Add"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeBool("Success", success);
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
     * Reads the inputs of one Remove call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoRemove implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                String host = invocation.readString("Host");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Remove");
                TraceAction.traceUpnpCallArg("Host", host);
                remove(invocation, host);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Remove");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Remove"); return; }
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
