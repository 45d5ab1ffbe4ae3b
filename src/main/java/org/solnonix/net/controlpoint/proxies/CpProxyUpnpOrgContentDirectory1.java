/*
 * Calls the ContentDirectory Browse action on a remote device and mirrors three evented state
 * variables. The constructor declares Browse's six inputs and four outputs in a fixed order.
 * beginBrowse fills an invocation by walking that same order, endBrowse reads outputs back by
 * position from a finished handle, and syncBrowse chains the two through a blocking helper. Each
 * property routes its change notice through a package method that hands the current listener to
 * reportEvent while holding iPropertyLock, the lock its setter also takes. dispose tears the proxy
 * down once, then destroys the action and properties.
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
import org.solnonix.net.core.PropertyUint;

/**
 * Proxy for version 1 of the standard UPnP "ContentDirectory" service: Browse, and the evented
 * SystemUpdateID, ContainerUpdateIDs and TransferIDs.
 */
public class CpProxyUpnpOrgContentDirectory1 extends CpProxy implements ICpProxyUpnpOrgContentDirectory1
{
    /**
     * Describes Browse's parameters; beginBrowse and endBrowse look parameters up by position, so
     * the order they are added in decides which argument binds to which parameter.
     */
    private Action iActionBrowse;
    /**
     * Current receiver of SystemUpdateID changes; it starts as a plain PropertyChangeListener
     * until a setter replaces it.
     */
    private IPropertyChangeListener iSystemUpdateIDChanged;
    private PropertyUint iSystemUpdateID;
    private IPropertyChangeListener iContainerUpdateIDsChanged;
    private PropertyString iContainerUpdateIDs;
    private IPropertyChangeListener iTransferIDsChanged;
    private PropertyString iTransferIDs;
    /**
     * Shared by every change method and every listener setter, so a listener cannot be swapped
     * while an event is being reported with it.
     */
    private Object iPropertyLock;

    public CpProxyUpnpOrgContentDirectory1(CpDevice aDevice)
    {
        super("schemas-upnp-org", "ContentDirectory", 1, aDevice);
        // The same empty list instance is given to every string parameter declared below.
        LinkedList<String> allowedValues = new LinkedList<String>();

        // Inputs go in as ObjectID, BrowseFlag, Filter, StartingIndex, RequestedCount,
        // SortCriteria; for example, beginBrowse casts position 3 to ParameterUint, which holds
        // only because StartingIndex is the fourth parameter added.
        iActionBrowse = new Action("Browse");
        iActionBrowse.addInputParameter(new ParameterString("ObjectID", allowedValues));
        iActionBrowse.addInputParameter(new ParameterString("BrowseFlag", allowedValues));
        iActionBrowse.addInputParameter(new ParameterString("Filter", allowedValues));
        iActionBrowse.addInputParameter(new ParameterUint("StartingIndex"));
        iActionBrowse.addInputParameter(new ParameterUint("RequestedCount"));
        iActionBrowse.addInputParameter(new ParameterString("SortCriteria", allowedValues));
        // Output order Result, NumberReturned, TotalMatches, UpdateID must match endBrowse, which
        // reads positions 0 to 3 in that order.
        iActionBrowse.addOutputParameter(new ParameterString("Result", allowedValues));
        iActionBrowse.addOutputParameter(new ParameterUint("NumberReturned"));
        iActionBrowse.addOutputParameter(new ParameterUint("TotalMatches"));
        iActionBrowse.addOutputParameter(new ParameterUint("UpdateID"));

        // Each property forwards its changes to the listener set last for it.
        iSystemUpdateIDChanged = new PropertyChangeListener();
        // The notifier calls back into this proxy instead of a user listener, so the listener can
        // be replaced later without rebuilding the property.
        iSystemUpdateID = new PropertyUint("SystemUpdateID", new PropertyChangeListener() {
            public void notifyChange() { systemUpdateIDPropertyChanged(); }
        });
        addProperty(iSystemUpdateID);
        iContainerUpdateIDsChanged = new PropertyChangeListener();
        iContainerUpdateIDs = new PropertyString("ContainerUpdateIDs", new PropertyChangeListener() {
            public void notifyChange() { containerUpdateIDsPropertyChanged(); }
        });
        addProperty(iContainerUpdateIDs);
        iTransferIDsChanged = new PropertyChangeListener();
        iTransferIDs = new PropertyString("TransferIDs", new PropertyChangeListener() {
            public void notifyChange() { transferIDsPropertyChanged(); }
        });
        addProperty(iTransferIDs);
        iPropertyLock = new Object();
    }

    /**
     * Binds each argument to the input parameter at the same index, adds one empty output slot per
     * declared output, and passes the invocation with aCallback to iService.invokeAction.
     */
    public void beginBrowse(String aObjectID, String aBrowseFlag, String aFilter, long aStartingIndex, long aRequestedCount, String aSortCriteria, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionBrowse, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionBrowse.getInputParameter(inIndex++), aObjectID));
        invocation.addInput(new ArgumentString((ParameterString)iActionBrowse.getInputParameter(inIndex++), aBrowseFlag));
        invocation.addInput(new ArgumentString((ParameterString)iActionBrowse.getInputParameter(inIndex++), aFilter));
        // StartingIndex and RequestedCount travel as longs in uint arguments; the casts assume
        // positions 3 and 4 were declared as ParameterUint.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionBrowse.getInputParameter(inIndex++), aStartingIndex));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionBrowse.getInputParameter(inIndex++), aRequestedCount));
        invocation.addInput(new ArgumentString((ParameterString)iActionBrowse.getInputParameter(inIndex++), aSortCriteria));
        invocation.addOutput(new ArgumentString((ParameterString)iActionBrowse.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionBrowse.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionBrowse.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionBrowse.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    /**
     * Throws the handle's ProxyError before any output is read, so a failed call yields no partial
     * Browse; otherwise outIndex 0 reads Result and outIndex 3 reads UpdateID.
     */
    public Browse endBrowse(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String result = Invocation.getOutputString(aAsyncHandle, outIndex++);
        long numberReturned = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long totalMatches = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long updateID = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return new Browse(result, numberReturned, totalMatches, updateID);
    }

    /**
     * waitToComplete and reportError run before the helper's getters, so the returned Browse is
     * built only after the wait has returned and any reported error has been raised.
     */
    public Browse syncBrowse(String aObjectID, String aBrowseFlag, String aFilter, long aStartingIndex, long aRequestedCount, String aSortCriteria)
    {
        SyncBrowseUpnpOrgContentDirectory1 sync = new SyncBrowseUpnpOrgContentDirectory1(this);
        beginBrowse(aObjectID, aBrowseFlag, aFilter, aStartingIndex, aRequestedCount, aSortCriteria, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new Browse(sync.getResult(), sync.getNumberReturned(), sync.getTotalMatches(), sync.getUpdateID());
    }

    /**
     * Holds iPropertyLock while passing the current listener to reportEvent, so a concurrent
     * setter waits until this report has finished.
     */
    final void systemUpdateIDPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iSystemUpdateIDChanged);
        }
    }

    /**
     * Takes the same lock as the change method, so the new listener is used from the next notice
     * on.
     */
    public void setPropertySystemUpdateIDChanged(IPropertyChangeListener aSystemUpdateIDChanged)
    {
        synchronized (iPropertyLock) {
            iSystemUpdateIDChanged = aSystemUpdateIDChanged;
        }
    }

    /**
     * Reads under propertyReadLock, not iPropertyLock, which guards only the listener fields.
     */
    public long getPropertySystemUpdateID()
    {
        propertyReadLock();
        long val = iSystemUpdateID.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Same pattern as the SystemUpdateID change path, for the ContainerUpdateIDs listener.
     */
    final void containerUpdateIDsPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iContainerUpdateIDsChanged);
        }
    }

    public void setPropertyContainerUpdateIDsChanged(IPropertyChangeListener aContainerUpdateIDsChanged)
    {
        synchronized (iPropertyLock) {
            iContainerUpdateIDsChanged = aContainerUpdateIDsChanged;
        }
    }

    public String getPropertyContainerUpdateIDs()
    {
        propertyReadLock();
        String val = iContainerUpdateIDs.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Same pattern again, for the TransferIDs listener.
     */
    final void transferIDsPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iTransferIDsChanged);
        }
    }

    public void setPropertyTransferIDsChanged(IPropertyChangeListener aTransferIDsChanged)
    {
        synchronized (iPropertyLock) {
            iTransferIDsChanged = aTransferIDsChanged;
        }
    }

    public String getPropertyTransferIDs()
    {
        propertyReadLock();
        String val = iTransferIDs.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Dispose of the proxy together with its actions and properties.
     */
    public void dispose()
    {
        // Synchronizing on the proxy and testing iHandle makes teardown happen at most once: a
        // second call sees iHandle 0 and returns before destroying anything again.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionBrowse.destroy();
            iSystemUpdateID.destroy();
            iContainerUpdateIDs.destroy();
            iTransferIDs.destroy();
        }
    }

    /**
     * The outputs of Browse.
     */
    public class Browse
    {
        /**
         * Filled once by the constructor and never changed, as there are no setters.
         */
        private String iResult;
        private long iNumberReturned;
        private long iTotalMatches;
        private long iUpdateID;

        /**
         * Browse is a non-static inner class, so each instance needs an enclosing proxy instance
         * to be built.
         */
        public Browse(String aResult, long aNumberReturned, long aTotalMatches, long aUpdateID)
        {
            iResult = aResult;
            iNumberReturned = aNumberReturned;
            iTotalMatches = aTotalMatches;
            iUpdateID = aUpdateID;
        }

        public String getResult()
        {
            return iResult;
        }

        public long getNumberReturned()
        {
            return iNumberReturned;
        }

        public long getTotalMatches()
        {
            return iTotalMatches;
        }

        public long getUpdateID()
        {
            return iUpdateID;
        }
    }
}
