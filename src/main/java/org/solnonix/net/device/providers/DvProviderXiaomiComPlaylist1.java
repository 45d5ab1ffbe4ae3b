/*
 * Serves a playlist service's eight actions (AddURI, Create, Delete, Rename, Reorder,
 * ReorderPlaylists, SaveQueue and SyncQueue) to network clients on behalf of a device. A subclass
 * calls the enableAction method for each action it supports. That method builds the action's input
 * and output parameter description and registers a private listener for it. On each call, the
 * listener reads the arguments, traces the call, passes the arguments to an overridable handler,
 * and writes the handler's results back as the response. Each handler throws ActionDisabledError
 * until a subclass overrides it. Four handlers return small result holder classes defined at the
 * end of the class.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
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
 * Subclass this provider, override the handlers for the actions the device offers, and call the
 * matching enableAction methods. A handler that is not overridden throws ActionDisabledError when
 * its action is invoked.
 */
public class DvProviderXiaomiComPlaylist1 extends DvProvider implements IDvProviderXiaomiComPlaylist1
{
    /**
     * Each delegate field is assigned only by its enableAction method and stays null until that
     * method runs. The field holds a Java reference to the listener for as long as the provider
     * object lives.
     */
    private IDvInvocationListener iDelegateAddURI;
    private IDvInvocationListener iDelegateCreate;
    private IDvInvocationListener iDelegateDelete;
    private IDvInvocationListener iDelegateRename;
    private IDvInvocationListener iDelegateReorder;
    private IDvInvocationListener iDelegateReorderPlaylists;
    private IDvInvocationListener iDelegateSaveQueue;
    private IDvInvocationListener iDelegateSyncQueue;

    /**
     * Passes a fixed domain string, the service type name "Playlist" and version 1 to the base
     * provider. The constructor is protected, so the provider can only be created through a
     * subclass or from within its package.
     */
    protected DvProviderXiaomiComPlaylist1(DvDevice aDevice)
    {
        super(aDevice, "xiaomi.com", "Playlist", 1);
    }

    /**
     * Handler for the AddURI action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The action result object.
     */
    protected AddURI addURI(IDvInvocation aInvocation, long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex)
    {
        // An override must return a non-null AddURI. DoAddURI calls its getters straight away, so
        // a null would raise a NullPointerException, which lands in the dispatcher's generic
        // Exception branch, where no response is written.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the Create action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The action result object.
     */
    protected Create create(IDvInvocation aInvocation, long aInstanceID, String aTitle, String aEnqueuedURI, String aEnqueuedURIMetaData)
    {
        // An override returns all four output values in one Create object, for example new
        // Create(2, 2, id, 1). DoCreate copies each value into the response in the order
        // NumTracksAdded, NewLength, AssignedObjectID, NewUpdateID.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the Delete action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     */
    protected void delete(IDvInvocation aInvocation, long aInstanceID, String aObjectID)
    {
        // Delete has no outputs. When an override returns normally, DoDelete writes an empty
        // response. Throwing an ActionError is the way to signal failure.
        throw (new ActionDisabledError());
    }

    /**
     * Disposal is guarded so that repeated calls are harmless. The lock on this provider stops two
     * threads from both passing the handle check and disposing twice.
     */
    @Override
    public void dispose()
    {
        synchronized (this)
        {
            // A zero handle means the provider has already been disposed. For example, a first
            // call with a nonzero handle disposes and then zeroes it, and a second call sees zero
            // and does nothing.
            if (iHandle != 0)
            {
                super.dispose();
                
                // Zeroing the handle after the base disposal is what turns every later dispose
                // call into a no-op.
                iHandle = 0;
            }
        }
    }

    /**
     * Enable the AddURI action.
     */
    protected void enableActionAddURI()
    {
        // The action name "AddURI" must match the name DoAddURI passes to the trace calls and to
        // reportActionError. Keep the spellings identical.
        Action action = new Action("AddURI");

        // The same empty list is passed to every string parameter of this action.
        LinkedList<String> allowedValues = new LinkedList<String>();

        // DoAddURI reads the inputs under these same names and in this order: InstanceID,
        // ObjectID, UpdateID, EnqueuedURI, EnqueuedURIMetaData, AddAtIndex. Adding, removing or
        // reordering a parameter here needs the same change there.
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));
        action.addInputParameter(new ParameterUint("UpdateID"));
        action.addInputParameter(new ParameterString("EnqueuedURI", allowedValues));
        action.addInputParameter(new ParameterString("EnqueuedURIMetaData", allowedValues));
        action.addInputParameter(new ParameterUint("AddAtIndex"));

        // These three outputs match, by name, type and order, the three write calls in DoAddURI.
        action.addOutputParameter(new ParameterUint("NumTracksAdded"));
        action.addOutputParameter(new ParameterUint("NewLength"));
        action.addOutputParameter(new ParameterUint("NewUpdateID"));

        // Each call creates a fresh listener and overwrites the field, so the field always refers
        // to the listener passed in the latest enableAction call.
        iDelegateAddURI = new DoAddURI();

        // Pairs the parameter description with its listener, so that invocations of AddURI reach
        // DoAddURI.actionInvoked.
        enableAction(action, iDelegateAddURI);
    }

    /**
     * Enable the Create action.
     */
    protected void enableActionCreate()
    {
        // The Create action takes no ObjectID. The service side supplies the identifier, which
        // comes back as AssignedObjectID.
        Action action = new Action("Create");

        LinkedList<String> allowedValues = new LinkedList<String>();

        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("Title", allowedValues));
        action.addInputParameter(new ParameterString("EnqueuedURI", allowedValues));
        action.addInputParameter(new ParameterString("EnqueuedURIMetaData", allowedValues));

        // AssignedObjectID is the only string among the four outputs, and it sits third. DoCreate
        // writes it with writeString in that same slot, between NewLength and NewUpdateID.
        action.addOutputParameter(new ParameterUint("NumTracksAdded"));
        action.addOutputParameter(new ParameterUint("NewLength"));
        action.addOutputParameter(new ParameterString("AssignedObjectID", allowedValues));
        action.addOutputParameter(new ParameterUint("NewUpdateID"));

        iDelegateCreate = new DoCreate();

        enableAction(action, iDelegateCreate);
    }

    /**
     * Enable the Delete action.
     */
    protected void enableActionDelete()
    {
        // Delete declares inputs only. The response DoDelete writes is therefore empty.
        Action action = new Action("Delete");

        LinkedList<String> allowedValues = new LinkedList<String>();

        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));

        // A fresh DoDelete replaces any earlier listener held in the field.
        iDelegateDelete = new DoDelete();

        enableAction(action, iDelegateDelete);
    }

    /**
     * Enable the Rename action.
     */
    protected void enableActionRename()
    {
        // Rename takes the title before the update id. DoRename reads the four inputs in exactly
        // this order.
        Action action = new Action("Rename");

        LinkedList<String> allowedValues = new LinkedList<String>();

        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));
        action.addInputParameter(new ParameterString("Title", allowedValues));
        action.addInputParameter(new ParameterUint("UpdateID"));

        // The single output is written from the long returned by rename, so no result holder class
        // is needed.
        action.addOutputParameter(new ParameterUint("NewUpdateID"));

        iDelegateRename = new DoRename();

        enableAction(action, iDelegateRename);
    }

    /**
     * Enable the Reorder action.
     */
    protected void enableActionReorder()
    {
        // Reorder takes a track list and a matching new position list, both as plain strings. This
        // method declares them, and DoReorder passes them through unparsed.
        Action action = new Action("Reorder");

        LinkedList<String> allowedValues = new LinkedList<String>();

        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));
        action.addInputParameter(new ParameterUint("UpdateID"));
        action.addInputParameter(new ParameterString("TrackList", allowedValues));
        action.addInputParameter(new ParameterString("NewPositionList", allowedValues));

        // LengthChange is declared with ParameterInt, unlike every other numeric output here.
        // DoReorder writes it with writeInt, so a negative value such as -1 can be sent.
        action.addOutputParameter(new ParameterInt("LengthChange"));
        action.addOutputParameter(new ParameterUint("NewLength"));
        action.addOutputParameter(new ParameterUint("NewUpdateID"));

        iDelegateReorder = new DoReorder();

        enableAction(action, iDelegateReorder);
    }

    /**
     * Enable the ReorderPlaylists action.
     */
    protected void enableActionReorderPlaylists()
    {
        // ReorderPlaylists has the same shape as Reorder. The only difference is a Playlists
        // string input where Reorder has TrackList, and the outputs are identical.
        Action action = new Action("ReorderPlaylists");

        LinkedList<String> allowedValues = new LinkedList<String>();

        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));
        action.addInputParameter(new ParameterUint("UpdateID"));
        action.addInputParameter(new ParameterString("Playlists", allowedValues));
        action.addInputParameter(new ParameterString("NewPositionList", allowedValues));

        // As with Reorder, LengthChange is signed and paired with writeInt in DoReorderPlaylists,
        // while the other two outputs are unsigned.
        action.addOutputParameter(new ParameterInt("LengthChange"));
        action.addOutputParameter(new ParameterUint("NewLength"));
        action.addOutputParameter(new ParameterUint("NewUpdateID"));

        iDelegateReorderPlaylists = new DoReorderPlaylists();

        enableAction(action, iDelegateReorderPlaylists);
    }

    /**
     * Enable the SaveQueue action.
     */
    protected void enableActionSaveQueue()
    {
        Action action = new Action("SaveQueue");

        LinkedList<String> allowedValues = new LinkedList<String>();

        // Here Title comes before ObjectID, the reverse of Rename. DoSaveQueue reads them in this
        // order, so the two must stay in step.
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("Title", allowedValues));
        action.addInputParameter(new ParameterString("ObjectID", allowedValues));

        // The only output is a string, returned directly by saveQueue.
        action.addOutputParameter(new ParameterString("AssignedObjectID", allowedValues));

        iDelegateSaveQueue = new DoSaveQueue();

        enableAction(action, iDelegateSaveQueue);
    }

    /**
     * Enable the SyncQueue action.
     */
    protected void enableActionSyncQueue()
    {
        Action action = new Action("SyncQueue");

        LinkedList<String> allowedValues = new LinkedList<String>();

        // SyncQueue takes two object identifiers, one for the queue and one for the playlist, and
        // returns one unsigned update id.
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("QueueObjectID", allowedValues));
        action.addInputParameter(new ParameterString("PlaylistObjectID", allowedValues));

        action.addOutputParameter(new ParameterUint("NewPlaylistUpdateID"));

        iDelegateSyncQueue = new DoSyncQueue();

        enableAction(action, iDelegateSyncQueue);
    }

    /**
     * Handler for the Rename action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The new update id.
     */
    protected long rename(IDvInvocation aInvocation, long aInstanceID, String aObjectID, String aTitle, long aUpdateID)
    {
        // Unlike the actions with several outputs, Rename returns its single result as a plain
        // long, which DoRename writes as NewUpdateID.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the Reorder action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The action result object.
     */
    protected Reorder reorder(IDvInvocation aInvocation, long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList)
    {
        // An override must return a non-null Reorder, since DoReorder reads all three getters
        // without a null check.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the ReorderPlaylists action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The action result object.
     */
    protected ReorderPlaylists reorderPlaylists(IDvInvocation aInvocation, long aInstanceID, String aObjectID, long aUpdateID, String aPlaylists, String aNewPositionList)
    {
        // An override must return a non-null ReorderPlaylists, since DoReorderPlaylists reads its
        // three getters immediately after the call.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the SaveQueue action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The assigned object id.
     */
    protected String saveQueue(IDvInvocation aInvocation, long aInstanceID, String aTitle, String aObjectID)
    {
        // The returned string is traced and then written back as AssignedObjectID, with no checks
        // in between.
        throw (new ActionDisabledError());
    }

    /**
     * Handler for the SyncQueue action. Throws ActionDisabledError unless overridden.
     * 
     * @param aInvocation   The object responsible for managing the invocation.
     * 
     * @return The new playlist update id.
     */
    protected long syncQueue(IDvInvocation aInvocation, long aInstanceID, String aQueueObjectID, String aPlaylistObjectID)
    {
        // The returned long is written back as NewPlaylistUpdateID. It is declared as an unsigned
        // parameter in enableActionSyncQueue.
        throw (new ActionDisabledError());
    }

    /**
     * Every dispatcher in this class follows the same steps. It reads and closes the inputs,
     * traces the call, runs the handler, traces the results, and only then writes the response.
     * Any failure before the write step returns early, so a partial response is never started.
     */
    private class DoReorderPlaylists implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            // Each call wraps the pointer it receives in a new DvInvocation, which is then used
            // for all reads, writes and error reports of this invocation.
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            // These outputs are declared outside the try so the write block can use them. The
            // compiler accepts those later reads only because every catch branch returns.
            int lengthChange;
            long newLength;
            long newUpdateID;

            try
            {
                // readStart and readEnd bracket the argument reads. Each read names its parameter,
                // and the order follows the declaration in enableActionReorderPlaylists.
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String objectID = invocation.readString("ObjectID");
                long updateID = invocation.readUint("UpdateID");
                String playlists = invocation.readString("Playlists");
                String newPositionList = invocation.readString("NewPositionList");

                invocation.readEnd();

                // The client address and port are traced just before the begin marker. Because
                // this happens after readEnd, a request whose arguments fail to read is never
                // traced as begun.
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("ReorderPlaylists");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);
                TraceAction.traceUpnpCallArg("UpdateID", updateID);
                TraceAction.traceUpnpCallArg("Playlists", playlists);
                TraceAction.traceUpnpCallArg("NewPositionList", newPositionList);

                // The handler runs with the invocation as well, so an override can use it, for
                // example to read the client address. A null result raises NullPointerException on
                // the next line.
                ReorderPlaylists reorderPlaylists = reorderPlaylists(invocation, instanceID, objectID, updateID, playlists, newPositionList);

                lengthChange = reorderPlaylists.getLengthChange();
                newLength = reorderPlaylists.getNewLength();
                newUpdateID = reorderPlaylists.getNewUpdateID();

                // The address is traced again before the end marker, so the begin and end records
                // each carry the caller.
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("ReorderPlaylists");
                TraceAction.traceUpnpCallArg("LengthChange", lengthChange);
                TraceAction.traceUpnpCallArg("NewLength", newLength);
                TraceAction.traceUpnpCallArg("NewUpdateID", newUpdateID);
            }
            catch (ActionError e)
            {
                // An ActionError from reading or from the handler is reported to the client under
                // this action's name, and the method returns without writing a response.
                invocation.reportActionError(e, "ReorderPlaylists");
                return;
            }
            catch (PropertyUpdateError e)
            {
                // A PropertyUpdateError is turned into error code 501 with the text "Invalid XML",
                // whatever its own message says.
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                // On this path, no response is written and no error is reported through the
                // invocation. The only trace is the console output above.
                return;
            }

            try
            {
                // This block runs only when the first try completed, so all three outputs hold
                // values from the handler.
                invocation.writeStart();
                // The write order LengthChange, NewLength, NewUpdateID matches the output
                // declaration. For example, new ReorderPlaylists(-2, 8, 5) is sent as -2, 8 and 5.
                invocation.writeInt("LengthChange", lengthChange);
                invocation.writeUint("NewLength", newLength);
                invocation.writeUint("NewUpdateID", newUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles Delete with the common dispatcher steps, but there are no outputs to trace or write.
     */
    private class DoDelete implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String objectID = invocation.readString("ObjectID");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Delete");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);

                // A normal return from delete counts as success. Failure has to come through a
                // thrown exception.
                delete(invocation, instanceID, objectID);

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Delete");
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "Delete");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                // An empty start and end pair still sends a successful response with no output
                // arguments.
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles Rename. The handler's long result is the only value carried into the write block.
     */
    private class DoRename implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            long newUpdateID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String objectID = invocation.readString("ObjectID");
                String title = invocation.readString("Title");
                long updateID = invocation.readUint("UpdateID");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Rename");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);
                TraceAction.traceUpnpCallArg("Title", title);
                TraceAction.traceUpnpCallArg("UpdateID", updateID);

                // newUpdateID is assigned only if rename returns normally. Otherwise a catch
                // branch returns before the write.
                newUpdateID = rename(invocation, instanceID, objectID, title, updateID);

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Rename");
                TraceAction.traceUpnpCallArg("NewUpdateID", newUpdateID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "Rename");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                // Written as an unsigned value to match the ParameterUint output declared in
                // enableActionRename.
                invocation.writeUint("NewUpdateID", newUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles Reorder with the same steps and error mapping as DoReorderPlaylists, passing
     * TrackList where that class passes Playlists.
     */
    private class DoReorder implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            int lengthChange;
            long newLength;
            long newUpdateID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String objectID = invocation.readString("ObjectID");
                long updateID = invocation.readUint("UpdateID");
                String trackList = invocation.readString("TrackList");
                String newPositionList = invocation.readString("NewPositionList");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Reorder");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);
                TraceAction.traceUpnpCallArg("UpdateID", updateID);
                TraceAction.traceUpnpCallArg("TrackList", trackList);
                TraceAction.traceUpnpCallArg("NewPositionList", newPositionList);

                // The Reorder result holder must be non-null, because its three getters are read
                // right after the call.
                Reorder reorder = reorder(invocation, instanceID, objectID, updateID, trackList, newPositionList);

                lengthChange = reorder.getLengthChange();
                newLength = reorder.getNewLength();
                newUpdateID = reorder.getNewUpdateID();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Reorder");
                TraceAction.traceUpnpCallArg("LengthChange", lengthChange);
                TraceAction.traceUpnpCallArg("NewLength", newLength);
                TraceAction.traceUpnpCallArg("NewUpdateID", newUpdateID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "Reorder");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                // LengthChange uses writeInt, the signed writer, to match its ParameterInt
                // declaration. The other two outputs use writeUint.
                invocation.writeInt("LengthChange", lengthChange);
                invocation.writeUint("NewLength", newLength);
                invocation.writeUint("NewUpdateID", newUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles SyncQueue. It reads two object ids and writes back the single update id returned by
     * syncQueue.
     */
    private class DoSyncQueue implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            long newPlaylistUpdateID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String queueObjectID = invocation.readString("QueueObjectID");
                String playlistObjectID = invocation.readString("PlaylistObjectID");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SyncQueue");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("QueueObjectID", queueObjectID);
                TraceAction.traceUpnpCallArg("PlaylistObjectID", playlistObjectID);

                // The result is traced as NewPlaylistUpdateID before anything is written, so the
                // trace shows the value the response will carry.
                newPlaylistUpdateID = syncQueue(invocation, instanceID, queueObjectID, playlistObjectID);

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SyncQueue");
                TraceAction.traceUpnpCallArg("NewPlaylistUpdateID", newPlaylistUpdateID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "SyncQueue");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                invocation.writeUint("NewPlaylistUpdateID", newPlaylistUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles SaveQueue, passing Title and then ObjectID in the order declared in
     * enableActionSaveQueue.
     */
    private class DoSaveQueue implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            String assignedObjectID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String title = invocation.readString("Title");
                String objectID = invocation.readString("ObjectID");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SaveQueue");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Title", title);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);

                // The string from saveQueue is passed, unchanged, to both the trace and
                // writeString.
                assignedObjectID = saveQueue(invocation, instanceID, title, objectID);

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SaveQueue");
                TraceAction.traceUpnpCallArg("AssignedObjectID", assignedObjectID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "SaveQueue");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                invocation.writeString("AssignedObjectID", assignedObjectID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles AddURI, the action with the most inputs. Six arguments are read before the handler
     * runs.
     */
    private class DoAddURI implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            long numTracksAdded;
            long newLength;
            long newUpdateID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String objectID = invocation.readString("ObjectID");
                long updateID = invocation.readUint("UpdateID");
                String enqueuedURI = invocation.readString("EnqueuedURI");
                String enqueuedURIMetaData = invocation.readString("EnqueuedURIMetaData");
                // AddAtIndex is read last, matching its position in enableActionAddURI. Like the
                // other unsigned inputs, it is held in a long, which has room for values above
                // Integer.MAX_VALUE.
                long addAtIndex = invocation.readUint("AddAtIndex");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("AddURI");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("ObjectID", objectID);
                TraceAction.traceUpnpCallArg("UpdateID", updateID);
                TraceAction.traceUpnpCallArg("EnqueuedURI", enqueuedURI);
                TraceAction.traceUpnpCallArg("EnqueuedURIMetaData", enqueuedURIMetaData);
                TraceAction.traceUpnpCallArg("AddAtIndex", addAtIndex);

                // The six arguments are passed in the order they were read. An override that swaps
                // two same-typed parameters, such as UpdateID and AddAtIndex, would get the wrong
                // values without any compile error.
                AddURI addURI = addURI(invocation, instanceID, objectID, updateID, enqueuedURI, enqueuedURIMetaData, addAtIndex);

                numTracksAdded = addURI.getNumTracksAdded();
                newLength = addURI.getNewLength();
                newUpdateID = addURI.getNewUpdateID();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("AddURI");
                TraceAction.traceUpnpCallArg("NumTracksAdded", numTracksAdded);
                TraceAction.traceUpnpCallArg("NewLength", newLength);
                TraceAction.traceUpnpCallArg("NewUpdateID", newUpdateID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "AddURI");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                // For example, new AddURI(3, 12, 7) is written as NumTracksAdded 3, NewLength 12
                // and NewUpdateID 7, in the declared order.
                invocation.writeUint("NumTracksAdded", numTracksAdded);
                invocation.writeUint("NewLength", newLength);
                invocation.writeUint("NewUpdateID", newUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles Create, the only action with four outputs. One of them is the string
     * AssignedObjectID.
     */
    private class DoCreate implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            
            long numTracksAdded;
            long newLength;
            // The mix of long and String outputs is why each output gets its own local, all
            // assigned together from the Create holder.
            String assignedObjectID;
            long newUpdateID;

            try
            {
                invocation.readStart();

                long instanceID = invocation.readUint("InstanceID");
                String title = invocation.readString("Title");
                String enqueuedURI = invocation.readString("EnqueuedURI");
                String enqueuedURIMetaData = invocation.readString("EnqueuedURIMetaData");

                invocation.readEnd();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Create");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Title", title);
                TraceAction.traceUpnpCallArg("EnqueuedURI", enqueuedURI);
                TraceAction.traceUpnpCallArg("EnqueuedURIMetaData", enqueuedURIMetaData);

                Create create = create(invocation, instanceID, title, enqueuedURI, enqueuedURIMetaData);

                numTracksAdded = create.getNumTracksAdded();
                newLength = create.getNewLength();
                // The assigned object id comes from the holder, not from the request, since Create
                // takes no ObjectID input.
                assignedObjectID = create.getAssignedObjectID();
                newUpdateID = create.getNewUpdateID();

                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Create");
                TraceAction.traceUpnpCallArg("NumTracksAdded", numTracksAdded);
                TraceAction.traceUpnpCallArg("NewLength", newLength);
                TraceAction.traceUpnpCallArg("AssignedObjectID", assignedObjectID);
                TraceAction.traceUpnpCallArg("NewUpdateID", newUpdateID);
            }
            catch (ActionError e)
            {
                invocation.reportActionError(e, "Create");
                return;
            }
            catch (PropertyUpdateError e)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }

            try
            {
                invocation.writeStart();
                invocation.writeUint("NumTracksAdded", numTracksAdded);
                invocation.writeUint("NewLength", newLength);
                // The string is written third, between NewLength and NewUpdateID, matching the
                // output declaration in enableActionCreate.
                invocation.writeString("AssignedObjectID", assignedObjectID);
                invocation.writeUint("NewUpdateID", newUpdateID);
                invocation.writeEnd();
            }
            catch (ActionError e)
            {
                // Aborted response writing is ignored.
            }
            catch (Exception e)
            {
                // Should only get here if there's a programming error.
                System.out.println("ERROR: unexpected exception: " + e.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds ReorderPlaylists' three results in fields that are set once in the constructor and
     * never changed. As a non-static inner class, it needs an enclosing provider, which a handler
     * override has as this.
     */
    public class ReorderPlaylists
    {
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;

        public ReorderPlaylists(int aLengthChange, long aNewLength, long aNewUpdateID)
        {
            iLengthChange = aLengthChange;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }

        /**
         * Getters only, so the values a handler returns cannot change between the dispatcher's
         * trace and its write.
         */
        public int getLengthChange() { return iLengthChange; }
        public long getNewLength() { return iNewLength; }
        public long getNewUpdateID() { return iNewUpdateID; }
    }

    /**
     * Has the same layout as ReorderPlaylists, but is a separate type returned by reorder.
     * LengthChange is an int, so it may be negative.
     */
    public class Reorder
    {
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;

        public Reorder(int aLengthChange, long aNewLength, long aNewUpdateID)
        {
            iLengthChange = aLengthChange;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }

        public int getLengthChange() { return iLengthChange; }
        public long getNewLength() { return iNewLength; }
        public long getNewUpdateID() { return iNewUpdateID; }
    }

    /**
     * Holds AddURI's results. The constructor takes them in the order NumTracksAdded, NewLength,
     * NewUpdateID, which is also the order in which they are written.
     */
    public class AddURI
    {
        private long iNumTracksAdded;
        private long iNewLength;
        private long iNewUpdateID;

        public AddURI(long aNumTracksAdded, long aNewLength, long aNewUpdateID)
        {
            iNumTracksAdded = aNumTracksAdded;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }

        /**
         * The getters are listed alphabetically rather than in constructor order. Only the names
         * tie them to the fields.
         */
        public long getNewLength() { return iNewLength; }
        public long getNewUpdateID() { return iNewUpdateID; }
        public long getNumTracksAdded() { return iNumTracksAdded; }
    }

    /**
     * Holds Create's four results, including the string object id assigned by the handler.
     */
    public class Create
    {
        private long iNumTracksAdded;
        private long iNewLength;
        private String iAssignedObjectID;
        private long iNewUpdateID;

        /**
         * The argument order NumTracksAdded, NewLength, AssignedObjectID, NewUpdateID matches the
         * response order. For example, new Create(1, 1, id, 4) is sent as 1, 1, id and 4.
         */
        public Create(long aNumTracksAdded, long aNewLength, String aAssignedObjectID, long aNewUpdateID)
        {
            iNumTracksAdded = aNumTracksAdded;
            iNewLength = aNewLength;
            iAssignedObjectID = aAssignedObjectID;
            iNewUpdateID = aNewUpdateID;
        }

        public String getAssignedObjectID() { return iAssignedObjectID; }
        public long getNewLength() { return iNewLength; }
        public long getNewUpdateID() { return iNewUpdateID; }
        public long getNumTracksAdded() { return iNumTracksAdded; }
    }
}
