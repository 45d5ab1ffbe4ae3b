/*
 * Serves a device-side alarm and clock service. Each enableAction method declares one action's
 * named inputs and outputs and registers a private Do listener for it, and each enableProperty
 * method creates and registers one property. When a client calls an action, its listener reads the
 * arguments, traces the call, passes them to a protected handler whose default throws
 * ActionDisabledError, and writes the handler's results into the response. Handlers with several
 * outputs return one of the small inner result classes at the end of the class. Actions whose
 * parameters use ParameterRelated read a property field when they are declared, so those
 * properties must be enabled first. dispose calls the base dispose only while the inherited handle
 * is non-zero, then zeroes it.
 */
package org.solnonix.net.device.providers;

import java.util.LinkedList;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterBool;
import org.solnonix.net.core.ParameterInt;
import org.solnonix.net.core.ParameterRelated;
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
 * To use it, subclass it, call the enable methods for the properties and actions the device
 * supports, and override the matching handlers. An action whose enable method is never called is
 * never passed to enableAction by this class.
 */
public class DvProviderXiaomiComAlarmClock1 extends DvProvider implements IDvProviderXiaomiComAlarmClock1
{
    /**
     * Each property field stays null until its enableProperty method runs. The typed getters and
     * setters read these fields, and so do the ParameterRelated parameters of several actions.
     */
    private PropertyString iPropertyAlarmListVersion;
    private PropertyString iPropertyDateFormat;
    private PropertyString iPropertyTimeFormat;
    private PropertyUint iPropertyTimeGeneration;
    private PropertyString iPropertyTimeServer;
    private PropertyString iPropertyTimeZone;
    /**
     * Each delegate field holds the listener that the matching enableAction method creates and
     * registers, so the provider keeps a reference to it after registration.
     */
    private IDvInvocationListener iDelegateCreateAlarm;
    private IDvInvocationListener iDelegateDestroyAlarm;
    private IDvInvocationListener iDelegateGetFormat;
    private IDvInvocationListener iDelegateGetHouseholdTimeAtStamp;
    private IDvInvocationListener iDelegateGetTimeNow;
    private IDvInvocationListener iDelegateGetTimeServer;
    private IDvInvocationListener iDelegateGetTimeZone;
    private IDvInvocationListener iDelegateGetTimeZoneAndRule;
    private IDvInvocationListener iDelegateGetTimeZoneRule;
    private IDvInvocationListener iDelegateListAlarms;
    private IDvInvocationListener iDelegateSetFormat;
    private IDvInvocationListener iDelegateSetTimeNow;
    private IDvInvocationListener iDelegateSetTimeServer;
    private IDvInvocationListener iDelegateSetTimeZone;
    private IDvInvocationListener iDelegateUpdateAlarm;

    /**
     * Constructor.
     * 
     * @param aDevice  DvDevice which owns this provider.
     */
    protected DvProviderXiaomiComAlarmClock1(DvDevice aDevice)
    {
        super(aDevice, "xiaomi.com", "AlarmClock", 1);
    }

    /**
     * Handler for CreateAlarm. DoCreateAlarm calls it with the eight decoded inputs and writes the
     * returned long back as AssignedID. The default throws ActionDisabledError, so a subclass that
     * calls enableActionCreateAlarm overrides it.
     */
    protected long createAlarm(IDvInvocation aInvocation, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume)
    {
        throw (new ActionDisabledError());
    }

    /**
     * Handler for DestroyAlarm. DoDestroyAlarm calls it with the ID read by readUint and sends an
     * empty response when it returns normally. The default throws ActionDisabledError.
     */
    protected void destroyAlarm(IDvInvocation aInvocation, long aID)
    {
        throw (new ActionDisabledError());
    }

    @Override
    public void dispose()
    {
        // Locking the provider means two threads disposing at once cannot both see a non-zero
        // handle and both call super.dispose.
        synchronized (this)
        {
            // iHandle is inherited. Zeroing it right after super.dispose turns every later dispose
            // call into a no-op.
            if (iHandle != 0)
            {
                super.dispose();
                iHandle = 0;
            }
        }
    }

    protected void enableActionCreateAlarm()
    {
        // CreateAlarm has eight inputs and one output. DoCreateAlarm reads the inputs by these
        // same names in this same order, StartTime first and Volume last, so rename or reorder a
        // parameter in both places together.
        Action action = new Action("CreateAlarm");
        // One empty list is passed as the allowed-values list to all five string parameters of
        // this action.
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("StartTime", allowedValues));
        action.addInputParameter(new ParameterString("Duration", allowedValues));
        action.addInputParameter(new ParameterUint("Repeat"));
        action.addInputParameter(new ParameterBool("Enabled"));
        action.addInputParameter(new ParameterString("ProgramURI", allowedValues));
        action.addInputParameter(new ParameterString("ProgramMetaData", allowedValues));
        action.addInputParameter(new ParameterString("PlayMode", allowedValues));
        action.addInputParameter(new ParameterUint("Volume"));
        // AssignedID is a plain Uint output, not tied to any property, so this method does not
        // depend on an enableProperty call.
        action.addOutputParameter(new ParameterUint("AssignedID"));
        iDelegateCreateAlarm = new DoCreateAlarm();
        enableAction(action, iDelegateCreateAlarm);
    }

    protected void enableActionDestroyAlarm()
    {
        Action action = new Action("DestroyAlarm");
        action.addInputParameter(new ParameterUint("ID"));
        iDelegateDestroyAlarm = new DoDestroyAlarm();
        enableAction(action, iDelegateDestroyAlarm);
    }

    protected void enableActionGetFormat()
    {
        // Both outputs are tied to property fields through ParameterRelated, which receives the
        // fields as they are now. Call enablePropertyTimeFormat and enablePropertyDateFormat
        // before this method; otherwise null is passed for both.
        Action action = new Action("GetFormat");
        action.addOutputParameter(new ParameterRelated("CurrentTimeFormat", iPropertyTimeFormat));
        action.addOutputParameter(new ParameterRelated("CurrentDateFormat", iPropertyDateFormat));
        iDelegateGetFormat = new DoGetFormat();
        enableAction(action, iDelegateGetFormat);
    }

    protected void enableActionGetHouseholdTimeAtStamp()
    {
        // One string goes in and one comes out, neither tied to a property.
        // DoGetHouseholdTimeAtStamp reads TimeStamp and writes HouseholdUTCTime.
        Action action = new Action("GetHouseholdTimeAtStamp");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("TimeStamp", allowedValues));
        action.addOutputParameter(new ParameterString("HouseholdUTCTime", allowedValues));
        iDelegateGetHouseholdTimeAtStamp = new DoGetHouseholdTimeAtStamp();
        enableAction(action, iDelegateGetHouseholdTimeAtStamp);
    }

    protected void enableActionGetTimeNow()
    {
        // GetTimeNow mixes two plain string outputs with two outputs related to the TimeZone and
        // TimeGeneration properties. Both of those properties must be enabled before this method.
        // DoGetTimeNow writes the four outputs in this declared order.
        Action action = new Action("GetTimeNow");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addOutputParameter(new ParameterString("CurrentUTCTime", allowedValues));
        action.addOutputParameter(new ParameterString("CurrentLocalTime", allowedValues));
        action.addOutputParameter(new ParameterRelated("CurrentTimeZone", iPropertyTimeZone));
        action.addOutputParameter(new ParameterRelated("CurrentTimeGeneration", iPropertyTimeGeneration));
        iDelegateGetTimeNow = new DoGetTimeNow();
        enableAction(action, iDelegateGetTimeNow);
    }

    protected void enableActionGetTimeServer()
    {
        // The single output relates to iPropertyTimeServer, so enablePropertyTimeServer has to run
        // first.
        Action action = new Action("GetTimeServer");
        action.addOutputParameter(new ParameterRelated("CurrentTimeServer", iPropertyTimeServer));
        iDelegateGetTimeServer = new DoGetTimeServer();
        enableAction(action, iDelegateGetTimeServer);
    }

    protected void enableActionGetTimeZone()
    {
        // Both outputs are plain parameters, a signed int and a bool. This action can therefore be
        // enabled before any property.
        Action action = new Action("GetTimeZone");
        action.addOutputParameter(new ParameterInt("TimeZoneIndex"));
        action.addOutputParameter(new ParameterBool("AutoAdjustDst"));
        iDelegateGetTimeZone = new DoGetTimeZone();
        enableAction(action, iDelegateGetTimeZone);
    }

    protected void enableActionGetTimeZoneAndRule()
    {
        // Same outputs as GetTimeZone plus CurrentTimeZone, which relates to iPropertyTimeZone.
        // enablePropertyTimeZone must come first.
        Action action = new Action("GetTimeZoneAndRule");
        action.addOutputParameter(new ParameterInt("TimeZoneIndex"));
        action.addOutputParameter(new ParameterBool("AutoAdjustDst"));
        action.addOutputParameter(new ParameterRelated("CurrentTimeZone", iPropertyTimeZone));
        iDelegateGetTimeZoneAndRule = new DoGetTimeZoneAndRule();
        enableAction(action, iDelegateGetTimeZoneAndRule);
    }

    protected void enableActionGetTimeZoneRule()
    {
        // The signed int input is read with readInt by DoGetTimeZoneRule. The output relates to
        // the TimeZone property, so that property has to be enabled first.
        Action action = new Action("GetTimeZoneRule");
        action.addInputParameter(new ParameterInt("TimeZoneIndex"));
        action.addOutputParameter(new ParameterRelated("TimeZone", iPropertyTimeZone));
        iDelegateGetTimeZoneRule = new DoGetTimeZoneRule();
        enableAction(action, iDelegateGetTimeZoneRule);
    }

    protected void enableActionListAlarms()
    {
        // CurrentAlarmList is a plain string. CurrentAlarmListVersion relates to
        // iPropertyAlarmListVersion, which must already be created by
        // enablePropertyAlarmListVersion.
        Action action = new Action("ListAlarms");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addOutputParameter(new ParameterString("CurrentAlarmList", allowedValues));
        action.addOutputParameter(new ParameterRelated("CurrentAlarmListVersion", iPropertyAlarmListVersion));
        iDelegateListAlarms = new DoListAlarms();
        enableAction(action, iDelegateListAlarms);
    }

    protected void enableActionSetFormat()
    {
        // The inputs relate to the same two properties that GetFormat's outputs use, so the same
        // enable order applies: TimeFormat and DateFormat first.
        Action action = new Action("SetFormat");
        action.addInputParameter(new ParameterRelated("DesiredTimeFormat", iPropertyTimeFormat));
        action.addInputParameter(new ParameterRelated("DesiredDateFormat", iPropertyDateFormat));
        iDelegateSetFormat = new DoSetFormat();
        enableAction(action, iDelegateSetFormat);
    }

    protected void enableActionSetTimeNow()
    {
        // Both inputs are plain strings sharing one empty allowed-values list. DoSetTimeNow reads
        // DesiredTime first and then TimeZoneForDesiredTime.
        Action action = new Action("SetTimeNow");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterString("DesiredTime", allowedValues));
        action.addInputParameter(new ParameterString("TimeZoneForDesiredTime", allowedValues));
        iDelegateSetTimeNow = new DoSetTimeNow();
        enableAction(action, iDelegateSetTimeNow);
    }

    protected void enableActionSetTimeServer()
    {
        // DesiredTimeServer relates to iPropertyTimeServer, so this needs enablePropertyTimeServer
        // first, as GetTimeServer does.
        Action action = new Action("SetTimeServer");
        action.addInputParameter(new ParameterRelated("DesiredTimeServer", iPropertyTimeServer));
        iDelegateSetTimeServer = new DoSetTimeServer();
        enableAction(action, iDelegateSetTimeServer);
    }

    protected void enableActionSetTimeZone()
    {
        // These are the same int and bool that GetTimeZone returns, here as inputs. DoSetTimeZone
        // reads them with readInt and readBool.
        Action action = new Action("SetTimeZone");
        action.addInputParameter(new ParameterInt("TimeZoneIndex"));
        action.addInputParameter(new ParameterBool("AutoAdjustDst"));
        iDelegateSetTimeZone = new DoSetTimeZone();
        enableAction(action, iDelegateSetTimeZone);
    }

    protected void enableActionUpdateAlarm()
    {
        // UpdateAlarm takes an ID followed by the same eight inputs CreateAlarm takes, in the same
        // order. It returns no outputs, so DoUpdateAlarm writes an empty response.
        Action action = new Action("UpdateAlarm");
        LinkedList<String> allowedValues = new LinkedList<String>();
        action.addInputParameter(new ParameterUint("ID"));
        action.addInputParameter(new ParameterString("StartTime", allowedValues));
        action.addInputParameter(new ParameterString("Duration", allowedValues));
        action.addInputParameter(new ParameterUint("Repeat"));
        action.addInputParameter(new ParameterBool("Enabled"));
        action.addInputParameter(new ParameterString("ProgramURI", allowedValues));
        action.addInputParameter(new ParameterString("ProgramMetaData", allowedValues));
        action.addInputParameter(new ParameterString("PlayMode", allowedValues));
        action.addInputParameter(new ParameterUint("Volume"));
        iDelegateUpdateAlarm = new DoUpdateAlarm();
        enableAction(action, iDelegateUpdateAlarm);
    }

    /**
     * Create and register the AlarmListVersion property.
     */
    public void enablePropertyAlarmListVersion()
    {
        // ListAlarms reads iPropertyAlarmListVersion when it declares CurrentAlarmListVersion, so
        // run this before enableActionListAlarms.
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyAlarmListVersion = new PropertyString(new ParameterString("AlarmListVersion", allowedValues));
        addProperty(iPropertyAlarmListVersion);
    }

    /**
     * Create and register the DateFormat property.
     */
    public void enablePropertyDateFormat()
    {
        // GetFormat and SetFormat both relate a parameter to this field, so create it before
        // enabling either action.
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyDateFormat = new PropertyString(new ParameterString("DateFormat", allowedValues));
        addProperty(iPropertyDateFormat);
    }

    /**
     * Create and register the TimeFormat property.
     */
    public void enablePropertyTimeFormat()
    {
        // GetFormat and SetFormat read this field too. Enable it alongside DateFormat before those
        // actions.
        LinkedList<String> allowedValues = new LinkedList<String>();
        iPropertyTimeFormat = new PropertyString(new ParameterString("TimeFormat", allowedValues));
        addProperty(iPropertyTimeFormat);
    }

    /**
     * Create and register the TimeGeneration property.
     */
    public void enablePropertyTimeGeneration()
    {
        // This is the only unsigned property. It takes a ParameterUint and no allowed-values list,
        // and GetTimeNow's CurrentTimeGeneration output relates to it.
        iPropertyTimeGeneration = new PropertyUint(new ParameterUint("TimeGeneration"));
        addProperty(iPropertyTimeGeneration);
    }

    /**
     * Create and register the TimeServer property.
     */
    public void enablePropertyTimeServer()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        // Both GetTimeServer and SetTimeServer relate a parameter to this field.
        iPropertyTimeServer = new PropertyString(new ParameterString("TimeServer", allowedValues));
        addProperty(iPropertyTimeServer);
    }

    /**
     * Create and register the TimeZone property.
     */
    public void enablePropertyTimeZone()
    {
        LinkedList<String> allowedValues = new LinkedList<String>();
        // GetTimeNow, GetTimeZoneAndRule and GetTimeZoneRule each relate an output to this field.
        // Enable it before any of them.
        iPropertyTimeZone = new PropertyString(new ParameterString("TimeZone", allowedValues));
        addProperty(iPropertyTimeZone);
    }

    /**
     * Set the value of the AlarmListVersion property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyAlarmListVersion(String aValue)
    {
        // Passes the field to the base setPropertyString and returns whatever that reports. The
        // field is null until enablePropertyAlarmListVersion has run.
        return setPropertyString(iPropertyAlarmListVersion, aValue);
    }

    /**
     * Get the value of the AlarmListVersion property
     * 
     * @return  value of the property.
     */
    @Override
    public String getPropertyAlarmListVersion()
    {
        // Reads straight from the property object. This throws NullPointerException if
        // enablePropertyAlarmListVersion was never called, because the field is still null.
        return iPropertyAlarmListVersion.getValue();
    }

    /**
     * Set the value of the DateFormat property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyDateFormat(String aValue)
    {
        // Same delegation as the other string setters. It needs enablePropertyDateFormat to have
        // run.
        return setPropertyString(iPropertyDateFormat, aValue);
    }

    /**
     * Get the value of the DateFormat property
     * 
     * @return  value of the property.
     */
    @Override
    public String getPropertyDateFormat()
    {
        // Throws NullPointerException before enablePropertyDateFormat, since iPropertyDateFormat
        // is still null.
        return iPropertyDateFormat.getValue();
    }

    /**
     * Set the value of the TimeFormat property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyTimeFormat(String aValue)
    {
        // Needs enablePropertyTimeFormat first. The result is the base setPropertyString's return
        // value.
        return setPropertyString(iPropertyTimeFormat, aValue);
    }

    /**
     * Get the value of the TimeFormat property
     * 
     * @return  value of the property.
     */
    @Override
    public String getPropertyTimeFormat()
    {
        // Throws NullPointerException while iPropertyTimeFormat is still unset.
        return iPropertyTimeFormat.getValue();
    }

    /**
     * Set the value of the TimeGeneration property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyTimeGeneration(long aValue)
    {
        // This is the one unsigned setter. It goes through setPropertyUint and carries the value
        // as a long.
        return setPropertyUint(iPropertyTimeGeneration, aValue);
    }

    /**
     * Get the value of the TimeGeneration property
     * 
     * @return  value of the property.
     */
    @Override
    public long getPropertyTimeGeneration()
    {
        // Returns the unsigned value as a long. Throws NullPointerException if
        // enablePropertyTimeGeneration was never called.
        return iPropertyTimeGeneration.getValue();
    }

    /**
     * Set the value of the TimeServer property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyTimeServer(String aValue)
    {
        // Needs enablePropertyTimeServer to have created the property first.
        return setPropertyString(iPropertyTimeServer, aValue);
    }

    /**
     * Get the value of the TimeServer property
     * 
     * @return  value of the property.
     */
    @Override
    public String getPropertyTimeServer()
    {
        // Throws NullPointerException before enablePropertyTimeServer has run.
        return iPropertyTimeServer.getValue();
    }

    /**
     * Set the value of the TimeZone property
     * 
     * @param aValue  New value for the property
     */
    @Override
    public boolean setPropertyTimeZone(String aValue)
    {
        // Needs enablePropertyTimeZone first. Three actions relate parameters to this same
        // property.
        return setPropertyString(iPropertyTimeZone, aValue);
    }

    /**
     * Get the value of the TimeZone property
     * 
     * @return  value of the property.
     */
    @Override
    public String getPropertyTimeZone()
    {
        // Throws NullPointerException while iPropertyTimeZone is still null.
        return iPropertyTimeZone.getValue();
    }

    /**
     * GetFormat action handler.
     * 
     * Must be overridden if enableActionGetFormat() is called.
     */
    protected GetFormat getFormat(IDvInvocation aInvocation)
    {
        // DoGetFormat reads both strings from the returned GetFormat and writes them as
        // CurrentTimeFormat and CurrentDateFormat. If this returns null, the getter call in
        // DoGetFormat throws NullPointerException, which reaches that listener's generic catch.
        throw (new ActionDisabledError());
    }

    /**
     * GetHouseholdTimeAtStamp action handler.
     * 
     * Must be overridden if enableActionGetHouseholdTimeAtStamp() is called.
     */
    protected String getHouseholdTimeAtStamp(IDvInvocation aInvocation, String aTimeStamp)
    {
        // Receives TimeStamp exactly as readString returned it. The returned string is traced and
        // written as HouseholdUTCTime.
        throw (new ActionDisabledError());
    }

    /**
     * GetTimeNow action handler.
     * 
     * Must be overridden if enableActionGetTimeNow() is called.
     */
    protected GetTimeNow getTimeNow(IDvInvocation aInvocation)
    {
        // DoGetTimeNow pulls four values from the result: three strings and the long written with
        // writeUint as CurrentTimeGeneration. A null return is handled the same way as in
        // getFormat.
        throw (new ActionDisabledError());
    }

    /**
     * GetTimeServer action handler.
     * 
     * Must be overridden if enableActionGetTimeServer() is called.
     */
    protected String getTimeServer(IDvInvocation aInvocation)
    {
        // The returned string becomes CurrentTimeServer in the response.
        throw (new ActionDisabledError());
    }

    /**
     * GetTimeZone action handler.
     * 
     * Must be overridden if enableActionGetTimeZone() is called.
     */
    protected GetTimeZone getTimeZone(IDvInvocation aInvocation)
    {
        // The result's int index and bool are written with writeInt and writeBool by
        // DoGetTimeZone.
        throw (new ActionDisabledError());
    }

    /**
     * GetTimeZoneAndRule action handler.
     * 
     * Must be overridden if enableActionGetTimeZoneAndRule() is called.
     */
    protected GetTimeZoneAndRule getTimeZoneAndRule(IDvInvocation aInvocation)
    {
        // Like getTimeZone, but the result also carries the CurrentTimeZone string written last in
        // the response.
        throw (new ActionDisabledError());
    }

    /**
     * GetTimeZoneRule action handler.
     * 
     * Must be overridden if enableActionGetTimeZoneRule() is called.
     */
    protected String getTimeZoneRule(IDvInvocation aInvocation, int aTimeZoneIndex)
    {
        // aTimeZoneIndex is the signed value readInt produced. The returned string goes out as the
        // TimeZone output.
        throw (new ActionDisabledError());
    }

    /**
     * ListAlarms action handler.
     * 
     * Must be overridden if enableActionListAlarms() is called.
     */
    protected ListAlarms listAlarms(IDvInvocation aInvocation)
    {
        // DoListAlarms reads the alarm list and its version from the returned ListAlarms. A null
        // return makes its first getter call throw.
        throw (new ActionDisabledError());
    }

    /**
     * SetFormat action handler.
     * 
     * Must be overridden if enableActionSetFormat() is called.
     */
    protected void setFormat(IDvInvocation aInvocation, String aDesiredTimeFormat, String aDesiredDateFormat)
    {
        // A void handler: returning normally leads DoSetFormat to send an empty response. Throwing
        // ActionError makes DoSetFormat report the error instead.
        throw (new ActionDisabledError());
    }

    /**
     * SetTimeNow action handler.
     * 
     * Must be overridden if enableActionSetTimeNow() is called.
     */
    protected void setTimeNow(IDvInvocation aInvocation, String aDesiredTime, String aTimeZoneForDesiredTime)
    {
        // Receives both strings as read. DoSetTimeNow sends an empty response when this returns.
        throw (new ActionDisabledError());
    }

    /**
     * SetTimeServer action handler.
     * 
     * Must be overridden if enableActionSetTimeServer() is called.
     */
    protected void setTimeServer(IDvInvocation aInvocation, String aDesiredTimeServer)
    {
        // Receives DesiredTimeServer. A normal return yields an empty response from
        // DoSetTimeServer.
        throw (new ActionDisabledError());
    }

    /**
     * SetTimeZone action handler.
     * 
     * Must be overridden if enableActionSetTimeZone() is called.
     */
    protected void setTimeZone(IDvInvocation aInvocation, int aTimeZoneIndex, boolean aAutoAdjustDst)
    {
        // Receives the signed index and the bool flag. No outputs are written on success.
        throw (new ActionDisabledError());
    }

    /**
     * UpdateAlarm action handler.
     * 
     * Must be overridden if enableActionUpdateAlarm() is called.
     */
    protected void updateAlarm(IDvInvocation aInvocation, long aID, String aStartTime, String aDuration, long aRepeat, boolean aEnabled, String aProgramURI, String aProgramMetaData, String aPlayMode, long aVolume)
    {
        // Receives the ID plus the eight alarm fields, in the order DoUpdateAlarm read them.
        // Success gives an empty response.
        throw (new ActionDisabledError());
    }

    /**
     * Listener for ListAlarms. Every Do class below follows this same two-phase shape: decode the
     * inputs, run the handler and trace inside one try, then write the response in a second try.
     */
    private class DoListAlarms implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            // Wraps the invocation identified by aInvocationPtr. All reads, writes and error
            // reports in this method go through this one object.
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            ListAlarms outArgs = null;
            String currentAlarmList;
            String currentAlarmListVersion;
            try
            {
                // ListAlarms has no inputs, yet readStart and readEnd still bracket the empty
                // argument list before the handler runs.
                invocation.readStart();
                invocation.readEnd();
                // Client address and port are traced before the begin line and again before the
                // end line, so both lines carry the caller.
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("ListAlarms");
                // A null result from listAlarms makes the next line throw NullPointerException.
                // That exception reaches the generic catch, not the ActionError catch.
                outArgs = listAlarms(invocation);
                // Both outputs are copied into locals here, so the write phase below uses only the
                // locals and never touches outArgs.
                currentAlarmList = outArgs.getCurrentAlarmList();
                currentAlarmListVersion = outArgs.getCurrentAlarmListVersion();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("ListAlarms");
                // Outputs are traced after the end line, once the handler has produced them.
                TraceAction.traceUpnpCallArg("CurrentAlarmList", currentAlarmList);
                TraceAction.traceUpnpCallArg("CurrentAlarmListVersion", currentAlarmListVersion);
            }
            catch (ActionError ex)
            {
                // An ActionError from reading or from the handler is reported under the action
                // name. The return skips the response-writing phase.
                invocation.reportActionError(ex, "ListAlarms");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                // A PropertyUpdateError is reported to the caller with code 501 and the text
                // Invalid XML. Again no response is written.
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                // Any other exception is only printed with its stack trace, and the method returns
                // without writing a response.
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            // The write phase is reached only when the first try completed, because every catch
            // above returns. That is also why the compiler accepts the two locals as assigned
            // here.
            try
            {
                // Outputs are written in the order enableActionListAlarms declared them, between
                // writeStart and writeEnd.
                invocation.writeStart();
                invocation.writeString("CurrentAlarmList", currentAlarmList);
                invocation.writeString("CurrentAlarmListVersion", currentAlarmListVersion);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                // Exceptions other than ActionError raised while writing are printed. An
                // ActionError raised while writing is dropped by the empty catch above.
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for DestroyAlarm. It follows the DoListAlarms shape with one Uint input and an
     * empty response.
     */
    private class DoDestroyAlarm implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            long aID;
            try
            {
                invocation.readStart();
                // readUint yields a long. The read must sit between readStart and readEnd, as
                // every input read in these listeners does.
                aID = invocation.readUint("ID");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("DestroyAlarm");
                // The input is traced before destroyAlarm runs, so it is logged even when the
                // handler throws.
                TraceAction.traceUpnpCallArg("ID", aID);
                destroyAlarm(invocation, aID);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("DestroyAlarm");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "DestroyAlarm");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                // DestroyAlarm has no outputs, so the response is just writeStart followed by
                // writeEnd.
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for UpdateAlarm. It has nine inputs and no outputs, and otherwise the same flow as
     * DoListAlarms.
     */
    private class DoUpdateAlarm implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            long aID;
            String aStartTime;
            String aDuration;
            long aRepeat;
            boolean aEnabled;
            String aProgramURI;
            String aProgramMetaData;
            String aPlayMode;
            long aVolume;
            try
            {
                // Reads the ID first and then the eight alarm fields, matching the order
                // enableActionUpdateAlarm declared. The Uints come back as long and Enabled as
                // boolean.
                invocation.readStart();
                aID = invocation.readUint("ID");
                aStartTime = invocation.readString("StartTime");
                aDuration = invocation.readString("Duration");
                aRepeat = invocation.readUint("Repeat");
                aEnabled = invocation.readBool("Enabled");
                aProgramURI = invocation.readString("ProgramURI");
                aProgramMetaData = invocation.readString("ProgramMetaData");
                aPlayMode = invocation.readString("PlayMode");
                aVolume = invocation.readUint("Volume");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("UpdateAlarm");
                // All nine inputs are traced before the handler call, in the same order they were
                // read.
                TraceAction.traceUpnpCallArg("ID", aID);
                TraceAction.traceUpnpCallArg("StartTime", aStartTime);
                TraceAction.traceUpnpCallArg("Duration", aDuration);
                TraceAction.traceUpnpCallArg("Repeat", aRepeat);
                TraceAction.traceUpnpCallArg("Enabled", aEnabled);
                TraceAction.traceUpnpCallArg("ProgramURI", aProgramURI);
                TraceAction.traceUpnpCallArg("ProgramMetaData", aProgramMetaData);
                TraceAction.traceUpnpCallArg("PlayMode", aPlayMode);
                TraceAction.traceUpnpCallArg("Volume", aVolume);
                // A normal return falls through to the empty response below. An ActionError from
                // updateAlarm goes to reportActionError.
                updateAlarm(invocation, aID, aStartTime, aDuration, aRepeat, aEnabled, aProgramURI, aProgramMetaData, aPlayMode, aVolume);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("UpdateAlarm");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "UpdateAlarm");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for CreateAlarm. It reads eight inputs, calls createAlarm and returns its long
     * result as AssignedID.
     */
    private class DoCreateAlarm implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String aStartTime;
            String aDuration;
            long aRepeat;
            boolean aEnabled;
            String aProgramURI;
            String aProgramMetaData;
            String aPlayMode;
            long aVolume;
            // Assigned only by the createAlarm call. The catches all return, so it is always set
            // when the write phase uses it.
            long assignedID;
            try
            {
                invocation.readStart();
                // Same eight reads as DoUpdateAlarm minus the leading ID, in the order
                // enableActionCreateAlarm declared.
                aStartTime = invocation.readString("StartTime");
                aDuration = invocation.readString("Duration");
                aRepeat = invocation.readUint("Repeat");
                aEnabled = invocation.readBool("Enabled");
                aProgramURI = invocation.readString("ProgramURI");
                aProgramMetaData = invocation.readString("ProgramMetaData");
                aPlayMode = invocation.readString("PlayMode");
                aVolume = invocation.readUint("Volume");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("CreateAlarm");
                TraceAction.traceUpnpCallArg("StartTime", aStartTime);
                TraceAction.traceUpnpCallArg("Duration", aDuration);
                TraceAction.traceUpnpCallArg("Repeat", aRepeat);
                TraceAction.traceUpnpCallArg("Enabled", aEnabled);
                TraceAction.traceUpnpCallArg("ProgramURI", aProgramURI);
                TraceAction.traceUpnpCallArg("ProgramMetaData", aProgramMetaData);
                TraceAction.traceUpnpCallArg("PlayMode", aPlayMode);
                TraceAction.traceUpnpCallArg("Volume", aVolume);
                // The handler's long result is traced after the end line and written with
                // writeUint, matching the ParameterUint output declared for AssignedID.
                assignedID = createAlarm(invocation, aStartTime, aDuration, aRepeat, aEnabled, aProgramURI, aProgramMetaData, aPlayMode, aVolume);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("CreateAlarm");
                TraceAction.traceUpnpCallArg("AssignedID", assignedID);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "CreateAlarm");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeUint("AssignedID", assignedID);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetTimeNow. It has no inputs and four outputs taken from the GetTimeNow result
     * object.
     */
    private class DoGetTimeNow implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            GetTimeNow outArgs = null;
            String currentUTCTime;
            String currentLocalTime;
            String currentTimeZone;
            long currentTimeGeneration;
            try
            {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTimeNow");
                // A null result throws on the next line and reaches the generic catch.
                outArgs = getTimeNow(invocation);
                currentUTCTime = outArgs.getCurrentUTCTime();
                currentLocalTime = outArgs.getCurrentLocalTime();
                currentTimeZone = outArgs.getCurrentTimeZone();
                // The generation is a long, traced like the strings and later written with
                // writeUint rather than writeString.
                currentTimeGeneration = outArgs.getCurrentTimeGeneration();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTimeNow");
                TraceAction.traceUpnpCallArg("CurrentUTCTime", currentUTCTime);
                TraceAction.traceUpnpCallArg("CurrentLocalTime", currentLocalTime);
                TraceAction.traceUpnpCallArg("CurrentTimeZone", currentTimeZone);
                TraceAction.traceUpnpCallArg("CurrentTimeGeneration", currentTimeGeneration);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetTimeNow");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                // The write order here matches the order enableActionGetTimeNow declared the
                // outputs: UTC time, local time, zone, generation.
                invocation.writeStart();
                invocation.writeString("CurrentUTCTime", currentUTCTime);
                invocation.writeString("CurrentLocalTime", currentLocalTime);
                invocation.writeString("CurrentTimeZone", currentTimeZone);
                invocation.writeUint("CurrentTimeGeneration", currentTimeGeneration);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetHouseholdTimeAtStamp. It reads one string, passes it to the handler and
     * writes one string back.
     */
    private class DoGetHouseholdTimeAtStamp implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String aTimeStamp;
            String householdUTCTime;
            try
            {
                invocation.readStart();
                aTimeStamp = invocation.readString("TimeStamp");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetHouseholdTimeAtStamp");
                TraceAction.traceUpnpCallArg("TimeStamp", aTimeStamp);
                // The handler's string is used as returned, so a null here is handed unchanged to
                // writeString below.
                householdUTCTime = getHouseholdTimeAtStamp(invocation, aTimeStamp);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetHouseholdTimeAtStamp");
                TraceAction.traceUpnpCallArg("HouseholdUTCTime", householdUTCTime);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetHouseholdTimeAtStamp");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeString("HouseholdUTCTime", householdUTCTime);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for SetTimeNow. It reads two strings, calls setTimeNow and sends an empty response.
     */
    private class DoSetTimeNow implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String aDesiredTime;
            String aTimeZoneForDesiredTime;
            try
            {
                invocation.readStart();
                // DesiredTime is read before TimeZoneForDesiredTime, the order
                // enableActionSetTimeNow declared.
                aDesiredTime = invocation.readString("DesiredTime");
                aTimeZoneForDesiredTime = invocation.readString("TimeZoneForDesiredTime");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetTimeNow");
                TraceAction.traceUpnpCallArg("DesiredTime", aDesiredTime);
                TraceAction.traceUpnpCallArg("TimeZoneForDesiredTime", aTimeZoneForDesiredTime);
                setTimeNow(invocation, aDesiredTime, aTimeZoneForDesiredTime);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetTimeNow");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "SetTimeNow");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetTimeServer. It has no inputs and writes the handler's single string as
     * CurrentTimeServer.
     */
    private class DoGetTimeServer implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String currentTimeServer;
            try
            {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTimeServer");
                currentTimeServer = getTimeServer(invocation);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTimeServer");
                TraceAction.traceUpnpCallArg("CurrentTimeServer", currentTimeServer);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetTimeServer");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeString("CurrentTimeServer", currentTimeServer);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for SetTimeServer. It reads one string, calls setTimeServer and returns an empty
     * response.
     */
    private class DoSetTimeServer implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String aDesiredTimeServer;
            try
            {
                invocation.readStart();
                aDesiredTimeServer = invocation.readString("DesiredTimeServer");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetTimeServer");
                TraceAction.traceUpnpCallArg("DesiredTimeServer", aDesiredTimeServer);
                setTimeServer(invocation, aDesiredTimeServer);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetTimeServer");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "SetTimeServer");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetTimeZoneRule. It reads a signed int, asks the handler for a string, and
     * writes that string as TimeZone.
     */
    private class DoGetTimeZoneRule implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            int aTimeZoneIndex;
            String timeZone;
            try
            {
                invocation.readStart();
                // readInt, not readUint, matches the ParameterInt declared for TimeZoneIndex in
                // enableActionGetTimeZoneRule.
                aTimeZoneIndex = invocation.readInt("TimeZoneIndex");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTimeZoneRule");
                TraceAction.traceUpnpCallArg("TimeZoneIndex", aTimeZoneIndex);
                timeZone = getTimeZoneRule(invocation, aTimeZoneIndex);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTimeZoneRule");
                TraceAction.traceUpnpCallArg("TimeZone", timeZone);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetTimeZoneRule");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeString("TimeZone", timeZone);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetTimeZoneAndRule. It has no inputs, and the three outputs come from the
     * GetTimeZoneAndRule result.
     */
    private class DoGetTimeZoneAndRule implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            GetTimeZoneAndRule outArgs = null;
            int timeZoneIndex;
            boolean autoAdjustDst;
            String currentTimeZone;
            try
            {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTimeZoneAndRule");
                // A null result throws on the following getter call and reaches the generic catch.
                outArgs = getTimeZoneAndRule(invocation);
                timeZoneIndex = outArgs.getTimeZoneIndex();
                autoAdjustDst = outArgs.getAutoAdjustDst();
                currentTimeZone = outArgs.getCurrentTimeZone();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTimeZoneAndRule");
                TraceAction.traceUpnpCallArg("TimeZoneIndex", timeZoneIndex);
                TraceAction.traceUpnpCallArg("AutoAdjustDst", autoAdjustDst);
                TraceAction.traceUpnpCallArg("CurrentTimeZone", currentTimeZone);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetTimeZoneAndRule");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                // Each value uses the writer for its declared type: writeInt for the index,
                // writeBool for the flag and writeString for the zone.
                invocation.writeInt("TimeZoneIndex", timeZoneIndex);
                invocation.writeBool("AutoAdjustDst", autoAdjustDst);
                invocation.writeString("CurrentTimeZone", currentTimeZone);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetTimeZone. It is the GetTimeZoneAndRule listener without the CurrentTimeZone
     * string.
     */
    private class DoGetTimeZone implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            GetTimeZone outArgs = null;
            int timeZoneIndex;
            boolean autoAdjustDst;
            try
            {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetTimeZone");
                outArgs = getTimeZone(invocation);
                timeZoneIndex = outArgs.getTimeZoneIndex();
                autoAdjustDst = outArgs.getAutoAdjustDst();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetTimeZone");
                TraceAction.traceUpnpCallArg("TimeZoneIndex", timeZoneIndex);
                TraceAction.traceUpnpCallArg("AutoAdjustDst", autoAdjustDst);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetTimeZone");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeInt("TimeZoneIndex", timeZoneIndex);
                invocation.writeBool("AutoAdjustDst", autoAdjustDst);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for SetTimeZone. It reads a signed int and a bool, calls setTimeZone and sends an
     * empty response.
     */
    private class DoSetTimeZone implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            int aTimeZoneIndex;
            boolean aAutoAdjustDst;
            try
            {
                invocation.readStart();
                // The index is read before the flag, following the declaration order in
                // enableActionSetTimeZone.
                aTimeZoneIndex = invocation.readInt("TimeZoneIndex");
                aAutoAdjustDst = invocation.readBool("AutoAdjustDst");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetTimeZone");
                TraceAction.traceUpnpCallArg("TimeZoneIndex", aTimeZoneIndex);
                TraceAction.traceUpnpCallArg("AutoAdjustDst", aAutoAdjustDst);
                setTimeZone(invocation, aTimeZoneIndex, aAutoAdjustDst);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetTimeZone");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "SetTimeZone");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for GetFormat. It has no inputs and writes two strings taken from the GetFormat
     * result.
     */
    private class DoGetFormat implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            GetFormat outArgs = null;
            String currentTimeFormat;
            String currentDateFormat;
            try
            {
                invocation.readStart();
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("GetFormat");
                outArgs = getFormat(invocation);
                // The time format is read before the date format, matching both the declared
                // outputs and the write order below.
                currentTimeFormat = outArgs.getCurrentTimeFormat();
                currentDateFormat = outArgs.getCurrentDateFormat();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("GetFormat");
                TraceAction.traceUpnpCallArg("CurrentTimeFormat", currentTimeFormat);
                TraceAction.traceUpnpCallArg("CurrentDateFormat", currentDateFormat);
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "GetFormat");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeString("CurrentTimeFormat", currentTimeFormat);
                invocation.writeString("CurrentDateFormat", currentDateFormat);
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }

    /**
     * Listener for SetFormat. It reads the desired time and date formats, calls setFormat and
     * sends an empty response.
     */
    private class DoSetFormat implements IDvInvocationListener
    {
        @Override
        public void actionInvoked(long aInvocationPtr)
        {
            final DvInvocation invocation = new DvInvocation(aInvocationPtr);
            String aDesiredTimeFormat;
            String aDesiredDateFormat;
            try
            {
                invocation.readStart();
                // DesiredTimeFormat is read before DesiredDateFormat, the order
                // enableActionSetFormat declared.
                aDesiredTimeFormat = invocation.readString("DesiredTimeFormat");
                aDesiredDateFormat = invocation.readString("DesiredDateFormat");
                invocation.readEnd();
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallBegin("SetFormat");
                TraceAction.traceUpnpCallArg("DesiredTimeFormat", aDesiredTimeFormat);
                TraceAction.traceUpnpCallArg("DesiredDateFormat", aDesiredDateFormat);
                setFormat(invocation, aDesiredTimeFormat, aDesiredDateFormat);
                TraceAction.traceUpnpCallIp(invocation.getClientAddress(), invocation.getClientPort());
                TraceAction.traceUpnpCallEnd("SetFormat");
            }
            catch (ActionError ex)
            {
                invocation.reportActionError(ex, "SetFormat");
                return;
            }
            catch (PropertyUpdateError ex)
            {
                invocation.reportError(501, "Invalid XML");
                return;
            }
            catch (Exception ex)
            {
                System.out.println("WARNING: unexpected exception: " + ex.getMessage());
                System.out.println("         Only ActionError or PropertyUpdateError can be thrown by actions");
                ex.printStackTrace();
                return;
            }
            try
            {
                invocation.writeStart();
                invocation.writeEnd();
            }
            catch (ActionError ex)
            {
            }
            catch (Exception ex)
            {
                System.out.println("ERROR: unexpected exception: " + ex.getMessage());
                System.out.println("       Only ActionError can be thrown by action response writer");
                ex.printStackTrace();
            }
            return;
        }

    }


    /**
     * Result holder that listAlarms returns. As a non-static inner class it needs an enclosing
     * provider: a subclass handler can write new ListAlarms(list, version), while code outside
     * would need provider.new ListAlarms(...).
     */
    public class ListAlarms
    {
        private String iCurrentAlarmList;
        private String iCurrentAlarmListVersion;

        /**
         * Stores both references as given, with no checks, so nulls pass through to the listener's
         * trace and writeString calls.
         */
        public ListAlarms(String aCurrentAlarmList,
                          String aCurrentAlarmListVersion)
        {
            iCurrentAlarmList = aCurrentAlarmList;
            iCurrentAlarmListVersion = aCurrentAlarmListVersion;
        }

        public String getCurrentAlarmList()
        {
            return iCurrentAlarmList;
        }

        public String getCurrentAlarmListVersion()
        {
            return iCurrentAlarmListVersion;
        }
    }

    /**
     * Result holder for getTimeNow. The constructor order is UTC time, local time, zone,
     * generation; the getters are listed differently, but DoGetTimeNow calls each getter by name.
     */
    public class GetTimeNow
    {
        private String iCurrentUTCTime;
        private String iCurrentLocalTime;
        private String iCurrentTimeZone;
        private long iCurrentTimeGeneration;

        /**
         * The generation is a long because DoGetTimeNow writes it with writeUint as an unsigned
         * value.
         */
        public GetTimeNow(String aCurrentUTCTime,
                          String aCurrentLocalTime,
                          String aCurrentTimeZone,
                          long aCurrentTimeGeneration)
        {
            iCurrentUTCTime = aCurrentUTCTime;
            iCurrentLocalTime = aCurrentLocalTime;
            iCurrentTimeZone = aCurrentTimeZone;
            iCurrentTimeGeneration = aCurrentTimeGeneration;
        }

        public String getCurrentLocalTime()
        {
            return iCurrentLocalTime;
        }

        public long getCurrentTimeGeneration()
        {
            return iCurrentTimeGeneration;
        }

        public String getCurrentTimeZone()
        {
            return iCurrentTimeZone;
        }

        public String getCurrentUTCTime()
        {
            return iCurrentUTCTime;
        }
    }

    /**
     * Result holder for getTimeZoneAndRule. It combines the signed index and flag that GetTimeZone
     * returns with the current zone string.
     */
    public class GetTimeZoneAndRule
    {
        private int iTimeZoneIndex;
        private boolean iAutoAdjustDst;
        private String iCurrentTimeZone;

        public GetTimeZoneAndRule(int aTimeZoneIndex,
                                  boolean aAutoAdjustDst,
                                  String aCurrentTimeZone)
        {
            iTimeZoneIndex = aTimeZoneIndex;
            iAutoAdjustDst = aAutoAdjustDst;
            iCurrentTimeZone = aCurrentTimeZone;
        }

        public boolean getAutoAdjustDst()
        {
            return iAutoAdjustDst;
        }

        public String getCurrentTimeZone()
        {
            return iCurrentTimeZone;
        }

        public int getTimeZoneIndex()
        {
            return iTimeZoneIndex;
        }
    }

    /**
     * Result holder for getTimeZone. It has the same int and boolean fields as GetTimeZoneAndRule,
     * without the zone string.
     */
    public class GetTimeZone
    {
        private int iTimeZoneIndex;
        private boolean iAutoAdjustDst;

        public GetTimeZone(int aTimeZoneIndex,
                           boolean aAutoAdjustDst)
        {
            iTimeZoneIndex = aTimeZoneIndex;
            iAutoAdjustDst = aAutoAdjustDst;
        }

        public boolean getAutoAdjustDst()
        {
            return iAutoAdjustDst;
        }

        public int getTimeZoneIndex()
        {
            return iTimeZoneIndex;
        }
    }

    /**
     * Result holder for getFormat. Pass the time format first and the date format second to the
     * constructor.
     */
    public class GetFormat
    {
        private String iCurrentTimeFormat;
        private String iCurrentDateFormat;

        public GetFormat(String aCurrentTimeFormat,
                         String aCurrentDateFormat)
        {
            iCurrentTimeFormat = aCurrentTimeFormat;
            iCurrentDateFormat = aCurrentDateFormat;
        }

        public String getCurrentDateFormat()
        {
            return iCurrentDateFormat;
        }

        public String getCurrentTimeFormat()
        {
            return iCurrentTimeFormat;
        }
    }

}
