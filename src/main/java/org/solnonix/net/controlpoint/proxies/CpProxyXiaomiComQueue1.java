/*
 * Drives the RemoveAll and Reorder actions of a vendor Queue service on a remote device; this
 * service exposes no evented properties. The constructor declares each action's parameters once,
 * and every begin method binds arguments to them by the position they were added at. The end
 * methods raise any error on the handle before reading outputs in the same positions. The sync
 * methods run begin, wait on a helper, and rebuild the same results from it.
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

/**
 * Proxy for version 1 of the "Queue" service of domain "xiaomi-com": the renderer's play queue.
 */
public class CpProxyXiaomiComQueue1 extends CpProxy implements ICpProxyXiaomiComQueue1
{
    /**
     * Both actions are built in the constructor and destroyed in dispose; the methods here index
     * their parameters by position.
     */
    private Action iActionRemoveAll;
    private Action iActionReorder;

    public CpProxyXiaomiComQueue1(CpDevice aDevice)
    {
        super("xiaomi-com", "Queue", 1, aDevice);
        // A single empty list instance is shared by every string parameter of both actions.
        LinkedList<String> allowedValues = new LinkedList<String>();

        // RemoveAll takes InstanceID, ObjectID and UpdateID and returns one value, NewUpdateID.
        iActionRemoveAll = new Action("RemoveAll");
        iActionRemoveAll.addInputParameter(new ParameterUint("InstanceID"));
        iActionRemoveAll.addInputParameter(new ParameterString("ObjectID", allowedValues));
        iActionRemoveAll.addInputParameter(new ParameterUint("UpdateID"));
        iActionRemoveAll.addOutputParameter(new ParameterUint("NewUpdateID"));

        // Reorder declares five inputs and three outputs; beginReorder and endReorder depend on
        // this exact order.
        iActionReorder = new Action("Reorder");
        iActionReorder.addInputParameter(new ParameterUint("InstanceID"));
        iActionReorder.addInputParameter(new ParameterString("ObjectID", allowedValues));
        iActionReorder.addInputParameter(new ParameterUint("UpdateID"));
        iActionReorder.addInputParameter(new ParameterString("TrackList", allowedValues));
        iActionReorder.addInputParameter(new ParameterString("NewPositionList", allowedValues));
        // LengthChange is declared as a signed ParameterInt, unlike the uint outputs after it.
        iActionReorder.addOutputParameter(new ParameterInt("LengthChange"));
        iActionReorder.addOutputParameter(new ParameterUint("NewLength"));
        iActionReorder.addOutputParameter(new ParameterUint("NewUpdateID"));
    }

    /**
     * Binds InstanceID, ObjectID and UpdateID to positions 0, 1 and 2, reserves one output slot,
     * then calls iService.invokeAction.
     */
    public void beginRemoveAll(long aInstanceID, String aObjectID, long aUpdateID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRemoveAll, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionRemoveAll.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionRemoveAll.getInputParameter(inIndex++), aObjectID));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionRemoveAll.getInputParameter(inIndex++), aUpdateID));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionRemoveAll.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    /**
     * TrackList and NewPositionList go in as plain strings at positions 3 and 4; any format inside
     * them is not checked here.
     */
    public void beginReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionReorder, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorder.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIndex++), aObjectID));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionReorder.getInputParameter(inIndex++), aUpdateID));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIndex++), aTrackList));
        invocation.addInput(new ArgumentString((ParameterString)iActionReorder.getInputParameter(inIndex++), aNewPositionList));
        // The first output slot is an ArgumentInt and the next two ArgumentUint, mirroring the
        // declaration; a mismatched cast would throw ClassCastException.
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionReorder.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorder.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionReorder.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    /**
     * Throws the handle's ProxyError if present; otherwise position 0 holds NewUpdateID.
     */
    public long endRemoveAll(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return newUpdateID;
    }

    /**
     * Raises any error first, then reads position 0 as an int and positions 1 and 2 as longs into
     * a Reorder.
     */
    public Reorder endReorder(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        // An int can be negative, so LengthChange can report the queue getting shorter.
        int lengthChange = Invocation.getOutputInt(aAsyncHandle, outIndex++);
        long newLength = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        long newUpdateID = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return new Reorder(lengthChange, newLength, newUpdateID);
    }

    /**
     * The helper's value is read only after waitToComplete and reportError have returned.
     */
    public long syncRemoveAll(long aInstanceID, String aObjectID, long aUpdateID)
    {
        SyncRemoveAllXiaomiComQueue1 sync = new SyncRemoveAllXiaomiComQueue1(this);
        beginRemoveAll(aInstanceID, aObjectID, aUpdateID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNewUpdateID();
    }

    /**
     * Rebuilds a Reorder from the helper's three getters in the same order endReorder uses.
     */
    public Reorder syncReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList)
    {
        SyncReorderXiaomiComQueue1 sync = new SyncReorderXiaomiComQueue1(this);
        beginReorder(aInstanceID, aObjectID, aUpdateID, aTrackList, aNewPositionList, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new Reorder(sync.getLengthChange(), sync.getNewLength(), sync.getNewUpdateID());
    }

    /**
     * Dispose of the proxy together with its actions.
     */
    public void dispose()
    {
        // Under the proxy's lock, a zero iHandle means teardown already ran, so the actions are
        // destroyed only once.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionRemoveAll.destroy();
            iActionReorder.destroy();
        }
    }

    /**
     * The outputs of Reorder.
     */
    public class Reorder
    {
        /**
         * Set once by the constructor and never changed.
         */
        private int iLengthChange;
        private long iNewLength;
        private long iNewUpdateID;

        /**
         * As a non-static inner class, Reorder needs an enclosing proxy instance to be
         * constructed.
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
}
