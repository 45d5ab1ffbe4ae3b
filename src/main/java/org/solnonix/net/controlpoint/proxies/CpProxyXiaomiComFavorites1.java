/*
 * Client-side proxy for a remote service of type "Favorites", version 1, that builds three remote
 * actions once in the constructor and invokes them with typed arguments. Each action has three
 * methods: a begin method that fills an invocation with input and output arguments and hands it to
 * the service, an end method that turns a completed invocation handle into results or throws its
 * error, and a sync method that joins the two through a helper object that waits for completion.
 * Arguments are matched by position, so the order of parameters added in the constructor must stay
 * in step with the begin and end methods. dispose releases the actions once.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentBool;
import org.solnonix.net.controlpoint.ArgumentInt;
import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.ArgumentUint;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;

public class CpProxyXiaomiComFavorites1 extends CpProxy implements ICpProxyXiaomiComFavorites1
{
    /**
     * Action descriptors are built once in the constructor and reused by every call. Their
     * parameter lists fix the positions that the begin and end methods index into.
     */
    private Action iActionAdd;
    private Action iActionRemove;
    private Action iActionIsFavorite;

    public CpProxyXiaomiComFavorites1(CpDevice aDevice)
    {
        // Registers the proxy under the service domain, type and version 1 on the given device.
        // iService and iHandle, used below, are inherited from the base class rather than declared
        // here.
        super("xiaomi-com", "Favorites", 1, aDevice);
        // One list instance is handed to every string parameter of all three actions.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionAdd = new Action("Add");
        iActionAdd.addInputParameter(new ParameterUint("InstanceID"));
        iActionAdd.addInputParameter(new ParameterString("ObjectID", allowedValues));
        iActionAdd.addInputParameter(new ParameterUint("UpdateID"));
        iActionAdd.addInputParameter(new ParameterString("EnqueuedURI", allowedValues));
        iActionAdd.addInputParameter(new ParameterString("EnqueuedURIMetaData", allowedValues));
        // Outputs are added in the order NumTracksAdded, NewLength, NewUpdateID, which is the
        // order endAdd reads at indices 0, 1 and 2.
        iActionAdd.addOutputParameter(new ParameterUint("NumTracksAdded"));
        iActionAdd.addOutputParameter(new ParameterUint("NewLength"));
        iActionAdd.addOutputParameter(new ParameterUint("NewUpdateID"));

        iActionRemove = new Action("Remove");
        iActionRemove.addInputParameter(new ParameterUint("InstanceID"));
        iActionRemove.addInputParameter(new ParameterString("ObjectID", allowedValues));
        iActionRemove.addInputParameter(new ParameterUint("UpdateID"));
        iActionRemove.addInputParameter(new ParameterString("TrackList", allowedValues));
        // LengthChange is the only signed output in this file. It is declared with ParameterInt,
        // and endRemove reads it with getOutputInt to match.
        iActionRemove.addOutputParameter(new ParameterInt("LengthChange"));
        iActionRemove.addOutputParameter(new ParameterUint("NewLength"));
        iActionRemove.addOutputParameter(new ParameterUint("NewUpdateID"));

        iActionIsFavorite = new Action("IsFavorite");
        iActionIsFavorite.addInputParameter(new ParameterUint("InstanceID"));
        iActionIsFavorite.addInputParameter(new ParameterString("ParentObjectID", allowedValues));
        iActionIsFavorite.addInputParameter(new ParameterString("URI", allowedValues));
        iActionIsFavorite.addOutputParameter(new ParameterBool("Favorite"));
    }

    /**
     * Starts an asynchronous Add and returns without waiting. aCallback is attached to the
     * invocation, and the results are read later through endAdd with that invocation's handle.
     */
    public void beginAdd(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionAdd, aCallback);
        // Post-incremented counters walk the parameters in declaration order: inputs 0 to 4 and
        // outputs 0 to 2 for this action.
        int inIndex = 0;
        int outIndex = 0;

        ArgumentUint argInstanceID = new ArgumentUint((ParameterUint)iActionAdd.getInputParameter(inIndex++), aInstanceID);
        invocation.addInput(argInstanceID);
        ArgumentString argObjectID = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aObjectID);
        invocation.addInput(argObjectID);
        ArgumentUint argUpdateID = new ArgumentUint((ParameterUint)iActionAdd.getInputParameter(inIndex++), aUpdateID);
        invocation.addInput(argUpdateID);
        ArgumentString argEnqueuedURI = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aEnqueuedURI);
        invocation.addInput(argEnqueuedURI);
        ArgumentString argEnqueuedURIMetaData = new ArgumentString((ParameterString)iActionAdd.getInputParameter(inIndex++), aEnqueuedURIMetaData);
        invocation.addInput(argEnqueuedURIMetaData);

        // Output arguments are built from the parameter alone, without a value.
        ArgumentUint argNumTracksAdded = new ArgumentUint((ParameterUint)iActionAdd.getOutputParameter(outIndex++));
        invocation.addOutput(argNumTracksAdded);
        ArgumentUint argNewLength = new ArgumentUint((ParameterUint)iActionAdd.getOutputParameter(outIndex++));
        invocation.addOutput(argNewLength);
        ArgumentUint argNewUpdateID = new ArgumentUint((ParameterUint)iActionAdd.getOutputParameter(outIndex++));
        invocation.addOutput(argNewUpdateID);

        // Dispatch comes last so that the invocation already holds every input and output argument
        // when it is sent.
        iService.invokeAction(invocation);
    }

    /**
     * Same pattern as beginAdd, with three inputs and a single boolean output, Favorite.
     */
    public void beginIsFavorite(long aInstanceID, String aParentObjectID, String aURI, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionIsFavorite, aCallback);
        int inIndex = 0;
        int outIndex = 0;

        ArgumentUint argInstanceID = new ArgumentUint((ParameterUint)iActionIsFavorite.getInputParameter(inIndex++), aInstanceID);
        invocation.addInput(argInstanceID);
        ArgumentString argParentObjectID = new ArgumentString((ParameterString)iActionIsFavorite.getInputParameter(inIndex++), aParentObjectID);
        invocation.addInput(argParentObjectID);
        ArgumentString argURI = new ArgumentString((ParameterString)iActionIsFavorite.getInputParameter(inIndex++), aURI);
        invocation.addInput(argURI);

        ArgumentBool argFavorite = new ArgumentBool((ParameterBool)iActionIsFavorite.getOutputParameter(outIndex++));
        invocation.addOutput(argFavorite);

        iService.invokeAction(invocation);
    }

    /**
     * Same pattern as beginAdd, but the fourth input is TrackList and the first output is the
     * signed LengthChange.
     */
    public void beginRemove(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRemove, aCallback);
        int inIndex = 0;
        int outIndex = 0;

        ArgumentUint argInstanceID = new ArgumentUint((ParameterUint)iActionRemove.getInputParameter(inIndex++), aInstanceID);
        invocation.addInput(argInstanceID);
        ArgumentString argObjectID = new ArgumentString((ParameterString)iActionRemove.getInputParameter(inIndex++), aObjectID);
        invocation.addInput(argObjectID);
        ArgumentUint argUpdateID = new ArgumentUint((ParameterUint)iActionRemove.getInputParameter(inIndex++), aUpdateID);
        invocation.addInput(argUpdateID);
        ArgumentString argTrackList = new ArgumentString((ParameterString)iActionRemove.getInputParameter(inIndex++), aTrackList);
        invocation.addInput(argTrackList);

        ArgumentInt argLengthChange = new ArgumentInt((ParameterInt)iActionRemove.getOutputParameter(outIndex++));
        invocation.addOutput(argLengthChange);
        ArgumentUint argNewLength = new ArgumentUint((ParameterUint)iActionRemove.getOutputParameter(outIndex++));
        invocation.addOutput(argNewLength);
        ArgumentUint argNewUpdateID = new ArgumentUint((ParameterUint)iActionRemove.getOutputParameter(outIndex++));
        invocation.addOutput(argNewUpdateID);

        iService.invokeAction(invocation);
    }

    /**
     * Releases the proxy and its actions. The lock on this object and the zeroed iHandle make any
     * repeated call return early instead of destroying the actions twice.
     */
    public void dispose()
    {
        synchronized (this)
        {
          // Zero is the value set below once disposal has run, so a second call stops here.
          if (iHandle == 0)
              return;
          disposeProxy();
          iHandle = 0;

          iActionAdd.destroy();
          iActionRemove.destroy();
          iActionIsFavorite.destroy();
        }
    }

    /**
     * Converts a finished Add invocation into an Add result object.
     */
    public Add endAdd(long aAsyncHandle)
    {
        // Errors are checked before any output is read, so a failed call throws its ProxyError and
        // never touches the reply values.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long arg = 0;

        // Outputs are read by position, matching the constructor: index 0 is NumTracksAdded, 1 is
        // NewLength and 2 is NewUpdateID.
        arg = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long aNumTracksAdded = arg;
        arg = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long aNewLength = arg;
        arg = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long aNewUpdateID = arg;

        return new Add(aNumTracksAdded, aNewLength, aNewUpdateID);

    }

    /**
     * Returns the single Favorite output at index 0 once the error check passes.
     */
    public boolean endIsFavorite(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        boolean arg = false;

        arg = Invocation.getOutputBool(aAsyncHandle, outIndex++);
        boolean aFavorite = arg;


        return aFavorite;

    }

    public Remove endRemove(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long arg = 0;

        // Index 0 is read as a signed int so that a negative LengthChange keeps its sign. Indices
        // 1 and 2 use getOutputUint into long.
        int argI = Invocation.getOutputInt(aAsyncHandle, outIndex++);
        int aLengthChange = argI;
        arg = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long aNewLength = arg;
        arg = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long aNewUpdateID = arg;

        return new Remove(aLengthChange, aNewLength, aNewUpdateID);

    }


    /**
     * Blocking form of Add. It begins the call with the helper's listener, waits for completion,
     * lets the helper surface any error, and then copies the three values it collected into a new
     * Add.
     */
    public Add syncAdd(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData)
    {
        SyncAddXiaomiComFavorites1 sync = new SyncAddXiaomiComFavorites1(this);
        beginAdd(aInstanceID, aObjectID, aUpdateID, aEnqueuedURI, aEnqueuedURIMetaData, sync.getListener());
        // The helper's getters are read only after this wait returns and after reportError has had
        // its chance to surface a failure.
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return new Add(sync.getNumTracksAdded(), sync.getNewLength(), sync.getNewUpdateID());
       }

    /**
     * Blocking form of IsFavorite, returning the helper's Favorite value.
     */
    public boolean syncIsFavorite(long aInstanceID, String aParentObjectID, String aURI)
    {
        SyncIsFavoriteXiaomiComFavorites1 sync = new SyncIsFavoriteXiaomiComFavorites1(this);
        beginIsFavorite(aInstanceID, aParentObjectID, aURI, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return sync.getFavorite();
       }

    /**
     * Blocking form of Remove, following the same order as syncAdd: begin, wait, report, then
     * read.
     */
    public Remove syncRemove(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList)
    {
        SyncRemoveXiaomiComFavorites1 sync = new SyncRemoveXiaomiComFavorites1(this);
        beginRemove(aInstanceID, aObjectID, aUpdateID, aTrackList, sync.getListener());
        sync.waitToComplete();
        // Report any error the caller
        sync.reportError();
        return new Remove(sync.getLengthChange(), sync.getNewLength(), sync.getNewUpdateID());
       }

    /**
     * Holder for Add's three outputs, with private fields and no setters. As a non-static inner
     * class, each instance is tied to an enclosing proxy.
     */
    public class Add
    {
        private long iNumTracksAdded;
        private long iNewLength;
        private long iNewUpdateID;

        public Add(long aNumTracksAdded, long aNewLength, long aNewUpdateID)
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
     * Holder for Remove's outputs. LengthChange is an int because it is the signed field; the
     * other two are long.
     */
    public class Remove
    {
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;

        public Remove(int aLengthChange, long aNewLength, long aNewUpdateID)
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
