/*
 * Acts as a control-point client for a remote playlist service ("Playlist", version 1, domain
 * "xiaomi-com") on a CpDevice, offering eight actions, each as a begin, an end and a sync method.
 * The constructor builds one Action per remote action and registers its input and output
 * parameters in a fixed order, and every later step addresses those parameters by position. Each
 * begin method takes an Invocation from the inherited iService bound to a listener, adds one
 * argument per input parameter plus an empty slot for any output parameter, and passes it to
 * invokeAction. Each end method takes the async handle of a finished call, throws its ProxyError
 * if one is present, and reads outputs by index. Each sync method runs the matching begin with a
 * helper's listener, waits on the helper and returns the helper's values; dispose releases the
 * actions once, guarded by iHandle.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentInt;
import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.ArgumentUint;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;

public class CpProxyXiaomiComPlaylist1 extends CpProxy implements ICpProxyXiaomiComPlaylist1
{
    /**
     * Action descriptors are built once in the constructor and shared by every call of the same
     * kind. The begin methods read parameters from them by index, and dispose destroys them.
     */
    private Action iActionCreate;
    private Action iActionAddURI;
    private Action iActionSaveQueue;
    private Action iActionSyncQueue;
    private Action iActionReorder;
    private Action iActionRename;
    private Action iActionDelete;
    private Action iActionReorderPlaylists;

    public CpProxyXiaomiComPlaylist1(CpDevice aDevice)
    {
        // Names the remote service by domain, type name and version 1 and binds the proxy to
        // aDevice. iService, used by the begin methods, and iHandle, tested in dispose, are
        // inherited from CpProxy rather than declared here.
        super("xiaomi-com", "Playlist", 1, aDevice);

        // A raw LinkedList is passed to each ParameterString, so the rawtypes warning is
        // suppressed for this local.
        @SuppressWarnings("rawtypes")
        LinkedList param;
        
        param = new LinkedList();
        // The order of addInputParameter calls fixes each parameter's index. beginCreate fetches
        // them as 0 InstanceID, 1 Title, 2 EnqueuedURI, 3 EnqueuedURIMetaData, so reordering here
        // must be mirrored there.
        iActionCreate = new Action("Create");
        iActionCreate.addInputParameter(new ParameterUint("InstanceID"));
        iActionCreate.addInputParameter(new ParameterString("Title", param));
        iActionCreate.addInputParameter(new ParameterString("EnqueuedURI", param));
        iActionCreate.addInputParameter(new ParameterString("EnqueuedURIMetaData", param));
        // Output order is the contract with endCreate, which reads index 0 and 1 as uint, index 2
        // as the AssignedObjectID string and index 3 as uint.
        iActionCreate.addOutputParameter(new ParameterUint("NumTracksAdded"));
        iActionCreate.addOutputParameter(new ParameterUint("NewLength"));
        iActionCreate.addOutputParameter(new ParameterString("AssignedObjectID", param));
        iActionCreate.addOutputParameter(new ParameterUint("NewUpdateID"));
        
        param = new LinkedList();
        // AddURI takes six inputs and returns three uint outputs. endAddURI reads them as
        // NumTracksAdded, NewLength and NewUpdateID at indexes 0 to 2.
        iActionAddURI = new Action("AddURI");
        iActionAddURI.addInputParameter(new ParameterUint("InstanceID"));
        iActionAddURI.addInputParameter(new ParameterString("ObjectID", param));
        iActionAddURI.addInputParameter(new ParameterUint("UpdateID"));
        iActionAddURI.addInputParameter(new ParameterString("EnqueuedURI", param));
        iActionAddURI.addInputParameter(new ParameterString("EnqueuedURIMetaData", param));
        iActionAddURI.addInputParameter(new ParameterUint("AddAtIndex"));
        iActionAddURI.addOutputParameter(new ParameterUint("NumTracksAdded"));
        iActionAddURI.addOutputParameter(new ParameterUint("NewLength"));
        iActionAddURI.addOutputParameter(new ParameterUint("NewUpdateID"));
        
        param = new LinkedList();
        iActionSaveQueue = new Action("SaveQueue");
        iActionSaveQueue.addInputParameter(new ParameterUint("InstanceID"));
        iActionSaveQueue.addInputParameter(new ParameterString("Title", param));
        iActionSaveQueue.addInputParameter(new ParameterString("ObjectID", param));
        // SaveQueue has a single string output, read at index 0 by endSaveQueue.
        iActionSaveQueue.addOutputParameter(new ParameterString("AssignedObjectID", param));
        
        
        param = new LinkedList();
        iActionSyncQueue = new Action("SyncQueue");
        iActionSyncQueue.addInputParameter(new ParameterUint("InstanceID"));
        iActionSyncQueue.addInputParameter(new ParameterString("QueueObjectID", param));
        iActionSyncQueue.addInputParameter(new ParameterString("PlaylistObjectID", param));
        // SyncQueue's only output is a uint that endSyncQueue returns directly.
        iActionSyncQueue.addOutputParameter(new ParameterUint("NewPlaylistUpdateID"));
        
        param = new LinkedList();
        iActionReorder = new Action("Reorder");
        iActionReorder.addInputParameter(new ParameterUint("InstanceID"));
        iActionReorder.addInputParameter(new ParameterString("ObjectID", param));
        iActionReorder.addInputParameter(new ParameterUint("UpdateID"));
        iActionReorder.addInputParameter(new ParameterString("TrackList", param));
        iActionReorder.addInputParameter(new ParameterString("NewPositionList", param));
        // LengthChange is declared as a signed ParameterInt, unlike the other numeric outputs.
        // This is why beginReorder adds an ArgumentInt for it and endReorder reads it with
        // getOutputInt.
        iActionReorder.addOutputParameter(new ParameterInt("LengthChange"));
        iActionReorder.addOutputParameter(new ParameterUint("NewLength"));
        iActionReorder.addOutputParameter(new ParameterUint("NewUpdateID"));
        
        param = new LinkedList();
        iActionRename = new Action("Rename");
        iActionRename.addInputParameter(new ParameterUint("InstanceID"));
        iActionRename.addInputParameter(new ParameterString("ObjectID", param));
        iActionRename.addInputParameter(new ParameterString("Title", param));
        iActionRename.addInputParameter(new ParameterUint("UpdateID"));
        iActionRename.addOutputParameter(new ParameterUint("NewUpdateID"));
        
        param = new LinkedList();
        // Delete has no output parameters, so beginDelete adds no output slots and endDelete only
        // checks for an error.
        iActionDelete = new Action("Delete");
        iActionDelete.addInputParameter(new ParameterUint("InstanceID"));
        iActionDelete.addInputParameter(new ParameterString("ObjectID", param));
      
        // ReorderPlaylists has the same layout as Reorder, with Playlists in place of TrackList.
        // Its signed first output is handled the same way by beginReorderPlaylists and
        // endReorderPlaylists.
        iActionReorderPlaylists = new Action("ReorderPlaylists");
        iActionReorderPlaylists.addInputParameter(new ParameterUint("InstanceID"));
        iActionReorderPlaylists.addInputParameter(new ParameterString("ObjectID", param));
        iActionReorderPlaylists.addInputParameter(new ParameterUint("UpdateID"));
        iActionReorderPlaylists.addInputParameter(new ParameterString("Playlists", param));
        iActionReorderPlaylists.addInputParameter(new ParameterString("NewPositionList", param));
        iActionReorderPlaylists.addOutputParameter(new ParameterInt("LengthChange"));
        iActionReorderPlaylists.addOutputParameter(new ParameterUint("NewLength"));
        iActionReorderPlaylists.addOutputParameter(new ParameterUint("NewUpdateID"));
        
    }
    

    @Override
    public void beginAddURI(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex, ICpProxyListener aListener)
    {
        // The listener is tied to this invocation and is how the caller learns the call has
        // finished. The results are then read through endAddURI.
        Invocation invocation = (Invocation)iService.getInvocation(iActionAddURI, aListener);
        // inIdx++ is a post-increment, so the first argument uses index 0. For example, aUpdateID
        // is the third call and gets index 2, the "UpdateID" parameter, so the argument order here
        // must match the constructor.
        int inIdx = 0;
        int outIdx = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionAddURI.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionAddURI.getInputParameter(inIdx++), aObjectID));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionAddURI.getInputParameter(inIdx++), aUpdateID));
        invocation.addInput(new ArgumentString((ParameterString)iActionAddURI.getInputParameter(inIdx++), aEnqueuedURI));
        invocation.addInput(new ArgumentString((ParameterString)iActionAddURI.getInputParameter(inIdx++), aEnqueuedURIMetaData));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionAddURI.getInputParameter(inIdx++), aAddAtIndex));
        // Output arguments are created without values and act as slots for the response. Their
        // count and types must match the three uint outputs registered for AddURI.
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionAddURI.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionAddURI.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionAddURI.getOutputParameter(outIdx++)));
        // The invocation is complete only after all inputs and outputs have been added, so this
        // call must come last.
        iService.invokeAction(invocation);
    }

    
    @Override
    public void beginCreate(long aInstanceID, String aTitle, String aEnqueuedURI,
            String aEnqueuedURIMetaData, ICpProxyListener aListener)
    {
        // The Invocation cast is needed because getInvocation's declared return type is not used
        // directly here.
        Invocation invocation = (Invocation)iService.getInvocation(iActionCreate, aListener);
        int inIdx = 0;
        int outIdx = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionCreate.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreate.getInputParameter(inIdx++), aTitle));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreate.getInputParameter(inIdx++), aEnqueuedURI));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreate.getInputParameter(inIdx++), aEnqueuedURIMetaData));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionCreate.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionCreate.getOutputParameter(outIdx++)));
        // The third output slot is a string, matching AssignedObjectID at index 2. A uint slot
        // here would not match the parameter cast.
        invocation.addOutput(new ArgumentString((ParameterString)iActionCreate.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionCreate.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    
    }
    
    @Override
    public void beginDelete(long aInstanceID, String aObjectID, ICpProxyListener aListener)
    {
        // No outIdx is declared because Delete registers no outputs.
        Invocation invocation = (Invocation)iService.getInvocation(iActionDelete, aListener);
        int inIdx = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionDelete.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionDelete.getInputParameter(inIdx++), aObjectID));
        iService.invokeAction(invocation);
    }

    @Override
    public void beginRename(long aInstanceID, String aObjectID, String aTitle,
            long aUpdateID, ICpProxyListener aListener)
    {
        Invocation invocation = (Invocation)iService.getInvocation(iActionRename, aListener);
        int inIdx = 0;
        int outIdx = 0;
        // Rename's inputs run InstanceID, ObjectID, Title, UpdateID. UpdateID comes last here,
        // unlike AddURI and Reorder where it is third, so the parameter order must be kept as
        // written.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionRename.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionRename.getInputParameter(inIdx++), aObjectID));
        invocation.addInput(new ArgumentString((ParameterString)iActionRename.getInputParameter(inIdx++), aTitle));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionRename.getInputParameter(inIdx++), aUpdateID));
        
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionRename.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    }
    
    @Override
    public void beginReorder(long aInstanceID, String aObjectID, long aUpdateID,
            String aTrackList, String aNewPositionList, ICpProxyListener aListener)
    {
        Invocation invocation = (Invocation)iService.getInvocation(iActionReorder, aListener);
        int inIdx = 0;
        int outIdx = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorder.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIdx++), aObjectID));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorder.getInputParameter(inIdx++), aUpdateID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIdx++), aTrackList));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIdx++), aNewPositionList));
        // The first output slot is an ArgumentInt because LengthChange was registered as a
        // ParameterInt. Casting it to ParameterUint would fail.
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionReorder.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorder.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorder.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    }
    
    @Override
    public void beginReorderPlaylists(long aInstanceID, String aObjectID, 
            long aUpdateID, String aPlaylists, String aNewPositionList, 
            ICpProxyListener aListener)
    {
        Invocation invocation = (Invocation)iService.getInvocation(iActionReorderPlaylists, aListener);
        int inIdx = 0;
        int outIdx = 0;
        // Indexes 0 to 4 follow the ReorderPlaylists registration: InstanceID, ObjectID, UpdateID,
        // Playlists, NewPositionList.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorderPlaylists.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorderPlaylists.getInputParameter(inIdx++), aObjectID));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorderPlaylists.getInputParameter(inIdx++), aUpdateID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorderPlaylists.getInputParameter(inIdx++), aPlaylists));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorderPlaylists.getInputParameter(inIdx++), aNewPositionList));
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionReorderPlaylists.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorderPlaylists.getOutputParameter(outIdx++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorderPlaylists.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    }
    
    
    @Override
    public void beginSaveQueue(long aInstanceID, String aTitle, String aObjectID, ICpProxyListener aListener)
    {
        Invocation invocation = (Invocation)iService.getInvocation(iActionSaveQueue, aListener);
        int inIdx = 0;
        int outIdx = 0;
        // Title is added before ObjectID, matching the SaveQueue registration order, which is the
        // reverse of Rename's.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSaveQueue.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSaveQueue.getInputParameter(inIdx++), aTitle));
        invocation.addInput(new ArgumentString((ParameterString)iActionSaveQueue.getInputParameter(inIdx++), aObjectID));
        invocation.addOutput(new ArgumentString((ParameterString)iActionSaveQueue.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    }
    
    @Override
    public void beginSyncQueue(long aInstanceID, String aQueueObjectID, String aPlaylistObjectID, ICpProxyListener aListener)
    {

        Invocation invocation = (Invocation)iService.getInvocation(iActionSyncQueue, aListener);
        int inIdx = 0;
        int outIdx = 0;
        // The two string arguments go to QueueObjectID at index 1 and PlaylistObjectID at index 2.
        // Swapping the arguments would silently swap their roles.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSyncQueue.getInputParameter(inIdx++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSyncQueue.getInputParameter(inIdx++), aQueueObjectID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSyncQueue.getInputParameter(inIdx++), aPlaylistObjectID));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionSyncQueue.getOutputParameter(outIdx++)));
        iService.invokeAction(invocation);
    }

    public void dispose()
    {
        // Locking on this keeps two threads from both passing the iHandle check. Without it, the
        // actions could be destroyed twice.
        synchronized (this)
        {
            // An iHandle of zero marks the proxy as already disposed, so a repeated dispose
            // returns without touching the actions.
            if (iHandle == 0)
                return;
            // The base proxy is released before iHandle is cleared and before the actions are
            // destroyed. This matches the order the code keeps inside the lock.
            disposeProxy();
            iHandle = 0;

            iActionCreate.destroy();
            iActionAddURI.destroy();
            iActionSaveQueue.destroy();
            iActionSyncQueue.destroy();
            iActionReorder.destroy();
            iActionRename.destroy();
            iActionDelete.destroy();
            iActionReorderPlaylists.destroy();

        }
    }
    
    

    @Override
    public AddURI endAddURI(long aAsyncHandle)
    {
        // index starts at -1 and each read uses ++index, so the first output read is index 0.
        // numTracksAdded reads 0, newLength reads 1 and newUpdateID reads 2.
        int index = -1;
        // The error is checked before any output is read, so a failed call ends in a thrown
        // ProxyError instead of output values. ProxyError must be unchecked, since no throws
        // clause is declared.
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        long numTracksAdded = Invocation.getOutputUint(aAsyncHandle, ++index);
        long newLength = Invocation.getOutputUint(aAsyncHandle, ++index);
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, ++index);
        return new AddURI(numTracksAdded, newLength, newUpdateID);
    }

    @Override
    public Create endCreate(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        // The reads follow Create's output order: uint, uint, string, uint. getOutputString must
        // be used at index 2.
        long numTracksAdded = Invocation.getOutputUint(aAsyncHandle, ++index);
        long newLength = Invocation.getOutputUint(aAsyncHandle, ++index);
        String assignedObjectID = Invocation.getOutputString(aAsyncHandle, ++index);
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, ++index);
        return new Create(numTracksAdded, newLength, assignedObjectID, newUpdateID);
    }

    @Override
    public void endDelete(long aAsyncHandle)
    {
        // Delete returns nothing, so the only result is whether a ProxyError is thrown.
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
    }
    
    @Override
    public long endRename(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        // Rename has a single output, so index becomes 0 and that value is returned directly.
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, ++index);
        return newUpdateID;
    }
    
    @Override
    public Reorder endReorder(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        // LengthChange is read with getOutputInt because it is signed. It can therefore be
        // negative, unlike the uint values that follow.
        int lengthChange = Invocation.getOutputInt(aAsyncHandle, ++index);
        long newLength = Invocation.getOutputUint(aAsyncHandle, ++index);
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, ++index);

        return new Reorder(lengthChange, newLength, newUpdateID);
    }

    @Override
    public ReorderPlaylists endReorderPlaylists(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        // ReorderPlaylists outputs are read in the same order and with the same types as
        // endReorder.
        int lengthChange = Invocation.getOutputInt(aAsyncHandle, ++index);
        long newLength = Invocation.getOutputUint(aAsyncHandle, ++index);
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, ++index);

        return new ReorderPlaylists(lengthChange, newLength, newUpdateID);
    }
    
    @Override
    public String endSaveQueue(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);
        
        // The string at index 0 is the AssignedObjectID returned by the SaveQueue call.
        String assignedObjectID = Invocation.getOutputString(aAsyncHandle, ++index);
        return assignedObjectID;
    }

    @Override
    public long endSyncQueue(long aAsyncHandle)
    {
        int index = -1;
        ProxyError err = Invocation.error(aAsyncHandle);
        if (err != null)
            throw (err);

        // The single uint output, registered as NewPlaylistUpdateID, is returned as syncID.
        long syncID = Invocation.getOutputUint(aAsyncHandle, ++index);
        

        return syncID;
    }
    

    @Override
    public AddURI syncAddURI(long aInstanceID, String aObjectID, long aUpdateID,  
            String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex)
    {
        // The helper supplies the listener passed to beginAddURI. This method waits on it and has
        // it report any error before reading results, so the result is built only after
        // completion.
        SyncAddURIXiaomiComPlaylist1 sync = new SyncAddURIXiaomiComPlaylist1(this);
        beginAddURI(aInstanceID, aObjectID, aUpdateID, aEnqueuedURI, aEnqueuedURIMetaData, aAddAtIndex, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // The values come from the helper's getters rather than from endAddURI. They are wrapped
        // in the same AddURI type the asynchronous path returns.
        return new AddURI(sync.getNumTracksAdded(), sync.getNewLength(), sync.getNewUpdateID());
    }

    @Override
    public Create syncCreate(long aInstanceID, String aTitle, String aEnqueuedURI,
            String aEnqueuedURIMetaData)
    {
        // syncCreate follows the same wait-then-report order as syncAddURI. Its result also
        // carries the assigned object id string.
        SyncCreateXiaomiComPlaylist1 sync = new SyncCreateXiaomiComPlaylist1(this);
        beginCreate(aInstanceID, aTitle, aEnqueuedURI, aEnqueuedURIMetaData, sync.getListener());
        sync.waitToComplete();
        sync.reportError();

        return new Create(sync.getNumTracksAdded(), sync.getNewLength(), sync.getAssignedObjectID(), sync.getNewUpdateID());
    }
    
    @Override
    public void syncDelete(long aInstanceID, String aObjectID)
    {
        // The Delete action has no outputs, so this method only waits and reports an error and
        // returns nothing.
        SyncDeleteXiaomiComPlaylist1 sync = new SyncDeleteXiaomiComPlaylist1(this);
        beginDelete(aInstanceID, aObjectID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    @Override
    public long syncRename(long aInstanceID, String aObjectID, String aTitle, long aUpdateID)
    {
        // The value returned is the helper's NewUpdateID, the same value endRename would read at
        // index 0.
        SyncRenameXiaomiComPlaylist1 sync = new SyncRenameXiaomiComPlaylist1(this);
        beginRename(aInstanceID, aObjectID, aTitle, aUpdateID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNewUpdateID();
    }

    @Override
    public Reorder syncReorder(long aInstanceID, String aObjectID, long aUpdateID,
            String aTrackList, String aNewPositionList)
    {
        // The helper's LengthChange is signed, and it is passed through as an int into Reorder.
        SyncReorderXiaomiComPlaylist1 sync = new SyncReorderXiaomiComPlaylist1(this);
        beginReorder(aInstanceID, aObjectID, aUpdateID, aTrackList, aNewPositionList, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new Reorder(sync.getLengthChange(), sync.getNewLength(), sync.getNewUpdateID());
    }

    @Override
    public ReorderPlaylists syncReorderPlaylists(long aInstanceID, String aObjectID,
            long aUpdateID, String aPlaylists, String aNewPositionList)
    {
        // This uses the same sequence as syncReorder, but with ReorderPlaylists arguments and its
        // own helper.
        SyncReorderPlaylistsXiaomiComPlaylist1 sync =new SyncReorderPlaylistsXiaomiComPlaylist1(this);
        beginReorderPlaylists(aInstanceID, aObjectID, aUpdateID, aPlaylists, aNewPositionList, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new ReorderPlaylists(sync.getLengthChange(), sync.getNewLength(), sync.getNewUpdateID());
    }

    @Override
    public String syncSaveQueue(long aInstanceID, String aTitle, String aObjectID)
    {
        // The assigned object id string from the SaveQueue response is returned after the helper
        // has finished.
        SyncSaveQueueXiaomiComPlaylist1 sync = new SyncSaveQueueXiaomiComPlaylist1(this);
        beginSaveQueue(aInstanceID, aTitle, aObjectID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getAssignedObjectID();
    }

    @Override
    public long syncSyncQueue(long aInstanceID, String aQueueObjectID, String aPlaylistObjectID)
    {
        // The helper's NewPlaylistUpdateID is returned. It is the same value endSyncQueue returns
        // as syncID.
        SyncSyncQueueXiaomiComPlaylist1 sync = new SyncSyncQueueXiaomiComPlaylist1(this);
        beginSyncQueue(aInstanceID, aQueueObjectID, aPlaylistObjectID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNewPlaylistUpdateID();
    }
    
    /**
     * Holds the four Create outputs in response order and has setters for none of them. As a
     * non-static inner class, each instance keeps a reference to the proxy that built it.
     */
    public class Create
    {
        private long iNumTracksAdded;
        private long iNewLength;
        private String iAssignedObjectID;
        private long iNewUpdateID;

        /**
         * The constructor arguments follow the output index order, 0 through 3, read by endCreate.
         */
        public Create(long aNumTracksAdded, long aNewLength,
                String aAssignedObjectID, long aNewUpdateID)
        {
            iNumTracksAdded = aNumTracksAdded;
            iNewLength = aNewLength;
            iAssignedObjectID = aAssignedObjectID;
            iNewUpdateID = aNewUpdateID;
        }

        public String getAssignedObjectID()
        {
            return iAssignedObjectID;
        }
        public long getNewLength()
        {
            return iNewLength;
        }
        public long getNewUpdateID()
        {
            return iNewUpdateID;
        }
        public long getNumTracksAdded()
        {
            return iNumTracksAdded;
        }
    }
    
    /**
     * Holds the three uint outputs of AddURI, filled once at construction by endAddURI or
     * syncAddURI.
     */
    public class AddURI
    {
        private long iNumTracksAdded;
        private long iNewLength;
        private long iNewUpdateID;

        public AddURI(long aNumTracksAdded, long aNewLength,
                long aNewUpdateID)
        {
            iNumTracksAdded = aNumTracksAdded;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }

        public long getNewLength()
        {
            return iNewLength;
        }
        public long getNewUpdateID()
        {
            return iNewUpdateID;
        }
        public long getNumTracksAdded()
        {
            return iNumTracksAdded;
        }
    }
    
    /**
     * Holds Reorder's outputs. The lengthChange field is a signed int that may be negative, while
     * the length and update id are longs that carry uint values.
     */
    public class Reorder
    {
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;
        
        /**
         * The arguments follow output indexes 0, 1 and 2 as read by endReorder.
         */
        public Reorder(int aLengthChange, long aNewLength, long aNewUpdateID)
        {
            iLengthChange = aLengthChange;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }
        
        public int getLengthChange()
        {
            return iLengthChange;
        }
        
        public long getNewLength()
        {
            return iNewLength;
        }

        public long getNewUpdateID()
        {
            return iNewUpdateID;
        }

    }
    
    /**
     * Holds ReorderPlaylists outputs with the same shape as Reorder, including the signed
     * lengthChange. It is kept as its own type so each action returns a distinct result class.
     */
    public class ReorderPlaylists
    {
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;

        /**
         * Arguments arrive in the order endReorderPlaylists reads them: lengthChange, newLength,
         * newUpdateID.
         */
        public ReorderPlaylists(int aLengthChange, long aNewLength,
                long aNewUpdateID)
        {
            iLengthChange = aLengthChange;
            iNewLength = aNewLength;
            iNewUpdateID = aNewUpdateID;
        }

        public int getLengthChange()
        {
            return iLengthChange;
        }

        public long getNewLength()
        {
            return iNewLength;
        }

        public long getNewUpdateID()
        {
            return iNewUpdateID;
        }
    }

}
