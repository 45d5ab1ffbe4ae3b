/*
 * Lets a control point call the twelve actions of a remote UPnP AVTransport service and follow its
 * evented LastChange property. The constructor describes each action's input and output parameters
 * once, in a fixed order. Each begin method fills an Invocation from those descriptions in that
 * same order and hands it to iService. The matching end method checks the finished handle for an
 * error and reads the outputs back by position, and each sync method runs begin and then blocks on
 * a helper object until the reply is in. Changes to LastChange go from the property's callback
 * through lastChangePropertyChanged to whichever listener was set last, and dispose destroys the
 * actions and the property that every other method uses.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentInt;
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
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
import org.solnonix.net.core.PropertyString;

/**
 * Proxy for version 1 of the standard UPnP "AVTransport" service: the renderer's transport
 * (URI, play, pause, seek, play mode, position) and the evented LastChange.
 */
public class CpProxyUpnpOrgAVTransport1 extends CpProxy implements ICpProxyUpnpOrgAVTransport1
{
    /**
     * Each Action holds one remote action's parameter list. It is built once in the constructor,
     * reused by every begin call for that action, and destroyed in dispose.
     */
    private Action iActionSetAVTransportURI;
    private Action iActionGetMediaInfo;
    private Action iActionGetTransportInfo;
    private Action iActionGetPositionInfo;
    private Action iActionGetTransportSettings;
    private Action iActionStop;
    private Action iActionPlay;
    private Action iActionPause;
    private Action iActionSeek;
    private Action iActionNext;
    private Action iActionPrevious;
    private Action iActionSetPlayMode;
    /**
     * Listener that lastChangePropertyChanged hands to reportEvent. The constructor gives it a
     * plain PropertyChangeListener so the field holds a listener from the start, and
     * setPropertyLastChangeChanged replaces it. It is read and written only while iPropertyLock is
     * held.
     */
    private IPropertyChangeListener iLastChangeChanged;
    /**
     * Evented string property, registered with the base proxy through addProperty. Callers read it
     * through getPropertyLastChange and get notified of changes through iLastChangeChanged.
     */
    private PropertyString iLastChange;
    /**
     * Lock shared by lastChangePropertyChanged and setPropertyLastChangeChanged, so a listener
     * cannot be swapped while a change is being reported.
     */
    private Object iPropertyLock;

    public CpProxyUpnpOrgAVTransport1(CpDevice aDevice)
    {
        // Service domain, type and version, which the base proxy uses to identify the remote
        // service on aDevice.
        super("schemas-upnp-org", "AVTransport", 1, aDevice);
        // The same list object goes to every string parameter below, and nothing in this class
        // ever adds to it.
        LinkedList<String> allowedValues = new LinkedList<String>();

        // The order in which parameters are added fixes their index. beginSetAVTransportURI
        // fetches them by index, so InstanceID is 0, CurrentURI is 1 and CurrentURIMetaData is 2,
        // and the two orders must stay the same.
        iActionSetAVTransportURI = new Action("SetAVTransportURI");
        iActionSetAVTransportURI.addInputParameter(new ParameterUint("InstanceID"));
        iActionSetAVTransportURI.addInputParameter(new ParameterString("CurrentURI", allowedValues));
        iActionSetAVTransportURI.addInputParameter(new ParameterString("CurrentURIMetaData", allowedValues));

        iActionGetMediaInfo = new Action("GetMediaInfo");
        iActionGetMediaInfo.addInputParameter(new ParameterUint("InstanceID"));
        // Output order matters just as much. endGetMediaInfo reads NrTracks at index 0 with
        // getOutputUint and reads the eight strings at indexes 1 to 8 in exactly this sequence.
        iActionGetMediaInfo.addOutputParameter(new ParameterUint("NrTracks"));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("MediaDuration", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("CurrentURI", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("CurrentURIMetaData", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("NextURI", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("NextURIMetaData", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("PlayMedium", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("RecordMedium", allowedValues));
        iActionGetMediaInfo.addOutputParameter(new ParameterString("WriteStatus", allowedValues));

        iActionGetTransportInfo = new Action("GetTransportInfo");
        iActionGetTransportInfo.addInputParameter(new ParameterUint("InstanceID"));
        iActionGetTransportInfo.addOutputParameter(new ParameterString("CurrentTransportState", allowedValues));
        iActionGetTransportInfo.addOutputParameter(new ParameterString("CurrentTransportStatus", allowedValues));
        iActionGetTransportInfo.addOutputParameter(new ParameterString("CurrentSpeed", allowedValues));

        iActionGetPositionInfo = new Action("GetPositionInfo");
        iActionGetPositionInfo.addInputParameter(new ParameterUint("InstanceID"));
        // For GetPositionInfo, index 0 is unsigned, indexes 1 to 5 are strings and indexes 6 and 7
        // are signed ints. Changing the type at any position means changing both the cast in
        // beginGetPositionInfo and the getter in endGetPositionInfo.
        iActionGetPositionInfo.addOutputParameter(new ParameterUint("Track"));
        iActionGetPositionInfo.addOutputParameter(new ParameterString("TrackDuration", allowedValues));
        iActionGetPositionInfo.addOutputParameter(new ParameterString("TrackMetaData", allowedValues));
        iActionGetPositionInfo.addOutputParameter(new ParameterString("TrackURI", allowedValues));
        iActionGetPositionInfo.addOutputParameter(new ParameterString("RelTime", allowedValues));
        iActionGetPositionInfo.addOutputParameter(new ParameterString("AbsTime", allowedValues));
        iActionGetPositionInfo.addOutputParameter(new ParameterInt("RelCount"));
        iActionGetPositionInfo.addOutputParameter(new ParameterInt("AbsCount"));

        iActionGetTransportSettings = new Action("GetTransportSettings");
        iActionGetTransportSettings.addInputParameter(new ParameterUint("InstanceID"));
        iActionGetTransportSettings.addOutputParameter(new ParameterString("PlayMode", allowedValues));
        iActionGetTransportSettings.addOutputParameter(new ParameterString("RecQualityMode", allowedValues));

        // Stop, Pause, Next and Previous declare only InstanceID and no outputs, so their end
        // methods do nothing beyond the error check.
        iActionStop = new Action("Stop");
        iActionStop.addInputParameter(new ParameterUint("InstanceID"));

        iActionPlay = new Action("Play");
        iActionPlay.addInputParameter(new ParameterUint("InstanceID"));
        iActionPlay.addInputParameter(new ParameterString("Speed", allowedValues));

        iActionPause = new Action("Pause");
        iActionPause.addInputParameter(new ParameterUint("InstanceID"));

        iActionSeek = new Action("Seek");
        iActionSeek.addInputParameter(new ParameterUint("InstanceID"));
        iActionSeek.addInputParameter(new ParameterString("Unit", allowedValues));
        iActionSeek.addInputParameter(new ParameterString("Target", allowedValues));

        iActionNext = new Action("Next");
        iActionNext.addInputParameter(new ParameterUint("InstanceID"));

        iActionPrevious = new Action("Previous");
        iActionPrevious.addInputParameter(new ParameterUint("InstanceID"));

        iActionSetPlayMode = new Action("SetPlayMode");
        iActionSetPlayMode.addInputParameter(new ParameterUint("InstanceID"));
        iActionSetPlayMode.addInputParameter(new ParameterString("NewPlayMode", allowedValues));

        // Each property forwards its changes to the listener set last for it.
        iLastChangeChanged = new PropertyChangeListener();
        // The anonymous listener only forwards to lastChangePropertyChanged. That method looks up
        // iLastChangeChanged when the change arrives, not when this listener is built, so a
        // listener set later still gets the events.
        iLastChange = new PropertyString("LastChange", new PropertyChangeListener() {
            public void notifyChange() { lastChangePropertyChanged(); }
        });
        // Registering hands the property to the base proxy. The iLastChange.destroy call in
        // dispose is its counterpart.
        addProperty(iLastChange);
        iPropertyLock = new Object();
    }

    /**
     * Every begin method follows the same steps: take an Invocation tied to the callback, add one
     * argument per input parameter in declared order, then pass it to invokeAction. Nothing here
     * waits for a reply; callers collect the result with the matching end method and the async
     * handle, or use the sync variant.
     */
    public void beginSetAVTransportURI(long aInstanceID, String aCurrentURI, String aCurrentURIMetaData, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetAVTransportURI, aCallback);
        int inIndex = 0;
        // The cast assumes index 0 is the ParameterUint added first in the constructor. Reordering
        // the parameters would pair a value with the wrong parameter, or throw ClassCastException
        // at this cast.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSetAVTransportURI.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetAVTransportURI.getInputParameter(inIndex++), aCurrentURI));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetAVTransportURI.getInputParameter(inIndex++), aCurrentURIMetaData));
        iService.invokeAction(invocation);
    }

    /**
     * Outputs are added as argument slots with no value, one for each of the nine declared output
     * parameters, so the reply has a place to go.
     */
    public void beginGetMediaInfo(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetMediaInfo, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionGetMediaInfo.getInputParameter(inIndex++), aInstanceID));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetMediaInfo.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetTransportInfo(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetTransportInfo, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionGetTransportInfo.getInputParameter(inIndex++), aInstanceID));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTransportInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTransportInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTransportInfo.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetPositionInfo(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetPositionInfo, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionGetPositionInfo.getInputParameter(inIndex++), aInstanceID));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        // Indexes 6 and 7 were declared as ParameterInt, so they take ArgumentInt slots.
        // endGetPositionInfo reads them with getOutputInt.
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionGetPositionInfo.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetTransportSettings(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetTransportSettings, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionGetTransportSettings.getInputParameter(inIndex++), aInstanceID));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTransportSettings.getOutputParameter(outIndex++)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTransportSettings.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginStop(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionStop, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionStop.getInputParameter(inIndex++), aInstanceID));
        iService.invokeAction(invocation);
    }

    /**
     * The speed string is passed through as given. Nothing here checks it against allowedValues.
     */
    public void beginPlay(long aInstanceID, String aSpeed, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionPlay, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionPlay.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionPlay.getInputParameter(inIndex++), aSpeed));
        iService.invokeAction(invocation);
    }

    public void beginPause(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionPause, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionPause.getInputParameter(inIndex++), aInstanceID));
        iService.invokeAction(invocation);
    }

    /**
     * Unit and Target are both plain strings passed through unchanged, at input indexes 1 and 2
     * after InstanceID.
     */
    public void beginSeek(long aInstanceID, String aUnit, String aTarget, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSeek, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSeek.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSeek.getInputParameter(inIndex++), aUnit));
        invocation.addInput(new ArgumentString((ParameterString)iActionSeek.getInputParameter(inIndex++), aTarget));
        iService.invokeAction(invocation);
    }

    public void beginNext(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionNext, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionNext.getInputParameter(inIndex++), aInstanceID));
        iService.invokeAction(invocation);
    }

    public void beginPrevious(long aInstanceID, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionPrevious, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionPrevious.getInputParameter(inIndex++), aInstanceID));
        iService.invokeAction(invocation);
    }

    public void beginSetPlayMode(long aInstanceID, String aNewPlayMode, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSetPlayMode, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSetPlayMode.getInputParameter(inIndex++), aInstanceID));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetPlayMode.getInputParameter(inIndex++), aNewPlayMode));
        iService.invokeAction(invocation);
    }

    /**
     * Invocation.error looks up the completed call by its handle. A non-null result is thrown to
     * the caller. Because no throws clause is declared, ProxyError must be an unchecked throwable.
     * A null result means success, and this action has no outputs to read.
     */
    public void endSetAVTransportURI(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    /**
     * The error check comes before any output is read, so results from a failed call are never
     * returned. The outputs are then read by index in the order beginGetMediaInfo added them.
     */
    public GetMediaInfo endGetMediaInfo(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        // Index 0 is read as unsigned into a long, matching the ArgumentUint slot added first in
        // beginGetMediaInfo.
        long nrTracks = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        String mediaDuration = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String currentURI = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String currentURIMetaData = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String nextURI = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String nextURIMetaData = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String playMedium = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String recordMedium = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String writeStatus = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return new GetMediaInfo(nrTracks, mediaDuration, currentURI, currentURIMetaData, nextURI, nextURIMetaData, playMedium, recordMedium, writeStatus);
    }

    public GetTransportInfo endGetTransportInfo(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String currentTransportState = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String currentTransportStatus = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String currentSpeed = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return new GetTransportInfo(currentTransportState, currentTransportStatus, currentSpeed);
    }

    /**
     * Trace of the reads: index 0 is track via getOutputUint, indexes 1 to 5 are the five strings,
     * index 6 is relCount and index 7 is absCount. outIndex ends at 8, which is the number of
     * outputs declared for this action.
     */
    public GetPositionInfo endGetPositionInfo(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long track = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        String trackDuration = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String trackMetaData = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String trackURI = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String relTime = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String absTime = Invocation.getOutputString(aAsyncHandle, outIndex++);
        int relCount = Invocation.getOutputInt(aAsyncHandle, outIndex++);
        int absCount = Invocation.getOutputInt(aAsyncHandle, outIndex++);
        return new GetPositionInfo(track, trackDuration, trackMetaData, trackURI, relTime, absTime, relCount, absCount);
    }

    /**
     * Two string outputs, PlayMode at index 0 and RecQualityMode at index 1, read in declared
     * order after the error check.
     */
    public GetTransportSettings endGetTransportSettings(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String playMode = Invocation.getOutputString(aAsyncHandle, outIndex++);
        String recQualityMode = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return new GetTransportSettings(playMode, recQualityMode);
    }

    public void endStop(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endPlay(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endPause(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endSeek(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endNext(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endPrevious(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public void endSetPlayMode(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    /**
     * Every sync method follows the same steps. It builds a helper that refers to this proxy,
     * passes the helper's listener as the callback to the begin method, blocks in waitToComplete,
     * then calls reportError. This gives a blocking version of the begin/end pair on the calling
     * thread.
     */
    public void syncSetAVTransportURI(long aInstanceID, String aCurrentURI, String aCurrentURIMetaData)
    {
        SyncSetAVTransportURIUpnpOrgAVTransport1 sync = new SyncSetAVTransportURIUpnpOrgAVTransport1(this);
        beginSetAVTransportURI(aInstanceID, aCurrentURI, aCurrentURIMetaData, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * The result is built from the helper's getters, not by calling endGetMediaInfo here. The
     * argument order must match the GetMediaInfo constructor.
     */
    public GetMediaInfo syncGetMediaInfo(long aInstanceID)
    {
        SyncGetMediaInfoUpnpOrgAVTransport1 sync = new SyncGetMediaInfoUpnpOrgAVTransport1(this);
        beginGetMediaInfo(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetMediaInfo(sync.getNrTracks(), sync.getMediaDuration(), sync.getCurrentURI(), sync.getCurrentURIMetaData(), sync.getNextURI(), sync.getNextURIMetaData(), sync.getPlayMedium(), sync.getRecordMedium(), sync.getWriteStatus());
    }

    public GetTransportInfo syncGetTransportInfo(long aInstanceID)
    {
        SyncGetTransportInfoUpnpOrgAVTransport1 sync = new SyncGetTransportInfoUpnpOrgAVTransport1(this);
        beginGetTransportInfo(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetTransportInfo(sync.getCurrentTransportState(), sync.getCurrentTransportStatus(), sync.getCurrentSpeed());
    }

    public GetPositionInfo syncGetPositionInfo(long aInstanceID)
    {
        SyncGetPositionInfoUpnpOrgAVTransport1 sync = new SyncGetPositionInfoUpnpOrgAVTransport1(this);
        beginGetPositionInfo(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // Eight values in GetPositionInfo's constructor order, ending with the two signed counts.
        return new GetPositionInfo(sync.getTrack(), sync.getTrackDuration(), sync.getTrackMetaData(), sync.getTrackURI(), sync.getRelTime(), sync.getAbsTime(), sync.getRelCount(), sync.getAbsCount());
    }

    public GetTransportSettings syncGetTransportSettings(long aInstanceID)
    {
        SyncGetTransportSettingsUpnpOrgAVTransport1 sync = new SyncGetTransportSettingsUpnpOrgAVTransport1(this);
        beginGetTransportSettings(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetTransportSettings(sync.getPlayMode(), sync.getRecQualityMode());
    }

    public void syncStop(long aInstanceID)
    {
        SyncStopUpnpOrgAVTransport1 sync = new SyncStopUpnpOrgAVTransport1(this);
        beginStop(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncPlay(long aInstanceID, String aSpeed)
    {
        SyncPlayUpnpOrgAVTransport1 sync = new SyncPlayUpnpOrgAVTransport1(this);
        beginPlay(aInstanceID, aSpeed, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncPause(long aInstanceID)
    {
        SyncPauseUpnpOrgAVTransport1 sync = new SyncPauseUpnpOrgAVTransport1(this);
        beginPause(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncSeek(long aInstanceID, String aUnit, String aTarget)
    {
        SyncSeekUpnpOrgAVTransport1 sync = new SyncSeekUpnpOrgAVTransport1(this);
        beginSeek(aInstanceID, aUnit, aTarget, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncNext(long aInstanceID)
    {
        SyncNextUpnpOrgAVTransport1 sync = new SyncNextUpnpOrgAVTransport1(this);
        beginNext(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncPrevious(long aInstanceID)
    {
        SyncPreviousUpnpOrgAVTransport1 sync = new SyncPreviousUpnpOrgAVTransport1(this);
        beginPrevious(aInstanceID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public void syncSetPlayMode(long aInstanceID, String aNewPlayMode)
    {
        SyncSetPlayModeUpnpOrgAVTransport1 sync = new SyncSetPlayModeUpnpOrgAVTransport1(this);
        beginSetPlayMode(aInstanceID, aNewPlayMode, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Called from the property's notifyChange. It holds iPropertyLock while reportEvent runs, so
     * setPropertyLastChangeChanged cannot replace the listener in the middle of a report.
     */
    final void lastChangePropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iLastChangeChanged);
        }
    }

    /**
     * Replaces the listener used by the next change report. Because it takes iPropertyLock, it
     * waits for any report already in progress.
     */
    public void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged)
    {
        synchronized (iPropertyLock) {
            iLastChangeChanged = aLastChangeChanged;
        }
    }

    /**
     * Reads the value between the base proxy's propertyReadLock and propertyReadUnlock. This lock
     * is separate from iPropertyLock, which guards only the listener field.
     */
    public String getPropertyLastChange()
    {
        propertyReadLock();
        String val = iLastChange.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Dispose of the proxy together with its actions and properties.
     */
    public void dispose()
    {
        // Locking on this makes concurrent dispose calls run one after another. A zero iHandle
        // marks the proxy as already disposed, so any later call returns at once.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            // The handle is set to zero before the actions are destroyed. A second dispose call
            // then stops at the check and does not destroy them again.
            iHandle = 0;
            // Once this runs, the Action objects are gone, so the begin and sync methods must be
            // called only before dispose.
            iActionSetAVTransportURI.destroy();
            iActionGetMediaInfo.destroy();
            iActionGetTransportInfo.destroy();
            iActionGetPositionInfo.destroy();
            iActionGetTransportSettings.destroy();
            iActionStop.destroy();
            iActionPlay.destroy();
            iActionPause.destroy();
            iActionSeek.destroy();
            iActionNext.destroy();
            iActionPrevious.destroy();
            iActionSetPlayMode.destroy();
            iLastChange.destroy();
        }
    }

    /**
     * The outputs of GetMediaInfo.
     */
    public class GetMediaInfo
    {
        /**
         * Holder for the nine outputs of GetMediaInfo. It is an inner, non-static class, so
         * creating one needs an enclosing proxy instance. Its fields are set only in the
         * constructor and exposed through getters.
         */
        private long iNrTracks;
        private String iMediaDuration;
        private String iCurrentURI;
        private String iCurrentURIMetaData;
        private String iNextURI;
        private String iNextURIMetaData;
        private String iPlayMedium;
        private String iRecordMedium;
        private String iWriteStatus;

        /**
         * The parameter order matches the output order. endGetMediaInfo and syncGetMediaInfo both
         * depend on it when passing their nine positional values.
         */
        public GetMediaInfo(long aNrTracks, String aMediaDuration, String aCurrentURI, String aCurrentURIMetaData, String aNextURI, String aNextURIMetaData, String aPlayMedium, String aRecordMedium, String aWriteStatus)
        {
            iNrTracks = aNrTracks;
            iMediaDuration = aMediaDuration;
            iCurrentURI = aCurrentURI;
            iCurrentURIMetaData = aCurrentURIMetaData;
            iNextURI = aNextURI;
            iNextURIMetaData = aNextURIMetaData;
            iPlayMedium = aPlayMedium;
            iRecordMedium = aRecordMedium;
            iWriteStatus = aWriteStatus;
        }

        /**
         * Returned as a long to match getOutputUint, which endGetMediaInfo uses to read this
         * value.
         */
        public long getNrTracks()
        {
            return iNrTracks;
        }

        public String getMediaDuration()
        {
            return iMediaDuration;
        }

        public String getCurrentURI()
        {
            return iCurrentURI;
        }

        public String getCurrentURIMetaData()
        {
            return iCurrentURIMetaData;
        }

        public String getNextURI()
        {
            return iNextURI;
        }

        public String getNextURIMetaData()
        {
            return iNextURIMetaData;
        }

        public String getPlayMedium()
        {
            return iPlayMedium;
        }

        public String getRecordMedium()
        {
            return iRecordMedium;
        }

        public String getWriteStatus()
        {
            return iWriteStatus;
        }
    }

    /**
     * The outputs of GetTransportInfo.
     */
    public class GetTransportInfo
    {
        /**
         * Holder for the three GetTransportInfo outputs, all strings, assigned once in the
         * constructor.
         */
        private String iCurrentTransportState;
        private String iCurrentTransportStatus;
        private String iCurrentSpeed;

        /**
         * The argument order is state, status, speed, the same order as the action's outputs.
         */
        public GetTransportInfo(String aCurrentTransportState, String aCurrentTransportStatus, String aCurrentSpeed)
        {
            iCurrentTransportState = aCurrentTransportState;
            iCurrentTransportStatus = aCurrentTransportStatus;
            iCurrentSpeed = aCurrentSpeed;
        }

        public String getCurrentTransportState()
        {
            return iCurrentTransportState;
        }

        public String getCurrentTransportStatus()
        {
            return iCurrentTransportStatus;
        }

        public String getCurrentSpeed()
        {
            return iCurrentSpeed;
        }
    }

    /**
     * The outputs of GetPositionInfo.
     */
    public class GetPositionInfo
    {
        /**
         * Holder for the eight GetPositionInfo outputs. Like the other holders, it is a non-static
         * inner class, and its fields are set only in the constructor.
         */
        private long iTrack;
        private String iTrackDuration;
        private String iTrackMetaData;
        private String iTrackURI;
        private String iRelTime;
        private String iAbsTime;
        private int iRelCount;
        private int iAbsCount;

        /**
         * The parameter order follows the action's outputs: track first, then five strings, then
         * the two signed counts.
         */
        public GetPositionInfo(long aTrack, String aTrackDuration, String aTrackMetaData, String aTrackURI, String aRelTime, String aAbsTime, int aRelCount, int aAbsCount)
        {
            iTrack = aTrack;
            iTrackDuration = aTrackDuration;
            iTrackMetaData = aTrackMetaData;
            iTrackURI = aTrackURI;
            iRelTime = aRelTime;
            iAbsTime = aAbsTime;
            iRelCount = aRelCount;
            iAbsCount = aAbsCount;
        }

        public long getTrack()
        {
            return iTrack;
        }

        public String getTrackDuration()
        {
            return iTrackDuration;
        }

        public String getTrackMetaData()
        {
            return iTrackMetaData;
        }

        public String getTrackURI()
        {
            return iTrackURI;
        }

        public String getRelTime()
        {
            return iRelTime;
        }

        public String getAbsTime()
        {
            return iAbsTime;
        }

        /**
         * A signed int, read with getOutputInt, unlike the unsigned track number, which is held as
         * a long.
         */
        public int getRelCount()
        {
            return iRelCount;
        }

        public int getAbsCount()
        {
            return iAbsCount;
        }
    }

    /**
     * The outputs of GetTransportSettings.
     */
    public class GetTransportSettings
    {
        /**
         * Holder for the two GetTransportSettings outputs, assigned once in the constructor.
         */
        private String iPlayMode;
        private String iRecQualityMode;

        /**
         * The parameter order matches the output indexes 0 and 1 that endGetTransportSettings
         * reads.
         */
        public GetTransportSettings(String aPlayMode, String aRecQualityMode)
        {
            iPlayMode = aPlayMode;
            iRecQualityMode = aRecQualityMode;
        }

        public String getPlayMode()
        {
            return iPlayMode;
        }

        public String getRecQualityMode()
        {
            return iRecQualityMode;
        }
    }
}
