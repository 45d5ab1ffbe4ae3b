/*
 * Stand-in speaker device (not the real product): provider for the upnp.org:AVTransport:1
 * service, in the style of the generated providers of this package, with only the actions the app
 * calls. Its LastChange property events the transport state.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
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
 * Provider for the upnp.org:AVTransport:1 UPnP service. Subclasses enable the actions they serve
 * and override their handlers; an action never enabled is never published.
 */
public class DvProviderUpnpOrgAVTransport1 extends DvProvider implements IDvProviderUpnpOrgAVTransport1
{
    private PropertyString iPropertyLastChange;
    private IDvInvocationListener iDelegateSetAVTransportURI;
    private IDvInvocationListener iDelegateGetMediaInfo;
    private IDvInvocationListener iDelegateGetTransportInfo;
    private IDvInvocationListener iDelegateGetPositionInfo;
    private IDvInvocationListener iDelegateGetTransportSettings;
    private IDvInvocationListener iDelegateStop;
    private IDvInvocationListener iDelegatePlay;
    private IDvInvocationListener iDelegatePause;
    private IDvInvocationListener iDelegateSeek;
    private IDvInvocationListener iDelegateNext;
    private IDvInvocationListener iDelegatePrevious;
    private IDvInvocationListener iDelegateSetPlayMode;

    /**
     * The UPnP AVTransport:1 standard makes GetDeviceCapabilities a required action, but this stub
     * has no enable method for it, so a device built on it never publishes that action.
     */
    protected DvProviderUpnpOrgAVTransport1(DvDevice aDevice)
    {
        super(aDevice, "upnp.org", "AVTransport", 1);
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
     * Must run before the LastChange getter or setter is used.
     */
    public void enablePropertyLastChange()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyLastChange = new PropertyString(new ParameterString("LastChange", allowedValues));
        addProperty(iPropertyLastChange);
    }

    public boolean setPropertyLastChange(String aValue)
    {
        return setPropertyString(iPropertyLastChange, aValue);
    }

    public String getPropertyLastChange()
    {
        return iPropertyLastChange.getValue();
    }

    protected void enableActionSetAVTransportURI()
    {
        Action action = new Action("SetAVTransportURI");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("CurrentURI", allowedValues));
        action.addInputParameter(new ParameterString("CurrentURIMetaData", allowedValues));
        iDelegateSetAVTransportURI = new DoSetAVTransportURI();
        enableAction(action, iDelegateSetAVTransportURI);
    }

    /**
     * SetAVTransportURI handler; must be overridden if enableActionSetAVTransportURI() is called.
     */
    protected void setAVTransportURI(IDvInvocation aInvocation, long aInstanceID, String aCurrentURI, String aCurrentURIMetaData)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionGetMediaInfo()
    {
        Action action = new Action("GetMediaInfo");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addOutputParameter(new ParameterUint("NrTracks"));
        action.addOutputParameter(new ParameterString("MediaDuration", allowedValues));
        action.addOutputParameter(new ParameterString("CurrentURI", allowedValues));
        action.addOutputParameter(new ParameterString("CurrentURIMetaData", allowedValues));
        action.addOutputParameter(new ParameterString("NextURI", allowedValues));
        action.addOutputParameter(new ParameterString("NextURIMetaData", allowedValues));
        action.addOutputParameter(new ParameterString("PlayMedium", allowedValues));
        action.addOutputParameter(new ParameterString("RecordMedium", allowedValues));
        action.addOutputParameter(new ParameterString("WriteStatus", allowedValues));
        iDelegateGetMediaInfo = new DoGetMediaInfo();
        enableAction(action, iDelegateGetMediaInfo);
    }

    /**
     * GetMediaInfo handler; must be overridden if enableActionGetMediaInfo() is called.
     */
    protected GetMediaInfo getMediaInfo(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionGetTransportInfo()
    {
        Action action = new Action("GetTransportInfo");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addOutputParameter(new ParameterString("CurrentTransportState", allowedValues));
        action.addOutputParameter(new ParameterString("CurrentTransportStatus", allowedValues));
        action.addOutputParameter(new ParameterString("CurrentSpeed", allowedValues));
        iDelegateGetTransportInfo = new DoGetTransportInfo();
        enableAction(action, iDelegateGetTransportInfo);
    }

    /**
     * GetTransportInfo handler; must be overridden if enableActionGetTransportInfo() is called.
     */
    protected GetTransportInfo getTransportInfo(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionGetPositionInfo()
    {
        Action action = new Action("GetPositionInfo");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addOutputParameter(new ParameterUint("Track"));
        action.addOutputParameter(new ParameterString("TrackDuration", allowedValues));
        action.addOutputParameter(new ParameterString("TrackMetaData", allowedValues));
        action.addOutputParameter(new ParameterString("TrackURI", allowedValues));
        action.addOutputParameter(new ParameterString("RelTime", allowedValues));
        action.addOutputParameter(new ParameterString("AbsTime", allowedValues));
        action.addOutputParameter(new ParameterInt("RelCount"));
        action.addOutputParameter(new ParameterInt("AbsCount"));
        iDelegateGetPositionInfo = new DoGetPositionInfo();
        enableAction(action, iDelegateGetPositionInfo);
    }

    /**
     * GetPositionInfo handler; must be overridden if enableActionGetPositionInfo() is called.
     */
    protected GetPositionInfo getPositionInfo(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionGetTransportSettings()
    {
        Action action = new Action("GetTransportSettings");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addOutputParameter(new ParameterString("PlayMode", allowedValues));
        action.addOutputParameter(new ParameterString("RecQualityMode", allowedValues));
        iDelegateGetTransportSettings = new DoGetTransportSettings();
        enableAction(action, iDelegateGetTransportSettings);
    }

    /**
     * GetTransportSettings handler; must be overridden if enableActionGetTransportSettings() is called.
     */
    protected GetTransportSettings getTransportSettings(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionStop()
    {
        Action action = new Action("Stop");
        action.addInputParameter(new ParameterUint("InstanceID"));
        iDelegateStop = new DoStop();
        enableAction(action, iDelegateStop);
    }

    /**
     * Stop handler; must be overridden if enableActionStop() is called.
     */
    protected void stop(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionPlay()
    {
        Action action = new Action("Play");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("Speed", allowedValues));
        iDelegatePlay = new DoPlay();
        enableAction(action, iDelegatePlay);
    }

    /**
     * Play handler; must be overridden if enableActionPlay() is called.
     */
    protected void play(IDvInvocation aInvocation, long aInstanceID, String aSpeed)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionPause()
    {
        Action action = new Action("Pause");
        action.addInputParameter(new ParameterUint("InstanceID"));
        iDelegatePause = new DoPause();
        enableAction(action, iDelegatePause);
    }

    /**
     * Pause handler; must be overridden if enableActionPause() is called.
     */
    protected void pause(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionSeek()
    {
        Action action = new Action("Seek");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        // The AVTransport:1 standard gives the Seek unit argument a fixed list of allowed values,
        // but this stub passes the empty list created just above.
        action.addInputParameter(new ParameterString("Unit", allowedValues));
        action.addInputParameter(new ParameterString("Target", allowedValues));
        iDelegateSeek = new DoSeek();
        enableAction(action, iDelegateSeek);
    }

    /**
     * Seek handler; must be overridden if enableActionSeek() is called.
     */
    protected void seek(IDvInvocation aInvocation, long aInstanceID, String aUnit, String aTarget)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionNext()
    {
        Action action = new Action("Next");
        action.addInputParameter(new ParameterUint("InstanceID"));
        iDelegateNext = new DoNext();
        enableAction(action, iDelegateNext);
    }

    /**
     * Next handler; must be overridden if enableActionNext() is called.
     */
    protected void next(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionPrevious()
    {
        Action action = new Action("Previous");
        action.addInputParameter(new ParameterUint("InstanceID"));
        iDelegatePrevious = new DoPrevious();
        enableAction(action, iDelegatePrevious);
    }

    /**
     * Previous handler; must be overridden if enableActionPrevious() is called.
     */
    protected void previous(IDvInvocation aInvocation, long aInstanceID)
    {
        throw (new ActionDisabledError());
    }

    protected void enableActionSetPlayMode()
    {
        Action action = new Action("SetPlayMode");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("InstanceID"));
        action.addInputParameter(new ParameterString("NewPlayMode", allowedValues));
        iDelegateSetPlayMode = new DoSetPlayMode();
        enableAction(action, iDelegateSetPlayMode);
    }

    /**
     * SetPlayMode handler; must be overridden if enableActionSetPlayMode() is called.
     */
    protected void setPlayMode(IDvInvocation aInvocation, long aInstanceID, String aNewPlayMode)
    {
        throw (new ActionDisabledError());
    }

    /**
     * Reads the inputs of one SetAVTransportURI call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoSetAVTransportURI implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String currentURI = invocation.readString("CurrentURI");
                String currentURIMetaData = invocation.readString("CurrentURIMetaData");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetAVTransportURI");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("CurrentURI", currentURI);
                TraceAction.traceUpnpCallArg("CurrentURIMetaData", currentURIMetaData);
                setAVTransportURI(invocation, instanceID, currentURI, currentURIMetaData);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetAVTransportURI");
            }
            catch (ActionError e) { invocation.reportActionError(e, "SetAVTransportURI"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one GetMediaInfo call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoGetMediaInfo implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            long nrTracks;
            String mediaDuration;
            String currentURI;
            String currentURIMetaData;
            String nextURI;
            String nextURIMetaData;
            String playMedium;
            String recordMedium;
            String writeStatus;
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetMediaInfo");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                GetMediaInfo ret = getMediaInfo(invocation, instanceID);
                nrTracks = ret.getNrTracks();
                mediaDuration = ret.getMediaDuration();
                currentURI = ret.getCurrentURI();
                currentURIMetaData = ret.getCurrentURIMetaData();
                nextURI = ret.getNextURI();
                nextURIMetaData = ret.getNextURIMetaData();
                playMedium = ret.getPlayMedium();
                recordMedium = ret.getRecordMedium();
                writeStatus = ret.getWriteStatus();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetMediaInfo");
                TraceAction.traceUpnpCallArg("NrTracks", nrTracks);
                TraceAction.traceUpnpCallArg("MediaDuration", mediaDuration);
                TraceAction.traceUpnpCallArg("CurrentURI", currentURI);
                TraceAction.traceUpnpCallArg("CurrentURIMetaData", currentURIMetaData);
                TraceAction.traceUpnpCallArg("NextURI", nextURI);
                TraceAction.traceUpnpCallArg("NextURIMetaData", nextURIMetaData);
                TraceAction.traceUpnpCallArg("PlayMedium", playMedium);
                TraceAction.traceUpnpCallArg("RecordMedium", recordMedium);
                TraceAction.traceUpnpCallArg("WriteStatus", writeStatus);
            }
            catch (ActionError e) { invocation.reportActionError(e, "GetMediaInfo"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeUint("NrTracks", nrTracks);
                invocation.writeString("MediaDuration", mediaDuration);
                invocation.writeString("CurrentURI", currentURI);
                invocation.writeString("CurrentURIMetaData", currentURIMetaData);
                invocation.writeString("NextURI", nextURI);
                invocation.writeString("NextURIMetaData", nextURIMetaData);
                invocation.writeString("PlayMedium", playMedium);
                invocation.writeString("RecordMedium", recordMedium);
                invocation.writeString("WriteStatus", writeStatus);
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
     * Reads the inputs of one GetTransportInfo call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoGetTransportInfo implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String currentTransportState;
            String currentTransportStatus;
            String currentSpeed;
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTransportInfo");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                GetTransportInfo ret = getTransportInfo(invocation, instanceID);
                currentTransportState = ret.getCurrentTransportState();
                currentTransportStatus = ret.getCurrentTransportStatus();
                currentSpeed = ret.getCurrentSpeed();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTransportInfo");
                TraceAction.traceUpnpCallArg("CurrentTransportState", currentTransportState);
                TraceAction.traceUpnpCallArg("CurrentTransportStatus", currentTransportStatus);
                TraceAction.traceUpnpCallArg("CurrentSpeed", currentSpeed);
            }
            catch (ActionError e) { invocation.reportActionError(e, "GetTransportInfo"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeString("CurrentTransportState", currentTransportState);
                invocation.writeString("CurrentTransportStatus", currentTransportStatus);
                invocation.writeString("CurrentSpeed", currentSpeed);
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
     * Reads the inputs of one GetPositionInfo call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoGetPositionInfo implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            long track;
            String trackDuration;
            String trackMetaData;
            String trackURI;
            String relTime;
            String absTime;
            int relCount;
            int absCount;
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetPositionInfo");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                GetPositionInfo ret = getPositionInfo(invocation, instanceID);
                track = ret.getTrack();
                trackDuration = ret.getTrackDuration();
                trackMetaData = ret.getTrackMetaData();
                trackURI = ret.getTrackURI();
                relTime = ret.getRelTime();
                absTime = ret.getAbsTime();
                relCount = ret.getRelCount();
                absCount = ret.getAbsCount();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetPositionInfo");
                TraceAction.traceUpnpCallArg("Track", track);
                TraceAction.traceUpnpCallArg("TrackDuration", trackDuration);
                TraceAction.traceUpnpCallArg("TrackMetaData", trackMetaData);
                TraceAction.traceUpnpCallArg("TrackURI", trackURI);
                TraceAction.traceUpnpCallArg("RelTime", relTime);
                TraceAction.traceUpnpCallArg("AbsTime", absTime);
                TraceAction.traceUpnpCallArg("RelCount", relCount);
                TraceAction.traceUpnpCallArg("AbsCount", absCount);
            }
            catch (ActionError e) { invocation.reportActionError(e, "GetPositionInfo"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeUint("Track", track);
                invocation.writeString("TrackDuration", trackDuration);
                invocation.writeString("TrackMetaData", trackMetaData);
                invocation.writeString("TrackURI", trackURI);
                invocation.writeString("RelTime", relTime);
                invocation.writeString("AbsTime", absTime);
                invocation.writeInt("RelCount", relCount);
                invocation.writeInt("AbsCount", absCount);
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
     * Reads the inputs of one GetTransportSettings call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoGetTransportSettings implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String playMode;
            String recQualityMode;
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTransportSettings");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                GetTransportSettings ret = getTransportSettings(invocation, instanceID);
                playMode = ret.getPlayMode();
                recQualityMode = ret.getRecQualityMode();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTransportSettings");
                TraceAction.traceUpnpCallArg("PlayMode", playMode);
                TraceAction.traceUpnpCallArg("RecQualityMode", recQualityMode);
            }
            catch (ActionError e) { invocation.reportActionError(e, "GetTransportSettings"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
                invocation.writeStart();
                invocation.writeString("PlayMode", playMode);
                invocation.writeString("RecQualityMode", recQualityMode);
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
     * Reads the inputs of one Stop call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoStop implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Stop");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                stop(invocation, instanceID);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Stop");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Stop"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one Play call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoPlay implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String speed = invocation.readString("Speed");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Play");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Speed", speed);
                play(invocation, instanceID, speed);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Play");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Play"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one Pause call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoPause implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Pause");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                pause(invocation, instanceID);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Pause");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Pause"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one Seek call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoSeek implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String unit = invocation.readString("Unit");
                String target = invocation.readString("Target");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Seek");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("Unit", unit);
                TraceAction.traceUpnpCallArg("Target", target);
                seek(invocation, instanceID, unit, target);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Seek");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Seek"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one Next call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoNext implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Next");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                next(invocation, instanceID);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Next");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Next"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one Previous call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoPrevious implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("Previous");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                previous(invocation, instanceID);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("Previous");
            }
            catch (ActionError e) { invocation.reportActionError(e, "Previous"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Reads the inputs of one SetPlayMode call, runs its handler, then writes the outputs. A failure
     * while reading or in the handler ends the call before any output is written.
     */
    private class DoSetPlayMode implements IDvInvocationListener
    {
        public void actionInvoked(long aInvocationPtr)
        {
            DvInvocation invocation = new DvInvocation(aInvocationPtr);
            try {
                invocation.readStart();
                long instanceID = invocation.readUint("InstanceID");
                String newPlayMode = invocation.readString("NewPlayMode");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetPlayMode");
                TraceAction.traceUpnpCallArg("InstanceID", instanceID);
                TraceAction.traceUpnpCallArg("NewPlayMode", newPlayMode);
                setPlayMode(invocation, instanceID, newPlayMode);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetPlayMode");
            }
            catch (ActionError e) { invocation.reportActionError(e, "SetPlayMode"); return; }
            catch (PropertyUpdateError e) { invocation.reportError(501, "Invalid XML"); return; }
            catch (Exception e) {
                System.out.println("WARNING: unexpected exception: " + e.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                e.printStackTrace();
                return;
            }
            try {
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
     * Result of getMediaInfo, in the declared output order.
     */
    public class GetMediaInfo
    {
        private long iNrTracks;
        private String iMediaDuration;
        private String iCurrentURI;
        private String iCurrentURIMetaData;
        private String iNextURI;
        private String iNextURIMetaData;
        private String iPlayMedium;
        private String iRecordMedium;
        private String iWriteStatus;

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

        public long getNrTracks() { return iNrTracks; }
        public String getMediaDuration() { return iMediaDuration; }
        public String getCurrentURI() { return iCurrentURI; }
        public String getCurrentURIMetaData() { return iCurrentURIMetaData; }
        public String getNextURI() { return iNextURI; }
        public String getNextURIMetaData() { return iNextURIMetaData; }
        public String getPlayMedium() { return iPlayMedium; }
        public String getRecordMedium() { return iRecordMedium; }
        public String getWriteStatus() { return iWriteStatus; }
    }

    /**
     * Result of getTransportInfo, in the declared output order.
     */
    public class GetTransportInfo
    {
        private String iCurrentTransportState;
        private String iCurrentTransportStatus;
        private String iCurrentSpeed;

        public GetTransportInfo(String aCurrentTransportState, String aCurrentTransportStatus, String aCurrentSpeed)
        {
            iCurrentTransportState = aCurrentTransportState;
            iCurrentTransportStatus = aCurrentTransportStatus;
            iCurrentSpeed = aCurrentSpeed;
        }

        public String getCurrentTransportState() { return iCurrentTransportState; }
        public String getCurrentTransportStatus() { return iCurrentTransportStatus; }
        public String getCurrentSpeed() { return iCurrentSpeed; }
    }

    /**
     * Result of getPositionInfo, in the declared output order.
     */
    public class GetPositionInfo
    {
        private long iTrack;
        private String iTrackDuration;
        private String iTrackMetaData;
        private String iTrackURI;
        private String iRelTime;
        private String iAbsTime;
        private int iRelCount;
        private int iAbsCount;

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

        public long getTrack() { return iTrack; }
        public String getTrackDuration() { return iTrackDuration; }
        public String getTrackMetaData() { return iTrackMetaData; }
        public String getTrackURI() { return iTrackURI; }
        public String getRelTime() { return iRelTime; }
        public String getAbsTime() { return iAbsTime; }
        public int getRelCount() { return iRelCount; }
        public int getAbsCount() { return iAbsCount; }
    }

    /**
     * Result of getTransportSettings, in the declared output order.
     */
    public class GetTransportSettings
    {
        private String iPlayMode;
        private String iRecQualityMode;

        public GetTransportSettings(String aPlayMode, String aRecQualityMode)
        {
            iPlayMode = aPlayMode;
            iRecQualityMode = aRecQualityMode;
        }

        public String getPlayMode() { return iPlayMode; }
        public String getRecQualityMode() { return iRecQualityMode; }
    }
}
