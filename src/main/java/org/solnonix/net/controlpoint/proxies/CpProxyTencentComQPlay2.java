/*
 * Calls the eight actions of a device's QPlay service (version 2) through the control-point stack.
 * SetNetwork sends four strings and returns nothing, and QPlayAuth sends a seed and returns Code,
 * MID and DID. InsertTracks, RemoveTracks and SetTracksInfo each take a QueueID and a
 * StartingIndex among their inputs and return NumberOfSuccess; GetTracksInfo returns
 * TracksMetaData; GetTracksCount and GetMaxTracks take no input. Every parameter is a string, even
 * the indexes and counts, and the proxy parses none of them. The constructor declares each action
 * once, and the begin, end and sync methods use that declaration by index.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;

/**
 * Proxy for version 2 of the "QPlay" service of domain "tencent-com".
 */
public class CpProxyTencentComQPlay2 extends CpProxy implements ICpProxyTencentComQPlay2
{
    private Action iActionSetNetwork;
    private Action iActionQPlayAuth;
    private Action iActionInsertTracks;
    private Action iActionRemoveTracks;
    private Action iActionGetTracksInfo;
    private Action iActionSetTracksInfo;
    private Action iActionGetTracksCount;
    private Action iActionGetMaxTracks;

    public CpProxyTencentComQPlay2(CpDevice aDevice)
    {
        super("tencent-com", "QPlay", 2, aDevice);
        // One empty list is created once and passed to every string parameter of all eight
        // actions; no code here adds values to it.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionSetNetwork = new Action("SetNetwork");
        // SetNetwork's inputs are indexed in this order: SSID 0, Key 1, AuthAlgo 2, CipherAlgo 3.
        // beginSetNetwork fetches them by the same indexes, so reordering them here without
        // reordering its arguments would pair each value with a different parameter.
        iActionSetNetwork.addInputParameter(new ParameterString("SSID", allowedValues));
        iActionSetNetwork.addInputParameter(new ParameterString("Key", allowedValues));
        iActionSetNetwork.addInputParameter(new ParameterString("AuthAlgo", allowedValues));
        iActionSetNetwork.addInputParameter(new ParameterString("CipherAlgo", allowedValues));

        iActionQPlayAuth = new Action("QPlayAuth");
        iActionQPlayAuth.addInputParameter(new ParameterString("Seed", allowedValues));
        // QPlayAuth's outputs are Code at 0, MID at 1 and DID at 2. endQPlayAuth reads them in
        // this order and passes them to the QPlayAuth constructor in this order.
        iActionQPlayAuth.addOutputParameter(new ParameterString("Code", allowedValues));
        iActionQPlayAuth.addOutputParameter(new ParameterString("MID", allowedValues));
        iActionQPlayAuth.addOutputParameter(new ParameterString("DID", allowedValues));

        iActionInsertTracks = new Action("InsertTracks");
        iActionInsertTracks.addInputParameter(new ParameterString("QueueID", allowedValues));
        // StartingIndex is a ParameterString like every index and count in this service, so
        // callers pass it as text such as "0" rather than as a number.
        iActionInsertTracks.addInputParameter(new ParameterString("StartingIndex", allowedValues));
        iActionInsertTracks.addInputParameter(new ParameterString("TracksMetaData", allowedValues));
        // NumberOfSuccess is a string output, and endInsertTracks returns it exactly as read.
        iActionInsertTracks.addOutputParameter(new ParameterString("NumberOfSuccess", allowedValues));

        iActionRemoveTracks = new Action("RemoveTracks");
        iActionRemoveTracks.addInputParameter(new ParameterString("QueueID", allowedValues));
        iActionRemoveTracks.addInputParameter(new ParameterString("StartingIndex", allowedValues));
        iActionRemoveTracks.addInputParameter(new ParameterString("NumberOfTracks", allowedValues));
        iActionRemoveTracks.addOutputParameter(new ParameterString("NumberOfSuccess", allowedValues));

        iActionGetTracksInfo = new Action("GetTracksInfo");
        // GetTracksInfo takes only StartingIndex and NumberOfTracks, with no QueueID, unlike the
        // three actions that change tracks.
        iActionGetTracksInfo.addInputParameter(new ParameterString("StartingIndex", allowedValues));
        iActionGetTracksInfo.addInputParameter(new ParameterString("NumberOfTracks", allowedValues));
        iActionGetTracksInfo.addOutputParameter(new ParameterString("TracksMetaData", allowedValues));

        iActionSetTracksInfo = new Action("SetTracksInfo");
        // SetTracksInfo takes four inputs, in this order: QueueID 0, StartingIndex 1, NextIndex 2,
        // TracksMetaData 3. Its begin method adds arguments at these indexes.
        iActionSetTracksInfo.addInputParameter(new ParameterString("QueueID", allowedValues));
        iActionSetTracksInfo.addInputParameter(new ParameterString("StartingIndex", allowedValues));
        iActionSetTracksInfo.addInputParameter(new ParameterString("NextIndex", allowedValues));
        iActionSetTracksInfo.addInputParameter(new ParameterString("TracksMetaData", allowedValues));
        iActionSetTracksInfo.addOutputParameter(new ParameterString("NumberOfSuccess", allowedValues));

        iActionGetTracksCount = new Action("GetTracksCount");
        // GetTracksCount and GetMaxTracks declare no inputs, so their begin methods keep only an
        // outIndex and take just a listener.
        iActionGetTracksCount.addOutputParameter(new ParameterString("NrTracks", allowedValues));

        iActionGetMaxTracks = new Action("GetMaxTracks");
        iActionGetMaxTracks.addOutputParameter(new ParameterString("MaxTracks", allowedValues));
    }

    public void beginSetNetwork(String aSSID, String aKey, String aAuthAlgo, String aCipherAlgo, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetNetwork, aCallback);
        // SetNetwork declares no outputs, so only an input counter is needed and the invocation
        // carries input arguments alone.
        int inIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionSetNetwork.getInputParameter(inIndex++), aSSID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetNetwork.getInputParameter(inIndex++), aKey));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetNetwork.getInputParameter(inIndex++), aAuthAlgo));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetNetwork.getInputParameter(inIndex++), aCipherAlgo));
        iService.invokeAction(invocation);
    }

    public void beginQPlayAuth(String aSeed, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionQPlayAuth, aCallback);
        // The input and output counters are separate because the two parameter lists are indexed
        // separately, each starting at 0.
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionQPlayAuth.getInputParameter(inIndex++), aSeed));
        // Three output arguments are added at indexes 0, 1 and 2, matching the three outputs that
        // endQPlayAuth reads.
        invocation.addOutput(new ArgumentString((ParameterString)iActionQPlayAuth.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionQPlayAuth.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionQPlayAuth.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginInsertTracks(String aQueueID, String aStartingIndex, String aTracksMetaData, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionInsertTracks, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        // The arguments follow the declared order: QueueID at 0, StartingIndex at 1 and
        // TracksMetaData at 2.
        invocation.addInput(new ArgumentString((ParameterString)iActionInsertTracks.getInputParameter(inIndex++), aQueueID));
        invocation.addInput(new ArgumentString((ParameterString)iActionInsertTracks.getInputParameter(inIndex++), aStartingIndex));
        invocation.addInput(new ArgumentString((ParameterString)iActionInsertTracks.getInputParameter(inIndex++), aTracksMetaData));
        invocation.addOutput(new ArgumentString((ParameterString)iActionInsertTracks.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginRemoveTracks(String aQueueID, String aStartingIndex, String aNumberOfTracks, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRemoveTracks, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        // The order is QueueID, StartingIndex and then NumberOfTracks, matching RemoveTracks'
        // declaration; all three are strings.
        invocation.addInput(new ArgumentString((ParameterString)iActionRemoveTracks.getInputParameter(inIndex++), aQueueID));
        invocation.addInput(new ArgumentString((ParameterString)iActionRemoveTracks.getInputParameter(inIndex++), aStartingIndex));
        invocation.addInput(new ArgumentString((ParameterString)iActionRemoveTracks.getInputParameter(inIndex++), aNumberOfTracks));
        invocation.addOutput(new ArgumentString((ParameterString)iActionRemoveTracks.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetTracksInfo(String aStartingIndex, String aNumberOfTracks, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetTracksInfo, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionGetTracksInfo.getInputParameter(inIndex++), aStartingIndex));
        invocation.addInput(new ArgumentString((ParameterString)iActionGetTracksInfo.getInputParameter(inIndex++), aNumberOfTracks));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTracksInfo.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginSetTracksInfo(String aQueueID, String aStartingIndex, String aNextIndex, String aTracksMetaData, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetTracksInfo, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        // All four inputs are added at 0 to 3 in declared order, and then the single
        // NumberOfSuccess output is added at 0.
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTracksInfo.getInputParameter(inIndex++), aQueueID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTracksInfo.getInputParameter(inIndex++), aStartingIndex));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTracksInfo.getInputParameter(inIndex++), aNextIndex));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTracksInfo.getInputParameter(inIndex++), aTracksMetaData));
        invocation.addOutput(new ArgumentString((ParameterString)iActionSetTracksInfo.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetTracksCount(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetTracksCount, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTracksCount.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetMaxTracks(ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetMaxTracks, aCallback);
        int outIndex = 0;
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMaxTracks.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void endSetNetwork(long aAsyncHandle)
    {
        // SetNetwork has no outputs, so a finished call without an error simply returns here.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public QPlayAuth endQPlayAuth(long aAsyncHandle)
    {
        // The error is checked before any output is read, so a failed call throws and none of the
        // three strings is taken from the handle.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String code = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String mid = Invocation.getOutputString(aAsyncHandle, outIndex++);
        // outIndex has reached 2 here, after Code was read at 0 and MID at 1.
        String did = Invocation.getOutputString(aAsyncHandle, outIndex++);
        // Building the inner QPlayAuth needs an enclosing proxy instance, and this proxy supplies
        // it implicitly.
        return new QPlayAuth(code, mid, did);
    }

    public String endInsertTracks(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        // NumberOfSuccess is returned exactly as read; turning it into a number is left to the
        // caller.
        String numberOfSuccess = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return numberOfSuccess;
    }

    public String endRemoveTracks(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String numberOfSuccess = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return numberOfSuccess;
    }

    public String endGetTracksInfo(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String tracksMetaData = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return tracksMetaData;
    }

    public String endSetTracksInfo(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String numberOfSuccess = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return numberOfSuccess;
    }

    public String endGetTracksCount(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        // The track count comes back as a string, like MaxTracks below.
        String nrTracks = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return nrTracks;
    }

    public String endGetMaxTracks(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String maxTracks = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return maxTracks;
    }

    public void syncSetNetwork(String aSSID, String aKey, String aAuthAlgo, String aCipherAlgo)
    {
        // The helper's listener goes to beginSetNetwork, and then the method waits and lets the
        // helper report any error. No value is returned because the action has no outputs.
        SyncSetNetworkTencentComQPlay2 sync = new SyncSetNetworkTencentComQPlay2(this);
        beginSetNetwork(aSSID, aKey, aAuthAlgo, aCipherAlgo, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public QPlayAuth syncQPlayAuth(String aSeed)
    {
        SyncQPlayAuthTencentComQPlay2 sync = new SyncQPlayAuthTencentComQPlay2(this);
        beginQPlayAuth(aSeed, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // The result is rebuilt from the helper's three getters in the same Code, MID, DID order
        // that endQPlayAuth uses.
        return new QPlayAuth(sync.getCode(), sync.getMID(), sync.getDID());
    }

    public String syncInsertTracks(String aQueueID, String aStartingIndex, String aTracksMetaData)
    {
        SyncInsertTracksTencentComQPlay2 sync = new SyncInsertTracksTencentComQPlay2(this);
        beginInsertTracks(aQueueID, aStartingIndex, aTracksMetaData, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // Returns the helper's NumberOfSuccess string, the same value endInsertTracks would return
        // for this call.
        return sync.getNumberOfSuccess();
    }

    public String syncRemoveTracks(String aQueueID, String aStartingIndex, String aNumberOfTracks)
    {
        SyncRemoveTracksTencentComQPlay2 sync = new SyncRemoveTracksTencentComQPlay2(this);
        beginRemoveTracks(aQueueID, aStartingIndex, aNumberOfTracks, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNumberOfSuccess();
    }

    public String syncGetTracksInfo(String aStartingIndex, String aNumberOfTracks)
    {
        SyncGetTracksInfoTencentComQPlay2 sync = new SyncGetTracksInfoTencentComQPlay2(this);
        beginGetTracksInfo(aStartingIndex, aNumberOfTracks, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // The value is read only after the wait and the error report, as in every sync method
        // here.
        return sync.getTracksMetaData();
    }

    public String syncSetTracksInfo(String aQueueID, String aStartingIndex, String aNextIndex, String aTracksMetaData)
    {
        SyncSetTracksInfoTencentComQPlay2 sync = new SyncSetTracksInfoTencentComQPlay2(this);
        beginSetTracksInfo(aQueueID, aStartingIndex, aNextIndex, aTracksMetaData, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNumberOfSuccess();
    }

    public String syncGetTracksCount()
    {
        SyncGetTracksCountTencentComQPlay2 sync = new SyncGetTracksCountTencentComQPlay2(this);
        beginGetTracksCount(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getNrTracks();
    }

    public String syncGetMaxTracks()
    {
        SyncGetMaxTracksTencentComQPlay2 sync = new SyncGetMaxTracksTencentComQPlay2(this);
        beginGetMaxTracks(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getMaxTracks();
    }

    /**
     * Dispose of the proxy together with its actions.
     */
    public void dispose()
    {
        // Locking on the proxy and zeroing iHandle inside that lock make a second or concurrent
        // dispose return at the check, so each step below runs at most once.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            // Each action built in the constructor is destroyed here. An action added there
            // without a matching line here would not be destroyed by dispose.
            iActionSetNetwork.destroy();
            iActionQPlayAuth.destroy();
            iActionInsertTracks.destroy();
            iActionRemoveTracks.destroy();
            iActionGetTracksInfo.destroy();
            iActionSetTracksInfo.destroy();
            iActionGetTracksCount.destroy();
            iActionGetMaxTracks.destroy();
        }
    }

    /**
     * The outputs of QPlayAuth.
     */
    public class QPlayAuth
    {
        /**
         * QPlayAuth is an inner, not static, class. Each instance keeps a reference to the proxy
         * that created it, and code outside this class needs a proxy instance to make one.
         */
        private String iCode;
        private String iMID;
        private String iDID;

        public QPlayAuth(String aCode, String aMID, String aDID)
        {
            iCode = aCode;
            iMID = aMID;
            iDID = aDID;
        }

        public String getCode()
        {
            return iCode;
        }

        public String getMID()
        {
            return iMID;
        }

        public String getDID()
        {
            return iDID;
        }
    }
}
