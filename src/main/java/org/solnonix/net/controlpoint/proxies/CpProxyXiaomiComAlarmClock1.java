package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentBool;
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
import org.solnonix.net.core.Parameter;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;
import org.solnonix.net.core.PropertyString;
import org.solnonix.net.core.PropertyUint;

/**
 * Proxy for the xiaomi-com AlarmClock:1 UPnP service.
 */
public class CpProxyXiaomiComAlarmClock1 extends CpProxy implements ICpProxyXiaomiComAlarmClock1
{
    private Action iActionSetFormat;
    private Action iActionGetFormat;
    private Action iActionSetTimeZone;
    private Action iActionGetTimeZone;
    private Action iActionGetTimeZoneAndRule;
    private Action iActionGetTimeZoneRule;
    private Action iActionSetTimeServer;
    private Action iActionGetTimeServer;
    private Action iActionSetTimeNow;
    private Action iActionGetHouseholdTimeAtStamp;
    private Action iActionGetTimeNow;
    private Action iActionCreateAlarm;
    private Action iActionUpdateAlarm;
    private Action iActionDestroyAlarm;
    private Action iActionListAlarms;
    private IPropertyChangeListener iTimeZoneChanged;
    private PropertyString iTimeZone;
    private IPropertyChangeListener iTimeServerChanged;
    private PropertyString iTimeServer;
    private IPropertyChangeListener iTimeGenerationChanged;
    private PropertyUint iTimeGeneration;
    private IPropertyChangeListener iAlarmListVersionChanged;
    private PropertyString iAlarmListVersion;
    private IPropertyChangeListener iTimeFormatChanged;
    private PropertyString iTimeFormat;
    private IPropertyChangeListener iDateFormatChanged;
    private PropertyString iDateFormat;
    private Object iPropertyLock;

    /**
     * Constructor.
     * 
     * Use CpProxy::[Un]Subscribe() to enable/disable querying of state variable and reporting of their changes.
     * 
     * @param aDevice   {@link CpDevice} to use
     */
    public CpProxyXiaomiComAlarmClock1(CpDevice aDevice)
    {
        // These three values name the service the proxy binds to: its domain, its type name and
        // version 1. They must match the service the device advertises.
        super("xiaomi-com", "AlarmClock", 1, aDevice);
        Parameter param;

        // A single list object is handed to every string parameter below, and nothing is ever
        // added to it. So no string parameter is given an allowed-values list of its own.
        LinkedList<String> allowedValues = new LinkedList<String>();

        // The order of the addInputParameter and addOutputParameter calls for each action fixes
        // the indices that the begin and end methods use. Reordering or inserting a parameter here
        // shifts those indices. A cast such as (ParameterString) getInputParameter(2) then throws
        // ClassCastException, or a value silently lands in another argument of the same type.
        iActionSetFormat = new Action("SetFormat");
        // Action and parameter names are the names used in the UPnP messages. They must match the
        // device's service description exactly, including case.
        param = new ParameterString("DesiredTimeFormat", allowedValues);
        iActionSetFormat.addInputParameter(param);
        param = new ParameterString("DesiredDateFormat", allowedValues);
        iActionSetFormat.addInputParameter(param);

        iActionGetFormat = new Action("GetFormat");
        param = new ParameterString("CurrentTimeFormat", allowedValues);
        iActionGetFormat.addOutputParameter(param);
        param = new ParameterString("CurrentDateFormat", allowedValues);
        iActionGetFormat.addOutputParameter(param);

        iActionSetTimeZone = new Action("SetTimeZone");
        // SetTimeZone and GetTimeZone each build their own TimeZoneIndex and AutoAdjustDst
        // parameter objects, so no Parameter instance is shared between two actions.
        param = new ParameterInt("TimeZoneIndex");
        iActionSetTimeZone.addInputParameter(param);
        param = new ParameterBool("AutoAdjustDst");
        iActionSetTimeZone.addInputParameter(param);

        iActionGetTimeZone = new Action("GetTimeZone");
        param = new ParameterInt("TimeZoneIndex");
        iActionGetTimeZone.addOutputParameter(param);
        param = new ParameterBool("AutoAdjustDst");
        iActionGetTimeZone.addOutputParameter(param);

        iActionGetTimeZoneAndRule = new Action("GetTimeZoneAndRule");
        param = new ParameterInt("TimeZoneIndex");
        iActionGetTimeZoneAndRule.addOutputParameter(param);
        param = new ParameterBool("AutoAdjustDst");
        iActionGetTimeZoneAndRule.addOutputParameter(param);
        param = new ParameterString("CurrentTimeZone", allowedValues);
        iActionGetTimeZoneAndRule.addOutputParameter(param);

        iActionGetTimeZoneRule = new Action("GetTimeZoneRule");
        param = new ParameterInt("TimeZoneIndex");
        iActionGetTimeZoneRule.addInputParameter(param);
        param = new ParameterString("TimeZone", allowedValues);
        iActionGetTimeZoneRule.addOutputParameter(param);

        iActionSetTimeServer = new Action("SetTimeServer");
        param = new ParameterString("DesiredTimeServer", allowedValues);
        iActionSetTimeServer.addInputParameter(param);

        iActionGetTimeServer = new Action("GetTimeServer");
        param = new ParameterString("CurrentTimeServer", allowedValues);
        iActionGetTimeServer.addOutputParameter(param);

        iActionSetTimeNow = new Action("SetTimeNow");
        param = new ParameterString("DesiredTime", allowedValues);
        iActionSetTimeNow.addInputParameter(param);
        param = new ParameterString("TimeZoneForDesiredTime", allowedValues);
        iActionSetTimeNow.addInputParameter(param);

        iActionGetHouseholdTimeAtStamp = new Action("GetHouseholdTimeAtStamp");
        param = new ParameterString("TimeStamp", allowedValues);
        iActionGetHouseholdTimeAtStamp.addInputParameter(param);
        param = new ParameterString("HouseholdUTCTime", allowedValues);
        iActionGetHouseholdTimeAtStamp.addOutputParameter(param);

        iActionGetTimeNow = new Action("GetTimeNow");
        param = new ParameterString("CurrentUTCTime", allowedValues);
        iActionGetTimeNow.addOutputParameter(param);
        param = new ParameterString("CurrentLocalTime", allowedValues);
        iActionGetTimeNow.addOutputParameter(param);
        param = new ParameterString("CurrentTimeZone", allowedValues);
        iActionGetTimeNow.addOutputParameter(param);
        // CurrentTimeGeneration is the only unsigned output of GetTimeNow. endGetTimeNow reads it
        // with getOutputUint and reads the other three with getOutputString.
        param = new ParameterUint("CurrentTimeGeneration");
        iActionGetTimeNow.addOutputParameter(param);

        // CreateAlarm has eight inputs, at indices 0 to 7, and one output, AssignedID.
        iActionCreateAlarm = new Action("CreateAlarm");
        param = new ParameterString("StartTime", allowedValues);
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterString("Duration", allowedValues);
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterUint("Repeat");
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterBool("Enabled");
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterString("ProgramURI", allowedValues);
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterString("ProgramMetaData", allowedValues);
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterString("PlayMode", allowedValues);
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterUint("Volume");
        iActionCreateAlarm.addInputParameter(param);
        param = new ParameterUint("AssignedID");
        iActionCreateAlarm.addOutputParameter(param);

        // UpdateAlarm takes ID as input 0, followed by the same fields as CreateAlarm. Each shared
        // field therefore sits one index higher than in CreateAlarm: Volume is input 7 there and
        // input 8 here.
        iActionUpdateAlarm = new Action("UpdateAlarm");
        param = new ParameterUint("ID");
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterString("StartTime", allowedValues);
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterString("Duration", allowedValues);
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterUint("Repeat");
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterBool("Enabled");
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterString("ProgramURI", allowedValues);
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterString("ProgramMetaData", allowedValues);
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterString("PlayMode", allowedValues);
        iActionUpdateAlarm.addInputParameter(param);
        param = new ParameterUint("Volume");
        iActionUpdateAlarm.addInputParameter(param);

        iActionDestroyAlarm = new Action("DestroyAlarm");
        param = new ParameterUint("ID");
        iActionDestroyAlarm.addInputParameter(param);

        iActionListAlarms = new Action("ListAlarms");
        param = new ParameterString("CurrentAlarmList", allowedValues);
        iActionListAlarms.addOutputParameter(param);
        param = new ParameterString("CurrentAlarmListVersion", allowedValues);
        iActionListAlarms.addOutputParameter(param);

        // Each listener field starts as a plain PropertyChangeListener. That gives reportEvent an
        // object to report to even before any setProperty...Changed call replaces it.
        iTimeZoneChanged = new PropertyChangeListener();
        // The property is given a fixed anonymous listener that forwards to
        // timeZonePropertyChanged, which reads iTimeZoneChanged only when a change arrives. This
        // indirection lets setPropertyTimeZoneChanged swap the listener later without registering
        // the property again. The other five properties follow the same pattern.
        iTimeZone = new PropertyString("TimeZone", new PropertyChangeListener() {
            public void notifyChange() { timeZonePropertyChanged(); }
        });
        addProperty(iTimeZone);
        iTimeServerChanged = new PropertyChangeListener();
        iTimeServer = new PropertyString("TimeServer", new PropertyChangeListener() {
            public void notifyChange() { timeServerPropertyChanged(); }
        });
        addProperty(iTimeServer);
        iTimeGenerationChanged = new PropertyChangeListener();
        iTimeGeneration = new PropertyUint("TimeGeneration", new PropertyChangeListener() {
            public void notifyChange() { timeGenerationPropertyChanged(); }
        });
        addProperty(iTimeGeneration);
        iAlarmListVersionChanged = new PropertyChangeListener();
        iAlarmListVersion = new PropertyString("AlarmListVersion", new PropertyChangeListener() {
            public void notifyChange() { alarmListVersionPropertyChanged(); }
        });
        addProperty(iAlarmListVersion);
        iTimeFormatChanged = new PropertyChangeListener();
        iTimeFormat = new PropertyString("TimeFormat", new PropertyChangeListener() {
            public void notifyChange() { timeFormatPropertyChanged(); }
        });
        addProperty(iTimeFormat);
        iDateFormatChanged = new PropertyChangeListener();
        iDateFormat = new PropertyString("DateFormat", new PropertyChangeListener() {
            public void notifyChange() { dateFormatPropertyChanged(); }
        });
        addProperty(iDateFormat);

        // This must be assigned before any change is reported. Every xPropertyChanged method
        // synchronizes on this object, and synchronizing on null throws NullPointerException.
        iPropertyLock = new Object();
    }

    /**
     * Report a change of the AlarmListVersion property to its listener.
     */
    final void alarmListVersionPropertyChanged()
    {
        // The listener field is read under the same lock that guards its replacement in
        // setPropertyAlarmListVersionChanged. A setter call therefore waits until a report in
        // progress has finished, and each report sees either the old listener or the new one.
        synchronized (iPropertyLock) {
            reportEvent(iAlarmListVersionChanged);
        }
    }

    /**
     * Report a change of the DateFormat property to its listener.
     */
    final void dateFormatPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iDateFormatChanged);
        }
    }

    /**
     * Report a change of the TimeFormat property to its listener.
     */
    final void timeFormatPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iTimeFormatChanged);
        }
    }

    /**
     * Report a change of the TimeGeneration property to its listener.
     */
    final void timeGenerationPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iTimeGenerationChanged);
        }
    }

    /**
     * Report a change of the TimeServer property to its listener.
     */
    final void timeServerPropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iTimeServerChanged);
        }
    }

    /**
     * Report a change of the TimeZone property to its listener.
     */
    final void timeZonePropertyChanged()
    {
        synchronized (iPropertyLock) {
            reportEvent(iTimeZoneChanged);
        }
    }

    /**
     * Invoke the CreateAlarm action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aStartTime
     * @param aDuration
     * @param aRepeat
     * @param aEnabled
     * @param aProgramURI
     * @param aProgramMetaData
     * @param aPlayMode
     * @param aVolume
     */
    public void beginCreateAlarm(String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume, ICpProxyListener aListener)
    {
        // The arguments are added in the same order as the parameters were declared in the
        // constructor. invokeAction comes only after all of them have been added.
        Invocation invocation = iService.getInvocation(iActionCreateAlarm, aListener);
        invocation.addInput(new ArgumentString((ParameterString)iActionCreateAlarm.getInputParameter(0), aStartTime));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreateAlarm.getInputParameter(1), aDuration));
        // aRepeat and aVolume are long because Java has no unsigned int. A long holds the whole
        // unsigned 32-bit range, for example 4294967295, which an int cannot hold.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionCreateAlarm.getInputParameter(2), aRepeat));
        invocation.addInput(new ArgumentBool((ParameterBool)iActionCreateAlarm.getInputParameter(3), aEnabled));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreateAlarm.getInputParameter(4), aProgramURI));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreateAlarm.getInputParameter(5), aProgramMetaData));
        invocation.addInput(new ArgumentString((ParameterString)iActionCreateAlarm.getInputParameter(6), aPlayMode));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionCreateAlarm.getInputParameter(7), aVolume));
        // This output slot starts empty. endCreateAlarm reads it back as output 0.
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionCreateAlarm.getOutputParameter(0)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the DestroyAlarm action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aID
     */
    public void beginDestroyAlarm(long aID, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionDestroyAlarm, aListener);
        // No output argument is added, because DestroyAlarm declares no outputs.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionDestroyAlarm.getInputParameter(0), aID));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetFormat action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginGetFormat(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetFormat, aListener);
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetFormat.getOutputParameter(0)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetFormat.getOutputParameter(1)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetHouseholdTimeAtStamp action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeStamp
     */
    public void beginGetHouseholdTimeAtStamp(String aTimeStamp, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetHouseholdTimeAtStamp, aListener);
        invocation.addInput(new ArgumentString((ParameterString)iActionGetHouseholdTimeAtStamp.getInputParameter(0), aTimeStamp));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetHouseholdTimeAtStamp.getOutputParameter(0)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetTimeNow action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginGetTimeNow(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetTimeNow, aListener);
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeNow.getOutputParameter(0)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeNow.getOutputParameter(1)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeNow.getOutputParameter(2)));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionGetTimeNow.getOutputParameter(3)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetTimeServer action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginGetTimeServer(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetTimeServer, aListener);
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeServer.getOutputParameter(0)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetTimeZone action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginGetTimeZone(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetTimeZone, aListener);
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionGetTimeZone.getOutputParameter(0)));
        invocation.addOutput(new ArgumentBool((ParameterBool)iActionGetTimeZone.getOutputParameter(1)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetTimeZoneAndRule action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginGetTimeZoneAndRule(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetTimeZoneAndRule, aListener);
        invocation.addOutput(new ArgumentInt((ParameterInt)iActionGetTimeZoneAndRule.getOutputParameter(0)));
        invocation.addOutput(new ArgumentBool((ParameterBool)iActionGetTimeZoneAndRule.getOutputParameter(1)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeZoneAndRule.getOutputParameter(2)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the GetTimeZoneRule action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeZoneIndex
     */
    public void beginGetTimeZoneRule(int aTimeZoneIndex, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionGetTimeZoneRule, aListener);
        // TimeZoneIndex is sent as a signed int, unlike the unsigned alarm fields.
        invocation.addInput(new ArgumentInt((ParameterInt)iActionGetTimeZoneRule.getInputParameter(0), aTimeZoneIndex));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetTimeZoneRule.getOutputParameter(0)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the ListAlarms action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public void beginListAlarms(ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionListAlarms, aListener);
        invocation.addOutput(new ArgumentString((ParameterString)iActionListAlarms.getOutputParameter(0)));
        invocation.addOutput(new ArgumentString((ParameterString)iActionListAlarms.getOutputParameter(1)));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the SetFormat action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTimeFormat
     * @param aDesiredDateFormat
     */
    public void beginSetFormat(String aDesiredTimeFormat, String aDesiredDateFormat, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionSetFormat, aListener);
        invocation.addInput(new ArgumentString((ParameterString)iActionSetFormat.getInputParameter(0), aDesiredTimeFormat));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetFormat.getInputParameter(1), aDesiredDateFormat));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the SetTimeNow action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTime
     * @param aTimeZoneForDesiredTime
     */
    public void beginSetTimeNow(String aDesiredTime, String aTimeZoneForDesiredTime, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionSetTimeNow, aListener);
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTimeNow.getInputParameter(0), aDesiredTime));
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTimeNow.getInputParameter(1), aTimeZoneForDesiredTime));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the SetTimeServer action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTimeServer
     */
    public void beginSetTimeServer(String aDesiredTimeServer, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionSetTimeServer, aListener);
        invocation.addInput(new ArgumentString((ParameterString)iActionSetTimeServer.getInputParameter(0), aDesiredTimeServer));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the SetTimeZone action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeZoneIndex
     * @param aAutoAdjustDst
     */
    public void beginSetTimeZone(int aTimeZoneIndex, boolean aAutoAdjustDst, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionSetTimeZone, aListener);
        invocation.addInput(new ArgumentInt((ParameterInt)iActionSetTimeZone.getInputParameter(0), aTimeZoneIndex));
        invocation.addInput(new ArgumentBool((ParameterBool)iActionSetTimeZone.getInputParameter(1), aAutoAdjustDst));
        iService.invokeAction(invocation);
    }

    /**
     * Invoke the UpdateAlarm action.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aID
     * @param aStartTime
     * @param aDuration
     * @param aRepeat
     * @param aEnabled
     * @param aProgramURI
     * @param aProgramMetaData
     * @param aPlayMode
     * @param aVolume
     */
    public void beginUpdateAlarm(long aID, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume, ICpProxyListener aListener)
    {
        Invocation invocation = iService.getInvocation(iActionUpdateAlarm, aListener);
        // aID goes in as input 0 here, whereas in beginCreateAlarm input 0 is the start time.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionUpdateAlarm.getInputParameter(0), aID));
        invocation.addInput(new ArgumentString((ParameterString)iActionUpdateAlarm.getInputParameter(1), aStartTime));
        invocation.addInput(new ArgumentString((ParameterString)iActionUpdateAlarm.getInputParameter(2), aDuration));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionUpdateAlarm.getInputParameter(3), aRepeat));
        invocation.addInput(new ArgumentBool((ParameterBool)iActionUpdateAlarm.getInputParameter(4), aEnabled));
        invocation.addInput(new ArgumentString((ParameterString)iActionUpdateAlarm.getInputParameter(5), aProgramURI));
        invocation.addInput(new ArgumentString((ParameterString)iActionUpdateAlarm.getInputParameter(6), aProgramMetaData));
        invocation.addInput(new ArgumentString((ParameterString)iActionUpdateAlarm.getInputParameter(7), aPlayMode));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionUpdateAlarm.getInputParameter(8), aVolume));
        iService.invokeAction(invocation);
    }

    /**
     * Dispose of the proxy together with its actions and properties.
     */
    public void dispose()
    {
        // The check and the reset of iHandle both happen under this object's monitor. Of two
        // repeated or concurrent dispose calls, only the first sees a non-zero handle and destroys
        // the actions and properties; the later call does nothing here.
        synchronized (this) {
            if (iHandle != 0) {
                disposeProxy();
                // The handle is cleared right after disposeProxy and before any destroy call. A
                // later dispose then finds 0 and does not destroy these objects a second time.
                iHandle = 0;
                // Every Action built in the constructor is destroyed in this list. An action added
                // to the constructor needs a matching destroy call here.
                iActionSetFormat.destroy();
                iActionGetFormat.destroy();
                iActionSetTimeZone.destroy();
                iActionGetTimeZone.destroy();
                iActionGetTimeZoneAndRule.destroy();
                iActionGetTimeZoneRule.destroy();
                iActionSetTimeServer.destroy();
                iActionGetTimeServer.destroy();
                iActionSetTimeNow.destroy();
                iActionGetHouseholdTimeAtStamp.destroy();
                iActionGetTimeNow.destroy();
                iActionCreateAlarm.destroy();
                iActionUpdateAlarm.destroy();
                iActionDestroyAlarm.destroy();
                iActionListAlarms.destroy();
                // The properties registered with addProperty are destroyed after the actions. Each
                // property added in the constructor needs its own line here as well.
                iTimeZone.destroy();
                iTimeServer.destroy();
                iTimeGeneration.destroy();
                iAlarmListVersion.destroy();
                iTimeFormat.destroy();
                iDateFormat.destroy();
            }
        }
    }

    /**
     * Must be called for each invocation of the CreateAlarm action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a CreateAlarm
     * 	          invocation or that invocation failed.
     */
    public long endCreateAlarm(long aAsyncHandle)
    {
        // The error is checked before any output is read, so a failed invocation ends in
        // ProxyError and its outputs are never read. Every end method keeps this order.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // Index 0 is AssignedID, the only output added to CreateAlarm. It comes back as a long
        // because Java has no unsigned 32-bit int.
        return Invocation.getOutputUint(aAsyncHandle, 0);
    }

    /**
     * Must be called for each invocation of the DestroyAlarm action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a DestroyAlarm
     * 	          invocation or that invocation failed.
     */
    public void endDestroyAlarm(long aAsyncHandle)
    {
        // There are no outputs to read; the only effect of this call is to throw ProxyError when
        // the invocation failed. The other void end methods behave the same way.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Must be called for each invocation of the GetFormat action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetFormat
     * 	          invocation or that invocation failed.
     */
    public GetFormat endGetFormat(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // The indices follow the order of addOutputParameter for GetFormat: 0 is the time format
        // and 1 is the date format. Both are strings, so swapping the indices would still compile
        // and would silently exchange the two values.
        String currentTimeFormat = Invocation.getOutputString(aAsyncHandle, 0);
        String currentDateFormat = Invocation.getOutputString(aAsyncHandle, 1);
        return new GetFormat(currentTimeFormat,currentDateFormat);
    }

    /**
     * Must be called for each invocation of the GetHouseholdTimeAtStamp action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetHouseholdTimeAtStamp
     * 	          invocation or that invocation failed.
     */
    public String endGetHouseholdTimeAtStamp(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        return Invocation.getOutputString(aAsyncHandle, 0);
    }

    /**
     * Must be called for each invocation of the GetTimeNow action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetTimeNow
     * 	          invocation or that invocation failed.
     */
    public GetTimeNow endGetTimeNow(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // GetTimeNow declares four outputs: strings at indices 0 to 2 and an unsigned value at
        // index 3. Reading index 3 with getOutputString would not match its parameter type.
        String currentUTCTime = Invocation.getOutputString(aAsyncHandle, 0);
        String currentLocalTime = Invocation.getOutputString(aAsyncHandle, 1);
        String currentTimeZone = Invocation.getOutputString(aAsyncHandle, 2);
        long currentTimeGeneration = Invocation.getOutputUint(aAsyncHandle, 3);
        return new GetTimeNow(currentUTCTime,currentLocalTime,currentTimeZone,currentTimeGeneration);
    }

    /**
     * Must be called for each invocation of the GetTimeServer action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetTimeServer
     * 	          invocation or that invocation failed.
     */
    public String endGetTimeServer(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        return Invocation.getOutputString(aAsyncHandle, 0);
    }

    /**
     * Must be called for each invocation of the GetTimeZone action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetTimeZone
     * 	          invocation or that invocation failed.
     */
    public GetTimeZone endGetTimeZone(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // TimeZoneIndex is a signed int, read with getOutputInt. AutoAdjustDst is output 1.
        int timeZoneIndex = Invocation.getOutputInt(aAsyncHandle, 0);
        boolean autoAdjustDst = Invocation.getOutputBool(aAsyncHandle, 1);
        return new GetTimeZone(timeZoneIndex,autoAdjustDst);
    }

    /**
     * Must be called for each invocation of the GetTimeZoneAndRule action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetTimeZoneAndRule
     * 	          invocation or that invocation failed.
     */
    public GetTimeZoneAndRule endGetTimeZoneAndRule(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // The outputs are the two of GetTimeZone plus the CurrentTimeZone string at index 2.
        int timeZoneIndex = Invocation.getOutputInt(aAsyncHandle, 0);
        boolean autoAdjustDst = Invocation.getOutputBool(aAsyncHandle, 1);
        String currentTimeZone = Invocation.getOutputString(aAsyncHandle, 2);
        return new GetTimeZoneAndRule(timeZoneIndex,autoAdjustDst,currentTimeZone);
    }

    /**
     * Must be called for each invocation of the GetTimeZoneRule action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a GetTimeZoneRule
     * 	          invocation or that invocation failed.
     */
    public String endGetTimeZoneRule(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        return Invocation.getOutputString(aAsyncHandle, 0);
    }

    /**
     * Must be called for each invocation of the ListAlarms action.
     * 		
     * @return the result of the invoked action.
     * @throws ProxyError if aAsyncHandle does not correspond to a ListAlarms
     * 	          invocation or that invocation failed.
     */
    public ListAlarms endListAlarms(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
        // Index 0 is the alarm list and index 1 is its version. Both are strings, so the types
        // would not catch an index swap.
        String currentAlarmList = Invocation.getOutputString(aAsyncHandle, 0);
        String currentAlarmListVersion = Invocation.getOutputString(aAsyncHandle, 1);
        return new ListAlarms(currentAlarmList,currentAlarmListVersion);
    }

    /**
     * Must be called for each invocation of the SetFormat action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a SetFormat
     * 	          invocation or that invocation failed.
     */
    public void endSetFormat(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Must be called for each invocation of the SetTimeNow action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a SetTimeNow
     * 	          invocation or that invocation failed.
     */
    public void endSetTimeNow(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Must be called for each invocation of the SetTimeServer action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a SetTimeServer
     * 	          invocation or that invocation failed.
     */
    public void endSetTimeServer(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Must be called for each invocation of the SetTimeZone action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a SetTimeZone
     * 	          invocation or that invocation failed.
     */
    public void endSetTimeZone(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Must be called for each invocation of the UpdateAlarm action.
     * 		
     * @throws ProxyError if aAsyncHandle does not correspond to a UpdateAlarm
     * 	          invocation or that invocation failed.
     */
    public void endUpdateAlarm(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null) {
            throw (error);
        }
    }

    /**
     * Get a copy of the value of the AlarmListVersion state variable.
     * 
     * @return value of the AlarmListVersion state variable.	
     */
    public String getPropertyAlarmListVersion()
    {
        // getValue runs between propertyReadLock and propertyReadUnlock. The value is kept in a
        // local so it can be returned after the lock is released.
        propertyReadLock();
        String val = iAlarmListVersion.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Get a copy of the value of the DateFormat state variable.
     * 
     * @return value of the DateFormat state variable.	
     */
    public String getPropertyDateFormat()
    {
        propertyReadLock();
        String val = iDateFormat.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Get a copy of the value of the TimeFormat state variable.
     * 
     * @return value of the TimeFormat state variable.	
     */
    public String getPropertyTimeFormat()
    {
        propertyReadLock();
        String val = iTimeFormat.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Get a copy of the value of the TimeGeneration state variable.
     * 
     * @return value of the TimeGeneration state variable.	
     */
    public long getPropertyTimeGeneration()
    {
        propertyReadLock();
        // TimeGeneration is an unsigned property, held in a long for the same reason as the Uint
        // arguments.
        long val = iTimeGeneration.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Get a copy of the value of the TimeServer state variable.
     * 
     * @return value of the TimeServer state variable.	
     */
    public String getPropertyTimeServer()
    {
        propertyReadLock();
        String val = iTimeServer.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Get a copy of the value of the TimeZone state variable.
     * 
     * @return value of the TimeZone state variable.	
     */
    public String getPropertyTimeZone()
    {
        propertyReadLock();
        String val = iTimeZone.getValue();
        propertyReadUnlock();
        return val;
    }

    /**
     * Set a delegate to be run when the AlarmListVersion state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aAlarmListVersionChanged	the delegate to run when the state variable changes
     */
    public void setPropertyAlarmListVersionChanged(IPropertyChangeListener aAlarmListVersionChanged)
    {
        // This uses the same lock as alarmListVersionPropertyChanged, so the assignment waits for
        // a report that is already running. Reports that start after it use the new listener.
        synchronized (iPropertyLock) {
            iAlarmListVersionChanged = aAlarmListVersionChanged;
        }
    }

    /**
     * Set a delegate to be run when the DateFormat state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aDateFormatChanged	the delegate to run when the state variable changes
     */
    public void setPropertyDateFormatChanged(IPropertyChangeListener aDateFormatChanged)
    {
        synchronized (iPropertyLock) {
            iDateFormatChanged = aDateFormatChanged;
        }
    }

    /**
     * Set a delegate to be run when the TimeFormat state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aTimeFormatChanged	the delegate to run when the state variable changes
     */
    public void setPropertyTimeFormatChanged(IPropertyChangeListener aTimeFormatChanged)
    {
        synchronized (iPropertyLock) {
            iTimeFormatChanged = aTimeFormatChanged;
        }
    }

    /**
     * Set a delegate to be run when the TimeGeneration state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aTimeGenerationChanged	the delegate to run when the state variable changes
     */
    public void setPropertyTimeGenerationChanged(IPropertyChangeListener aTimeGenerationChanged)
    {
        synchronized (iPropertyLock) {
            iTimeGenerationChanged = aTimeGenerationChanged;
        }
    }

    /**
     * Set a delegate to be run when the TimeServer state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aTimeServerChanged	the delegate to run when the state variable changes
     */
    public void setPropertyTimeServerChanged(IPropertyChangeListener aTimeServerChanged)
    {
        synchronized (iPropertyLock) {
            iTimeServerChanged = aTimeServerChanged;
        }
    }

    /**
     * Set a delegate to be run when the TimeZone state variable changes.
     * 
     * Callbacks may be run in different threads but callbacks for a
     * CpProxyXiaomiComAlarmClock1 instance will not overlap.
     * 
     * @param aTimeZoneChanged	the delegate to run when the state variable changes
     */
    public void setPropertyTimeZoneChanged(IPropertyChangeListener aTimeZoneChanged)
    {
        synchronized (iPropertyLock) {
            iTimeZoneChanged = aTimeZoneChanged;
        }
    }

    /**
     * Invoke the CreateAlarm action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aStartTime	
     * @param aDuration	
     * @param aRepeat	
     * @param aEnabled	
     * @param aProgramURI	
     * @param aProgramMetaData	
     * @param aPlayMode	
     * @param aVolume	
     */
    public long syncCreateAlarm(String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume)
    {
        // Each call builds its own sync object, so two synchronous calls on this proxy never share
        // one.
        SyncCreateAlarmXiaomiComAlarmClock1 sync = new SyncCreateAlarmXiaomiComAlarmClock1(this);
        beginCreateAlarm(aStartTime, aDuration, aRepeat, aEnabled, aProgramURI, aProgramMetaData, aPlayMode, aVolume, sync.getListener());
        // The order is wait, then reportError, then read the result. The outputs only become
        // available once the invocation has completed, so reading before waitToComplete returns
        // would read unset values.
        sync.waitToComplete();
        sync.reportError();
        return sync.getAssignedID();
    }

    /**
     * Invoke the DestroyAlarm action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aID	
     */
    public void syncDestroyAlarm(long aID)
    {
        SyncDestroyAlarmXiaomiComAlarmClock1 sync = new SyncDestroyAlarmXiaomiComAlarmClock1(this);
        beginDestroyAlarm(aID, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Invoke the GetFormat action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public GetFormat syncGetFormat()
    {
        SyncGetFormatXiaomiComAlarmClock1 sync = new SyncGetFormatXiaomiComAlarmClock1(this);
        beginGetFormat(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        // The result is built as the same GetFormat type that endGetFormat returns, so the
        // blocking and asynchronous paths hand callers one type.
        return new GetFormat(sync.getCurrentTimeFormat(),sync.getCurrentDateFormat());
    }

    /**
     * Invoke the GetHouseholdTimeAtStamp action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeStamp	
     */
    public String syncGetHouseholdTimeAtStamp(String aTimeStamp)
    {
        SyncGetHouseholdTimeAtStampXiaomiComAlarmClock1 sync = new SyncGetHouseholdTimeAtStampXiaomiComAlarmClock1(this);
        beginGetHouseholdTimeAtStamp(aTimeStamp, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getHouseholdUTCTime();
    }

    /**
     * Invoke the GetTimeNow action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public GetTimeNow syncGetTimeNow()
    {
        SyncGetTimeNowXiaomiComAlarmClock1 sync = new SyncGetTimeNowXiaomiComAlarmClock1(this);
        beginGetTimeNow(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetTimeNow(sync.getCurrentUTCTime(),sync.getCurrentLocalTime(),sync.getCurrentTimeZone(),sync.getCurrentTimeGeneration());
    }

    /**
     * Invoke the GetTimeServer action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public String syncGetTimeServer()
    {
        SyncGetTimeServerXiaomiComAlarmClock1 sync = new SyncGetTimeServerXiaomiComAlarmClock1(this);
        beginGetTimeServer(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getCurrentTimeServer();
    }

    /**
     * Invoke the GetTimeZone action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public GetTimeZone syncGetTimeZone()
    {
        SyncGetTimeZoneXiaomiComAlarmClock1 sync = new SyncGetTimeZoneXiaomiComAlarmClock1(this);
        beginGetTimeZone(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetTimeZone(sync.getTimeZoneIndex(),sync.getAutoAdjustDst());
    }

    /**
     * Invoke the GetTimeZoneAndRule action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public GetTimeZoneAndRule syncGetTimeZoneAndRule()
    {
        SyncGetTimeZoneAndRuleXiaomiComAlarmClock1 sync = new SyncGetTimeZoneAndRuleXiaomiComAlarmClock1(this);
        beginGetTimeZoneAndRule(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new GetTimeZoneAndRule(sync.getTimeZoneIndex(),sync.getAutoAdjustDst(),sync.getCurrentTimeZone());
    }

    /**
     * Invoke the GetTimeZoneRule action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeZoneIndex	
     */
    public String syncGetTimeZoneRule(int aTimeZoneIndex)
    {
        SyncGetTimeZoneRuleXiaomiComAlarmClock1 sync = new SyncGetTimeZoneRuleXiaomiComAlarmClock1(this);
        beginGetTimeZoneRule(aTimeZoneIndex, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getTimeZone();
    }

    /**
     * Invoke the ListAlarms action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     */
    public ListAlarms syncListAlarms()
    {
        SyncListAlarmsXiaomiComAlarmClock1 sync = new SyncListAlarmsXiaomiComAlarmClock1(this);
        beginListAlarms(sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new ListAlarms(sync.getCurrentAlarmList(),sync.getCurrentAlarmListVersion());
    }

    /**
     * Invoke the SetFormat action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTimeFormat	
     * @param aDesiredDateFormat	
     */
    public void syncSetFormat(String aDesiredTimeFormat, String aDesiredDateFormat)
    {
        SyncSetFormatXiaomiComAlarmClock1 sync = new SyncSetFormatXiaomiComAlarmClock1(this);
        beginSetFormat(aDesiredTimeFormat, aDesiredDateFormat, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Invoke the SetTimeNow action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTime	
     * @param aTimeZoneForDesiredTime	
     */
    public void syncSetTimeNow(String aDesiredTime, String aTimeZoneForDesiredTime)
    {
        SyncSetTimeNowXiaomiComAlarmClock1 sync = new SyncSetTimeNowXiaomiComAlarmClock1(this);
        beginSetTimeNow(aDesiredTime, aTimeZoneForDesiredTime, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Invoke the SetTimeServer action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aDesiredTimeServer	
     */
    public void syncSetTimeServer(String aDesiredTimeServer)
    {
        SyncSetTimeServerXiaomiComAlarmClock1 sync = new SyncSetTimeServerXiaomiComAlarmClock1(this);
        beginSetTimeServer(aDesiredTimeServer, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Invoke the SetTimeZone action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aTimeZoneIndex	
     * @param aAutoAdjustDst	
     */
    public void syncSetTimeZone(int aTimeZoneIndex, boolean aAutoAdjustDst)
    {
        SyncSetTimeZoneXiaomiComAlarmClock1 sync = new SyncSetTimeZoneXiaomiComAlarmClock1(this);
        beginSetTimeZone(aTimeZoneIndex, aAutoAdjustDst, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    /**
     * Invoke the UpdateAlarm action synchronously.
     * 
     * Will block until the action has been processed 
     * by the device and the outputs are available.
     * 
     * The action's disposition may be affected by other actions
     * invoked by this or other control points.
     * 
     * @param aID	
     * @param aStartTime	
     * @param aDuration	
     * @param aRepeat	
     * @param aEnabled	
     * @param aProgramURI	
     * @param aProgramMetaData	
     * @param aPlayMode	
     * @param aVolume	
     */
    public void syncUpdateAlarm(long aID, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume)
    {
        SyncUpdateAlarmXiaomiComAlarmClock1 sync = new SyncUpdateAlarmXiaomiComAlarmClock1(this);
        beginUpdateAlarm(aID, aStartTime, aDuration, aRepeat, aEnabled, aProgramURI, aProgramMetaData, aPlayMode, aVolume, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }
    
    /**
     * This is a non-static inner class, so creating one outside the proxy needs an enclosing
     * instance, as in proxy.new GetFormat(a, b). Its fields are set only in the constructor, and
     * it has no setters.
     */
    public class GetFormat
    {
        private String iCurrentTimeFormat;
        private String iCurrentDateFormat;
        
        public GetFormat(String aCurrentTimeFormat, String aCurrentDateFormat)
        {
            iCurrentTimeFormat = aCurrentTimeFormat;
            iCurrentDateFormat = aCurrentDateFormat;
        }

        public String getCurrentTimeFormat() {
            return iCurrentTimeFormat;
        }

        public String getCurrentDateFormat() {
            return iCurrentDateFormat;
        }
    }

    /**
     * Holds the alarm list string and its version string in the order that ListAlarms returns
     * them.
     */
    public class ListAlarms
    {
        private String iCurrentAlarmList;
        private String iCurrentAlarmListVersion;
        
        public ListAlarms(String aCurrentAlarmList, String aCurrentAlarmListVersion)
        {
            iCurrentAlarmList = aCurrentAlarmList;
            iCurrentAlarmListVersion = aCurrentAlarmListVersion;
        }

        public String getCurrentAlarmList() {
            return iCurrentAlarmList;
        }

        public String getCurrentAlarmListVersion() {
            return iCurrentAlarmListVersion;
        }
    }

    /**
     * Holds the three outputs of GetTimeZoneAndRule in output order: the index, the DST flag, then
     * the current time zone string.
     */
    public class GetTimeZoneAndRule
    {
        private int iTimeZoneIndex;
        private boolean iAutoAdjustDst;
        private String iCurrentTimeZone;
        
        public GetTimeZoneAndRule(int aTimeZoneIndex, boolean aAutoAdjustDst, String aCurrentTimeZone)
        {
            iTimeZoneIndex = aTimeZoneIndex;
            iAutoAdjustDst = aAutoAdjustDst;
            iCurrentTimeZone = aCurrentTimeZone;
        }

        public int getTimeZoneIndex() {
            return iTimeZoneIndex;
        }

        public boolean getAutoAdjustDst() {
            return iAutoAdjustDst;
        }

        public String getCurrentTimeZone() {
            return iCurrentTimeZone;
        }
    }

    /**
     * Holds the four outputs of GetTimeNow. The generation is a long because it comes from an
     * unsigned output.
     */
    public class GetTimeNow
    {
        private String iCurrentUTCTime;
        private String iCurrentLocalTime;
        private String iCurrentTimeZone;
        private long iCurrentTimeGeneration;
        
        public GetTimeNow(String aCurrentUTCTime, String aCurrentLocalTime, String aCurrentTimeZone, long aCurrentTimeGeneration)
        {
            iCurrentUTCTime = aCurrentUTCTime;
            iCurrentLocalTime = aCurrentLocalTime;
            iCurrentTimeZone = aCurrentTimeZone;
            iCurrentTimeGeneration = aCurrentTimeGeneration;
        }

        public String getCurrentUTCTime() {
            return iCurrentUTCTime;
        }

        public String getCurrentLocalTime() {
            return iCurrentLocalTime;
        }

        public String getCurrentTimeZone() {
            return iCurrentTimeZone;
        }

        public long getCurrentTimeGeneration() {
            return iCurrentTimeGeneration;
        }
    }

    /**
     * Holds the two outputs of GetTimeZone. These are the same first two values as
     * GetTimeZoneAndRule, but in a separate type that cannot be used in its place.
     */
    public class GetTimeZone
    {
        private int iTimeZoneIndex;
        private boolean iAutoAdjustDst;
        
        public GetTimeZone(int aTimeZoneIndex, boolean aAutoAdjustDst)
        {
            iTimeZoneIndex = aTimeZoneIndex;
            iAutoAdjustDst = aAutoAdjustDst;
        }

        public int getTimeZoneIndex() {
            return iTimeZoneIndex;
        }

        public boolean getAutoAdjustDst() {
            return iAutoAdjustDst;
        }
    }
    
}
