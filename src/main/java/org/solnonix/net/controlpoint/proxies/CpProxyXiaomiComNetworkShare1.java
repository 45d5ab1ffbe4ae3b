/*
 * Client-side proxy for a remote service of type "NetworkShare", version 1, offering six actions
 * and one evented string property, LastChange. Each action follows a begin, end and sync triple:
 * begin fills an invocation by parameter index and dispatches it, end throws any recorded error
 * and reads the outputs, and sync blocks on a helper object. Actions without outputs have end
 * methods that only check for an error. Changes to LastChange reach the caller's listener through
 * lastChangePropertyChanged. That method runs under iPropertyLock, the same lock that guards
 * replacing the listener.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentBool;
import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.PropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.PropertyString;

public class CpProxyXiaomiComNetworkShare1 extends CpProxy implements ICpProxyXiaomiComNetworkShare1
{
    private Action iActionFind;
    private Action iActionAdd;
    private Action iActionRemove;
    private Action iActionChangePassword;
    private Action iActionScanNow;
    private Action iActionScheduledScan;
    /**
     * Listener that property notifications are forwarded to. It starts as a fresh
     * PropertyChangeListener and is replaced through setPropertyLastChangeChanged.
     */
    private IPropertyChangeListener iLastChangeChanged;

    private PropertyString iLastChange;
    /**
     * Guards iLastChangeChanged so that replacing the listener and reporting an event never
     * overlap.
     */
    private Object iPropertyLock;

    public CpProxyXiaomiComNetworkShare1(CpDevice aDevice)
    {
        super("xiaomi-com", "NetworkShare", 1, aDevice);
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionFind = new Action("Find");
        // Find has outputs only, the Hosts string, so beginFind keeps no input index.
        iActionFind.addOutputParameter(new ParameterString("Hosts", allowedValues));

        iActionAdd = new Action("Add");
        iActionAdd.addInputParameter(new ParameterString("Host", allowedValues));
        iActionAdd.addInputParameter(new ParameterString("Username", allowedValues));
        iActionAdd.addInputParameter(new ParameterString("Password", allowedValues));
        iActionAdd.addOutputParameter(new ParameterBool("Success"));

        iActionRemove = new Action("Remove");
        // Remove, ScanNow and ScheduledScan declare no outputs, which is why their end methods
        // return nothing.
        iActionRemove.addInputParameter(new ParameterString("Host", allowedValues));

        iActionChangePassword = new Action("ChangePassword");
        iActionChangePassword.addInputParameter(new ParameterString("Host", allowedValues));
        iActionChangePassword.addInputParameter(new ParameterString("Username", allowedValues));
        iActionChangePassword.addInputParameter(new ParameterString("Password", allowedValues));
        iActionChangePassword.addOutputParameter(new ParameterBool("Success"));

        iActionScanNow = new Action("ScanNow");

        iActionScheduledScan = new Action("ScheduledScan");
        iActionScheduledScan.addInputParameter(new ParameterString("When", allowedValues));
        iActionScheduledScan.addInputParameter(new ParameterBool("Enable"));

        iLastChangeChanged = new PropertyChangeListener();
        // The anonymous listener attached to the property forwards each change to
        // lastChangePropertyChanged. That method then reports to whichever listener is current at
        // that moment.
        iLastChange = new PropertyString("LastChange", new PropertyChangeListener(){
            @Override
            public void notifyChange()
            {
                lastChangePropertyChanged();
            }
        });
        addProperty(iLastChange);
        iPropertyLock = new Object();
    }

    /**
     * Starts Add with three string inputs at indices 0 to 2 and one boolean output, Success, which
     * endAdd reads back.
     */
    public void beginAdd(String aHost, String aUsername, String aPassword, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionAdd, aCallback);
        int inIndex = 0;
        int outIndex = 0;

        ArgumentString argHost = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aHost);
        invocation.addInput(argHost);
        ArgumentString argUsername = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aUsername);
        invocation.addInput(argUsername);
        ArgumentString argPassword = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aPassword);
        invocation.addInput(argPassword);

        ArgumentBool argSuccess = new ArgumentBool((ParameterBool)iActionAdd.getOutputParameter(outIndex++));
        invocation.addOutput(argSuccess);

        iService.invokeAction(invocation);
    }

    /**
     * Same layout as beginAdd, but the arguments are built from the ChangePassword action's
     * parameters and dispatched as that action.
     */
    public void beginChangePassword(String aHost, String aUsername, String aPassword, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionChangePassword, aCallback);
        int inIndex = 0;
        int outIndex = 0;

        ArgumentString argHost = new ArgumentString((ParameterString)iActionChangePassword.getInputParameter(inIndex++), aHost);
        invocation.addInput(argHost);
        ArgumentString argUsername = new ArgumentString((ParameterString)iActionChangePassword.getInputParameter(inIndex++), aUsername);
        invocation.addInput(argUsername);
        ArgumentString argPassword = new ArgumentString((ParameterString)iActionChangePassword.getInputParameter(inIndex++), aPassword);
        invocation.addInput(argPassword);

        ArgumentBool argSuccess = new ArgumentBool((ParameterBool)iActionChangePassword.getOutputParameter(outIndex++));
        invocation.addOutput(argSuccess);

        iService.invokeAction(invocation);
    }

    /**
     * Find has no inputs, so only the Hosts output slot is added before dispatch.
     */
    public void beginFind(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionFind, aCallback);
        int outIndex = 0;

        ArgumentString argHosts = new ArgumentString((ParameterString)iActionFind.getOutputParameter(outIndex++));
        invocation.addOutput(argHosts);

        iService.invokeAction(invocation);
    }

    /**
     * Remove has one input and no outputs, so no output index is kept.
     */
    public void beginRemove(String aHost, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRemove, aCallback);
        int inIndex = 0;

        ArgumentString argHost = new ArgumentString((ParameterString)iActionRemove.getInputParameter(inIndex++), aHost);
        invocation.addInput(argHost);


        iService.invokeAction(invocation);
    }

    /**
     * ScanNow takes no arguments, so the invocation is dispatched as obtained.
     */
    public void beginScanNow(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionScanNow, aCallback);


        iService.invokeAction(invocation);
    }

    /**
     * The inputs are the When string at index 0 and the Enable flag at index 1, matching the
     * constructor order.
     */
    public void beginScheduledScan(String aWhen, boolean aEnable, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionScheduledScan, aCallback);
        int inIndex = 0;

        ArgumentString argWhen = new ArgumentString((ParameterString)iActionScheduledScan.getInputParameter(inIndex++), aWhen);
        invocation.addInput(argWhen);
        ArgumentBool argEnable = new ArgumentBool((ParameterBool)iActionScheduledScan.getInputParameter(inIndex++), aEnable);
        invocation.addInput(argEnable);


        iService.invokeAction(invocation);
    }

    /**
     * Guarded one-time release. The early return on a zero iHandle stops a second call from
     * destroying the actions and the LastChange property again.
     */
    public void dispose()
    {
        synchronized (this)
        {
          if (iHandle == 0)
              return;
          disposeProxy();
          iHandle = 0;

          iActionFind.destroy();
          iActionAdd.destroy();
          iActionRemove.destroy();
          iActionChangePassword.destroy();
          iActionScanNow.destroy();
          iActionScheduledScan.destroy();
          iLastChange.destroy();
        }
    }

    /**
     * Returns Success at output index 0 after the error check. If a ProxyError is thrown, no value
     * is read.
     */
    public boolean endAdd(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        boolean arg = false;

        arg = Invocation.getOutputBool(aAsyncHandle, outIndex++);
        boolean aSuccess = arg;


        return aSuccess;

    }

    /**
     * Same as endAdd, applied to a ChangePassword invocation.
     */
    public boolean endChangePassword(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        boolean arg = false;

        arg = Invocation.getOutputBool(aAsyncHandle, outIndex++);
        boolean aSuccess = arg;


        return aSuccess;

    }

    /**
     * Returns the single Hosts string at index 0 after the error check.
     */
    public String endFind(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String arg = null;

        arg = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String aHosts = arg;


        return aHosts;

    }

    /**
     * With no outputs, the only thing reported on completion is an error, if one occurred.
     */
    public void endRemove(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endScanNow(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endScheduledScan(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }


    /**
     * Reads the current value between the base class's propertyReadLock and propertyReadUnlock,
     * copying it to a local before unlocking.
     */
    public String getPropertyLastChange()
    {
        propertyReadLock();
        String val = iLastChange.getValue();
        propertyReadUnlock();
        return val;
    }



    /**
     * Swaps in the caller's listener under iPropertyLock, so it cannot change while an event is
     * being reported.
     */
    public void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged)
    {
        synchronized (iPropertyLock)
        {
            iLastChangeChanged = aLastChangeChanged;
        }
    }

    /**
     * Called from the property's change listener. Holding iPropertyLock here means each event goes
     * to one consistent listener.
     */
    final void lastChangePropertyChanged()
    {
        synchronized (iPropertyLock)
        {
            reportEvent(iLastChangeChanged);
        }
    }


    /**
     * Blocking Add. It begins the call with the helper's listener, waits, lets the helper surface
     * any error, and then returns the Success value it captured.
     */
    public boolean syncAdd(String aHost, String aUsername, String aPassword)
    {
        SyncAddXiaomiComNetworkShare1 sync = new SyncAddXiaomiComNetworkShare1(this);
        beginAdd(aHost, aUsername, aPassword, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return sync.getSuccess();
       }

    public boolean syncChangePassword(String aHost, String aUsername, String aPassword)
    {
        SyncChangePasswordXiaomiComNetworkShare1 sync = new SyncChangePasswordXiaomiComNetworkShare1(this);
        beginChangePassword(aHost, aUsername, aPassword, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return sync.getSuccess();
       }

    /**
     * Blocking Find, returning the helper's Hosts string after the wait and the error report.
     */
    public String syncFind()
    {
        SyncFindXiaomiComNetworkShare1 sync = new SyncFindXiaomiComNetworkShare1(this);
        beginFind(sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return sync.getHosts();
       }

    /**
     * Blocking forms with no outputs only wait and report errors; syncRemove, syncScanNow and
     * syncScheduledScan share this shape.
     */
    public void syncRemove(String aHost)
    {
        SyncRemoveXiaomiComNetworkShare1 sync = new SyncRemoveXiaomiComNetworkShare1(this);
        beginRemove(aHost, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
       }

    public void syncScanNow()
    {
        SyncScanNowXiaomiComNetworkShare1 sync = new SyncScanNowXiaomiComNetworkShare1(this);
        beginScanNow(sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
       }

    /**
     * Passes aEnable through unchanged as the second input of ScheduledScan.
     */
    public void syncScheduledScan(String aWhen, boolean aEnable)
    {
        SyncScheduledScanXiaomiComNetworkShare1 sync = new SyncScheduledScanXiaomiComNetworkShare1(this);
        beginScheduledScan(aWhen, aEnable, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
       }
}
