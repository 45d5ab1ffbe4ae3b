/*
 * Publishes a UPnP service on a DvDevice with three string actions, GetString, Remove and
 * SetString, and one string property, LastChange. A subclass turns on each action by calling its
 * enableAction method. That method registers an Action description with the base provider,
 * together with a private listener class. When a request arrives, the listener reads the
 * arguments, traces the call, calls the overridable protected method and writes the response. The
 * default getString, remove and setString only throw ActionDisabledError, so an enabled action
 * does useful work only if it is overridden. enablePropertyLastChange must run before the
 * LastChange getter or setter, since both dereference the field it sets.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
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
 * Provider for the xiaomi.com:SystemProperties:1 UPnP service
 */
public class DvProviderXiaomiComSystemProperties1 extends DvProvider implements IDvProviderXiaomiComSystemProperties1
{
    /**
     * Stays null until enablePropertyLastChange runs; getPropertyLastChange and
     * setPropertyLastChange use it without a null check.
     */
    private PropertyString iPropertyLastChange;
    /**
     * Set only when the matching enableAction method runs; the field keeps a reference to the
     * listener that was handed to enableAction.
     */
    private IDvInvocationListener iDelegateGetString;
    private IDvInvocationListener iDelegateRemove;
    private IDvInvocationListener iDelegateSetString;

    protected DvProviderXiaomiComSystemProperties1(DvDevice aDevice)
    {
        // Registers the service with the base provider under domain "xiaomi.com", type
        // "SystemProperties" and version 1.
        super(aDevice, "xiaomi.com", "SystemProperties", 1);
    }

    public void dispose()
    {
        // Locking on this makes the check and the reset of the inherited iHandle one step, so two
        // concurrent calls cannot both reach super.dispose.
        synchronized (this) {
            // A zero handle means the provider is already disposed, so a second dispose returns at
            // once and does not call super.dispose again.
            if (iHandle == 0)
                return;
            super.dispose();
            iHandle = 0;
        }
    }

    protected void enableActionGetString()
    {
        Action action = new Action("GetString");
        // One empty list is shared as the second argument of both parameters, and nothing is ever
        // added to it.
        LinkedList<String> stringVarData = new LinkedList<String>();
        action.addInputParameter(new ParameterString("VariableName", stringVarData));
        action.addOutputParameter(new ParameterString("StringValue", stringVarData));

        // Each call creates a new listener, so calling enableActionGetString twice replaces the
        // reference held in the field.
        iDelegateGetString = new DoGetString();
        enableAction(action, iDelegateGetString);
    }

    /**
     * A subclass that enables GetString overrides this; DoGetString writes the returned string
     * back to the client as StringValue.
     */
    protected String getString(IDvInvocation aInvocation, String aVariableName)
    {
        throw(new ActionDisabledError());
    }

    protected void enableActionRemove()
    {
        Action action = new Action("Remove");
        LinkedList<String> stringVarData = new LinkedList<String>();
        action.addInputParameter(new ParameterString("VariableName", stringVarData));

        iDelegateRemove = new DoRemove();
        enableAction(action, iDelegateRemove);
    }

    /**
     * A subclass that enables Remove overrides this; the action has no output, so the only result
     * is returning normally or throwing.
     */
    protected void remove(IDvInvocation aInvocation, String aVariableName)
    {
        throw(new ActionDisabledError());
    }

    protected void enableActionSetString()
    {
        Action action = new Action("SetString");
        LinkedList<String> stringVarData = new LinkedList<String>();
        // Input parameters are declared in this order, and DoSetString reads them in the same
        // order.
        action.addInputParameter(new ParameterString("VariableName", stringVarData));
        action.addInputParameter(new ParameterString("StringValue", stringVarData));

        iDelegateSetString = new DoSetString();
        enableAction(action, iDelegateSetString);
    }

    /**
     * A subclass that enables SetString overrides this; both arguments come from the request in
     * the order they are declared.
     */
    protected void setString(IDvInvocation aInvocation, String aVariableName, String aStringValue)
    {
        throw(new ActionDisabledError());
    }
    
    public void enablePropertyLastChange()
    {
        // Left empty; it is passed as the allowed-values list of the LastChange parameter.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iPropertyLastChange = new PropertyString(new ParameterString("LastChange", allowedValues));
        // Registers the property with the base provider, which is where setPropertyString later
        // looks it up.
        addProperty(iPropertyLastChange);
    }

    public String getPropertyLastChange()
    {
        // Throws NullPointerException if enablePropertyLastChange has not been called first.
        return iPropertyLastChange.getValue();
    }

    public boolean setPropertyLastChange(String aValue)
    {
        // Passes the value to the base class and returns its boolean result unchanged.
        return setPropertyString(iPropertyLastChange, aValue);
    }

    /**
     * Turns a native invocation handle into a call to getString: read the arguments, trace, call,
     * then write StringValue.
     */
    private class DoGetString implements IDvInvocationListener
    {

        public void actionInvoked(long aInvocationC)
        {
            // Wraps the native handle so that arguments can be read from it and the response
            // written to it.
            DvInvocation invocation = new DvInvocation(aInvocationC);

            String variableName;
            String stringValue;

            // Any failure in this block returns before a response is written. An ActionError is
            // reported under the action name, a PropertyUpdateError becomes error 501 "Invalid
            // XML", and any other exception is only printed.
            try {
                // Reads are bracketed by readStart and readEnd, with arguments taken in the order
                // the Action declared them.
                invocation.readStart();

                variableName = invocation.readString("VariableName");
                invocation.readEnd();

                // The client address is traced before and after the call, so that each begin and
                // end record carries it.
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetString");
                TraceAction.traceUpnpCallArg("VariableName", variableName);

                stringValue = getString(invocation, variableName);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetString");
                TraceAction.traceUpnpCallArg("StringValue", stringValue);

            }
            catch (ActionError e) { invocation.reportActionError(e, "GetString"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                // Unlike the two catches above, this branch reports nothing to the client and only
                // logs to standard output.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            // Runs only when the call succeeded, because every catch above returns; that is also
            // why stringValue is definitely assigned here.
            try {
                invocation.writeStart();
                invocation.writeString("StringValue", stringValue);
                invocation.writeEnd();
            }
            catch (ActionError e) { return; }
            catch (Exception e) {
                // An ActionError while writing is dropped without a log, while any other exception
                // is printed here.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }

        }
    }

    /**
     * Same sequence as DoGetString, but calls remove and writes an empty response, since Remove
     * has no output arguments.
     */
    private class DoRemove implements IDvInvocationListener
    {

        public void actionInvoked(long aInvocationC)
        {
            DvInvocation invocation = new DvInvocation(aInvocationC);

            String variableName;

            try {
                invocation.readStart();

                variableName = invocation.readString("VariableName");
                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Remove");
                TraceAction.traceUpnpCallArg("VariableName", variableName);

                remove(invocation, variableName);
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
                // An empty writeStart and writeEnd pair still sends a success response to the
                // client.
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

    /**
     * Same sequence as DoRemove, but reads two inputs and passes both to setString.
     */
    private class DoSetString implements IDvInvocationListener
    {

        public void actionInvoked(long aInvocationC)
        {
            DvInvocation invocation = new DvInvocation(aInvocationC);

            String variableName;
            String stringValue;

            try {
                invocation.readStart();

                variableName = invocation.readString("VariableName");
                // Must follow the read of VariableName, matching the order declared in
                // enableActionSetString.
                stringValue = invocation.readString("StringValue");
                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetString");
                TraceAction.traceUpnpCallArg("VariableName", variableName);
                TraceAction.traceUpnpCallArg("StringValue", stringValue);

                setString(invocation, variableName, stringValue);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetString");

            }
            catch (ActionError e) { invocation.reportActionError(e, "SetString"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try {
                // No outputs, so the response is an empty pair that signals success.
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
