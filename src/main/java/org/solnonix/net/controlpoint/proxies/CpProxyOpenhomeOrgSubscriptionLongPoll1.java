/*
 * Drives a device's SubscriptionLongPoll service (version 1) through the control-point stack.
 * Subscribe sends a client id, a Udn, a service name and a requested duration, and gets back a Sid
 * and a Duration. Renew sends a Sid and a requested duration and gets a Duration; Unsubscribe
 * sends only a Sid; GetPropertyUpdates sends a client id and gets one string. The constructor
 * declares each action's parameters in order, the begin methods add arguments by those same
 * indexes, and the end methods read outputs by index or throw a ProxyError. The sync methods wrap
 * begin with a per-action helper, and Subscribe bundles that action's two outputs.
 */
package org.solnonix.net.controlpoint.proxies;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.ArgumentString;
import org.solnonix.net.controlpoint.ArgumentUint;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.Invocation;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.core.Action;
import org.solnonix.net.core.ParameterString;
import org.solnonix.net.core.ParameterUint;

/**
 * Proxy for version 1 of the "SubscriptionLongPoll" service of domain "openhome-org".
 */
public class CpProxyOpenhomeOrgSubscriptionLongPoll1 extends CpProxy implements ICpProxyOpenhomeOrgSubscriptionLongPoll1
{
    private Action iActionSubscribe;
    private Action iActionUnsubscribe;
    private Action iActionRenew;
    private Action iActionGetPropertyUpdates;

    public CpProxyOpenhomeOrgSubscriptionLongPoll1(CpDevice aDevice)
    {
        super("openhome-org", "SubscriptionLongPoll", 1, aDevice);
        // One empty list is shared as the argument of every string parameter of all four actions;
        // nothing here adds values to it.
        LinkedList<String> allowedValues = new LinkedList<String>();

        iActionSubscribe = new Action("Subscribe");
        // Inputs are indexed in the order they are added here: ClientId 0, Udn 1, Service 2,
        // RequestedDuration 3. beginSubscribe fetches them by these indexes, so inserting a
        // parameter here shifts every later index and the cast that goes with it.
        iActionSubscribe.addInputParameter(new ParameterString("ClientId", allowedValues));
        iActionSubscribe.addInputParameter(new ParameterString("Udn", allowedValues));
        iActionSubscribe.addInputParameter(new ParameterString("Service", allowedValues));
        // RequestedDuration and Duration are unsigned parameters, and the begin, end and sync
        // methods carry them as long.
        iActionSubscribe.addInputParameter(new ParameterUint("RequestedDuration"));
        iActionSubscribe.addOutputParameter(new ParameterString("Sid", allowedValues));
        // Subscribe declares two outputs, which endSubscribe reads by index: 0 is the Sid string
        // and 1 is the Duration.
        iActionSubscribe.addOutputParameter(new ParameterUint("Duration"));

        iActionUnsubscribe = new Action("Unsubscribe");
        // Unsubscribe has an input but no output, so beginUnsubscribe keeps no outIndex and
        // endUnsubscribe only checks for an error.
        iActionUnsubscribe.addInputParameter(new ParameterString("Sid", allowedValues));

        iActionRenew = new Action("Renew");
        iActionRenew.addInputParameter(new ParameterString("Sid", allowedValues));
        iActionRenew.addInputParameter(new ParameterUint("RequestedDuration"));
        iActionRenew.addOutputParameter(new ParameterUint("Duration"));

        iActionGetPropertyUpdates = new Action("GetPropertyUpdates");
        iActionGetPropertyUpdates.addInputParameter(new ParameterString("ClientId", allowedValues));
        iActionGetPropertyUpdates.addOutputParameter(new ParameterString("Updates", allowedValues));
    }

    public void beginSubscribe(String aClientId, String aUdn, String aService, long aRequestedDuration, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionSubscribe, aCallback);
        // Inputs and outputs are separate lists, so each has its own counter starting at 0.
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionSubscribe.getInputParameter(inIndex++), aClientId));
        invocation.addInput(new ArgumentString((ParameterString)iActionSubscribe.getInputParameter(inIndex++), aUdn));
        invocation.addInput(new ArgumentString((ParameterString)iActionSubscribe.getInputParameter(inIndex++), aService));
        // inIndex is 3 here after the three string inputs. The ParameterUint cast matches only
        // because RequestedDuration was declared fourth.
        invocation.addInput(new ArgumentUint((ParameterUint)iActionSubscribe.getInputParameter(inIndex++), aRequestedDuration));
        invocation.addOutput(new ArgumentString((ParameterString)iActionSubscribe.getOutputParameter(outIndex++)));
        // The outputs are added in declared order, Sid at 0 and then Duration at 1, which are the
        // indexes endSubscribe later reads.
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionSubscribe.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginUnsubscribe(String aSid, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionUnsubscribe, aCallback);
        int inIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionUnsubscribe.getInputParameter(inIndex++), aSid));
        iService.invokeAction(invocation);
    }

    public void beginRenew(String aSid, long aRequestedDuration, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionRenew, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionRenew.getInputParameter(inIndex++), aSid));
        invocation.addInput(new ArgumentUint((ParameterUint)iActionRenew.getInputParameter(inIndex++), aRequestedDuration));
        invocation.addOutput(new ArgumentUint((ParameterUint)iActionRenew.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public void beginGetPropertyUpdates(String aClientId, ICpProxyListener aCallback)
    {
        Invocation invocation = iService.getInvocation(iActionGetPropertyUpdates, aCallback);
        int inIndex = 0;
        int outIndex = 0;
        invocation.addInput(new ArgumentString((ParameterString)iActionGetPropertyUpdates.getInputParameter(inIndex++), aClientId));
        invocation.addOutput(new ArgumentString((ParameterString)iActionGetPropertyUpdates.getOutputParameter(outIndex++)));
        iService.invokeAction(invocation);
    }

    public Subscribe endSubscribe(long aAsyncHandle)
    {
        // A failed call throws its ProxyError here, before either output is read from the handle.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String sid = Invocation.getOutputString(aAsyncHandle, outIndex++);
        // outIndex is 1 here, after the Sid was read at 0.
        long duration = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return new Subscribe(sid, duration);
    }

    public void endUnsubscribe(long aAsyncHandle)
    {
        // With no outputs to read, a call without an error simply returns.
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
    }

    public long endRenew(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        long duration = Invocation.getOutputUint(aAsyncHandle, outIndex++);
        return duration;
    }

    public String endGetPropertyUpdates(long aAsyncHandle)
    {
        ProxyError error = Invocation.error(aAsyncHandle);
        if (error != null)
            throw error;
        int outIndex = 0;
        String updates = Invocation.getOutputString(aAsyncHandle, outIndex++);
        return updates;
    }

    public Subscribe syncSubscribe(String aClientId, String aUdn, String aService, long aRequestedDuration)
    {
        // The helper's listener goes to beginSubscribe, then the method waits and lets the helper
        // report any error. Only after that is a new Subscribe built from the helper's Sid and
        // Duration, the same shape endSubscribe returns.
        SyncSubscribeOpenhomeOrgSubscriptionLongPoll1 sync = new SyncSubscribeOpenhomeOrgSubscriptionLongPoll1(this);
        beginSubscribe(aClientId, aUdn, aService, aRequestedDuration, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return new Subscribe(sync.getSid(), sync.getDuration());
    }

    public void syncUnsubscribe(String aSid)
    {
        SyncUnsubscribeOpenhomeOrgSubscriptionLongPoll1 sync = new SyncUnsubscribeOpenhomeOrgSubscriptionLongPoll1(this);
        beginUnsubscribe(aSid, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
    }

    public long syncRenew(String aSid, long aRequestedDuration)
    {
        SyncRenewOpenhomeOrgSubscriptionLongPoll1 sync = new SyncRenewOpenhomeOrgSubscriptionLongPoll1(this);
        beginRenew(aSid, aRequestedDuration, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getDuration();
    }

    public String syncGetPropertyUpdates(String aClientId)
    {
        SyncGetPropertyUpdatesOpenhomeOrgSubscriptionLongPoll1 sync = new SyncGetPropertyUpdatesOpenhomeOrgSubscriptionLongPoll1(this);
        beginGetPropertyUpdates(aClientId, sync.getListener());
        sync.waitToComplete();
        sync.reportError();
        return sync.getUpdates();
    }

    /**
     * Dispose of the proxy together with its actions.
     */
    public void dispose()
    {
        // Because iHandle is zeroed under the same lock that is checked first, a repeated or
        // concurrent dispose returns early. This way disposeProxy and the four destroy calls run
        // at most once.
        synchronized (this) {
            if (iHandle == 0)
                return;
            disposeProxy();
            iHandle = 0;
            iActionSubscribe.destroy();
            iActionUnsubscribe.destroy();
            iActionRenew.destroy();
            iActionGetPropertyUpdates.destroy();
        }
    }

    /**
     * The outputs of Subscribe.
     */
    public class Subscribe
    {
        /**
         * Subscribe is an inner, not static, class. Each instance therefore keeps a reference to
         * the proxy that made it, and code outside this class needs a proxy instance to create
         * one.
         */
        private String iSid;
        private long iDuration;

        public Subscribe(String aSid, long aDuration)
        {
            iSid = aSid;
            iDuration = aDuration;
        }

        public String getSid()
        {
            return iSid;
        }

        public long getDuration()
        {
            return iDuration;
        }
    }
}
