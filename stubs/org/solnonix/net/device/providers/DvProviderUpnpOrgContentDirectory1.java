/*
 * Stand-in speaker device (not the real product): provider for the upnp.org:ContentDirectory:1
 * service, in the style of the generated providers of this package, with only the actions the app
 * calls. Its SystemUpdateID and ContainerUpdateIDs properties event content changes.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
import org.solnonix.net.core.PropertyString;
import org.solnonix.net.core.PropertyUint;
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
 * Provider for the upnp.org:ContentDirectory:1 UPnP service. Subclasses enable the actions they
 * serve and override their handlers; an action never enabled is never published.
 */
public class DvProviderUpnpOrgContentDirectory1 extends DvProvider implements IDvProviderUpnpOrgContentDirectory1
{
    private PropertyString iPropertyTransferIDs;
    private PropertyUint iPropertySystemUpdateID;
    private PropertyString iPropertyContainerUpdateIDs;
    private IDvInvocationListener iDelegateBrowse;

    protected DvProviderUpnpOrgContentDirectory1(DvDevice aDevice)
    {
        super(aDevice, "upnp.org", "ContentDirectory", 1);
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
     * Must run before the TransferIDs getter or setter is used.
     */
    public void enablePropertyTransferIDs()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyTransferIDs = new PropertyString(new ParameterString("TransferIDs", allowedValues));
        addProperty(iPropertyTransferIDs);
    }

    public boolean setPropertyTransferIDs(String aValue)
    {
        return setPropertyString(iPropertyTransferIDs, aValue);
    }

    public String getPropertyTransferIDs()
    {
        return iPropertyTransferIDs.getValue();
    }

    /**
     * Must run before the SystemUpdateID getter or setter is used.
     */
    public void enablePropertySystemUpdateID()
    {
        iPropertySystemUpdateID = new PropertyUint(new ParameterUint("SystemUpdateID"));
        addProperty(iPropertySystemUpdateID);
    }

    public boolean setPropertySystemUpdateID(long aValue)
    {
        return setPropertyUint(iPropertySystemUpdateID, aValue);
    }

    public long getPropertySystemUpdateID()
    {
        return iPropertySystemUpdateID.getValue();
    }

    /**
     * Must run before the ContainerUpdateIDs getter or setter is used.
     */
    public void enablePropertyContainerUpdateIDs()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyContainerUpdateIDs = new PropertyString(new ParameterString("ContainerUpdateIDs", allowedValues));
        addProperty(iPropertyContainerUpdateIDs);
    }

    public boolean setPropertyContainerUpdateIDs(String aValue)
    {
        return setPropertyString(iPropertyContainerUpdateIDs, aValue);
    }

    public String getPropertyContainerUpdateIDs()
    {
        return iPropertyContainerUpdateIDs.getValue();
    }

    protected void enableActionBrowse()
    {
        Action action = new Action("Browse");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));
        action.addInputParameter(new ParameterString("BrowseFlag", allowedValues));
        action.addInputParameter(new ParameterString("Filter", allowedValues));
        action.addInputParameter(new ParameterUint("StartingIndex"));
        action.addInputParameter(new ParameterUint("RequestedCount"));
        action.addInputParameter(new ParameterString("SortCriteria", allowedValues));
        action.addOutputParameter(new ParameterString("Result", allowedValues));
        action.addOutputParameter(new ParameterUint("NumberReturned"));
        action.addOutputParameter(new ParameterUint("TotalMatches"));
        action.addOutputParameter(new ParameterUint("UpdateID"));
        iDelegateBrowse = new DoBrowse();
        enableAction(action, iDelegateBrowse);
    }

    /**
     * Browse handler; must be overridden if enableActionBrowse() is called.
     */
    protected Browse browse(IDvInvocation aInvocation, String aObjectID, String aBrowseFlag, String aFilter, long aStartingIndex, long aRequestedCount, String aSortCriteria)
    {
        throw (new ActionDisabledError());
    }

    /**
     * Reads the inputs of one Browse call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoBrowse implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String result;
            long numberReturned;
            long totalMatches;
            long updateID;
            try {
                invocation.readStart();
                String objectID = invocation.readString("ObjectID");
                String browseFlag = invocation.readString("BrowseFlag");
                String filter = invocation.readString("Filter");
                long startingIndex = invocation.readUint("StartingIndex");
                long requestedCount = invocation.readUint("RequestedCount");
                String sortCriteria = invocation.readString("SortCriteria");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Browse");
                TraceAction.traceUpnpCallArg("ObjectID", objectID);
                TraceAction.traceUpnpCallArg("BrowseFlag", browseFlag);
                TraceAction.traceUpnpCallArg("Filter", filter);
                TraceAction.traceUpnpCallArg("StartingIndex", startingIndex);
                TraceAction.traceUpnpCallArg("RequestedCount", requestedCount);
                TraceAction.traceUpnpCallArg("SortCriteria", sortCriteria);
                Browse ret = browse(invocation, objectID, browseFlag, filter, startingIndex, requestedCount, sortCriteria);
                result = ret.getResult();
                numberReturned = ret.getNumberReturned();
                totalMatches = ret.getTotalMatches();
                updateID = ret.getUpdateID();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Browse");
                TraceAction.traceUpnpCallArg("Result", result);
                TraceAction.traceUpnpCallArg("NumberReturned", numberReturned);
                TraceAction.traceUpnpCallArg("TotalMatches", totalMatches);
                TraceAction.traceUpnpCallArg("UpdateID", updateID);
            }
            catch (ActionError e) { invocation.reportActionError(e, "Browse"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeString("Result", result);
                invocation.writeUint("NumberReturned", numberReturned);
                invocation.writeUint("TotalMatches", totalMatches);
                invocation.writeUint("UpdateID", updateID);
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
     * Result of browse, in the declared output order.
     */
    public class Browse
    {
        private String iResult;
        private long iNumberReturned;
        private long iTotalMatches;
        private long iUpdateID;

        public Browse(String aResult, long aNumberReturned, long aTotalMatches, long aUpdateID)
        {
            iResult = aResult;
            iNumberReturned = aNumberReturned;
            iTotalMatches = aTotalMatches;
            iUpdateID = aUpdateID;
        }

        public String getResult() { return iResult; }
        public long getNumberReturned() { return iNumberReturned; }
        public long getTotalMatches() { return iTotalMatches; }
        public long getUpdateID() { return iUpdateID; }
    }
}
