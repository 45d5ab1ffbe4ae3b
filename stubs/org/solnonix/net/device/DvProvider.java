/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. One service of a DvDevice: the actions it enabled (each run by its
 * listener for a call from a proxy of the same service) and its evented properties (each change is
 * sent to every subscribed proxy).
 */
package org.solnonix.net.device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.LocalNetwork;
import org.solnonix.net.core.Parameter;
import org.solnonix.net.core.Property;
import org.solnonix.net.core.PropertyString;
import org.solnonix.net.core.PropertyUint;

public class DvProvider
{
    protected long iHandle;
    private final DvDevice iDevice;
    private final String iDomain;
    private final String iType;
    private final int iVersion;
    private final Map<String, Action> iActions = new LinkedHashMap<String, Action>();
    private final Map<String, IDvInvocationListener> iListeners = new LinkedHashMap<String, IDvInvocationListener>();
    private final List<Property> iProperties = new ArrayList<Property>();
    private final List<LocalNetwork.Subscriber> iSubscribers = new ArrayList<LocalNetwork.Subscriber>();

    protected DvProvider(DvDevice aDevice, String aDomain, String aType, int aVersion)
    {
        iHandle = LocalNetwork.newHandle();
        iDevice = aDevice;
        iDomain = aDomain;
        iType = aType;
        iVersion = aVersion;
        aDevice.addProvider(serviceKey(aDomain, aType, aVersion), this);
    }

    static String serviceKey(String aDomain, String aType, int aVersion)
    {
        return LocalNetwork.urnDomain(aDomain) + ":" + aType + ":" + aVersion;
    }

    String getServiceType()
    {
        return "urn:" + LocalNetwork.urnDomain(iDomain) + ":service:" + iType + ":" + iVersion;
    }

    String getServiceId()
    {
        return "urn:" + LocalNetwork.urnDomain(iDomain) + ":serviceId:" + iType;
    }

    /** Publishes aAction; calls of it run aListener. */
    protected synchronized void enableAction(Action aAction, IDvInvocationListener aListener)
    {
        iActions.put(aAction.getName(), aAction);
        iListeners.put(aAction.getName(), aListener);
    }

    protected synchronized void addProperty(Property aProperty)
    {
        iProperties.add(aProperty);
    }

    /** Sets the value; if it changed, events it to the subscribers and returns true. */
    protected boolean setPropertyString(PropertyString aProperty, String aValue)
    {
        return setProperty(aProperty, aValue);
    }

    protected boolean setPropertyUint(PropertyUint aProperty, long aValue)
    {
        return setProperty(aProperty, Long.valueOf(aValue));
    }

    private boolean setProperty(Property aProperty, Object aValue)
    {
        if (!aProperty.setObjectValue(aValue))
            return false;
        final Map<String, Object> values = new LinkedHashMap<String, Object>();
        values.put(aProperty.getName(), aProperty.getObjectValue());
        LocalNetwork.runEvent(new Runnable() {
            public void run()
            {
                if (!iDevice.reachable())
                    return;
                for (LocalNetwork.Subscriber s : subscribers())
                    s.propertiesEvented(values, false);
            }
        });
        return true;
    }

    private synchronized List<LocalNetwork.Subscriber> subscribers()
    {
        return new ArrayList<LocalNetwork.Subscriber>(iSubscribers);
    }

    /**
     * Adds a subscriber and sends it the initial event (every property's value), on the
     * eventing thread, so no later change reaches it before the initial event.
     */
    public void subscribe(final LocalNetwork.Subscriber aSubscriber)
    {
        LocalNetwork.runEvent(new Runnable() {
            public void run()
            {
                Map<String, Object> values = new LinkedHashMap<String, Object>();
                synchronized (DvProvider.this) {
                    if (iHandle == 0)
                        return;
                    iSubscribers.add(aSubscriber);
                    for (Property p : iProperties)
                        values.put(p.getName(), p.getObjectValue());
                }
                aSubscriber.propertiesEvented(values, true);
            }
        });
    }

    public synchronized void unsubscribe(LocalNetwork.Subscriber aSubscriber)
    {
        iSubscribers.remove(aSubscriber);
    }

    /**
     * Serves one call of the named action with the given inputs (by name) on the calling thread,
     * and returns the reply. A call of an action not enabled gets error 401 (Invalid Action); a
     * handler that ends without answering gets 501 (Action Failed).
     */
    public DvCall invoke(String aActionName, Map<String, Object> aInputs)
    {
        Action action;
        IDvInvocationListener listener;
        synchronized (this) {
            action = iActions.get(aActionName);
            listener = iListeners.get(aActionName);
        }
        DvCall call;
        if (action == null || iHandle == 0) {
            call = new DvCall(null);
            call.iErrorCode = 401;
            call.iErrorDescription = "Invalid Action";
            call.iReplied = true;
            return call;
        }
        Map<String, Object> inputs = new LinkedHashMap<String, Object>();
        for (int i = 0; i < action.getInputParameterCount(); i++) {
            Parameter p = action.getInputParameter(i);
            if (aInputs.containsKey(p.getName()))
                inputs.put(p.getName(), p.convert(aInputs.get(p.getName())));
        }
        call = new DvCall(inputs);
        long handle = LocalNetwork.newHandle();
        DvCall.sCalls.put(handle, call);
        try {
            listener.actionInvoked(handle);
        }
        finally {
            DvCall.sCalls.remove(handle);
        }
        if (!call.iReplied) {
            call.iOutputs.clear();
            call.iErrorCode = 501;
            call.iErrorDescription = "Action Failed";
        }
        return call;
    }

    /** Detaches the service from its device; proxies then no longer reach it. */
    public void dispose()
    {
        iDevice.removeProvider(serviceKey(iDomain, iType, iVersion), this);
        synchronized (this) {
            iSubscribers.clear();
        }
    }
}
