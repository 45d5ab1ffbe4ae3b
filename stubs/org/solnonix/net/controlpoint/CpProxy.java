/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The base of the generated proxies: the service (domain, type, version) on
 * one device that actions are sent to, and the evented properties a subscription keeps up to date.
 * After subscribe, the initial event brings every property's value, then each change a provider
 * makes arrives; each event updates the properties, runs the listeners of those that changed, then
 * the property-changed listener.
 */
package org.solnonix.net.controlpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.solnonix.net.core.LocalNetwork;
import org.solnonix.net.core.Property;
import org.solnonix.net.core.PropertyError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.DvProvider;

public class CpProxy implements LocalNetwork.Subscriber
{
    protected CpService iService;
    protected long iHandle;
    private final String iDomain;
    private final String iType;
    private final int iVersion;
    private final CpDevice iDevice;
    private final List<Property> iProperties = new ArrayList<Property>();
    private final ReentrantReadWriteLock iPropertyLock = new ReentrantReadWriteLock();
    private IPropertyChangeListener iPropertyChanged;
    private DvProvider iSubscribedTo;
    private volatile boolean iSubscribed;

    protected CpProxy(String aDomain, String aType, int aVersion, CpDevice aDevice)
    {
        iDomain = aDomain;
        iType = aType;
        iVersion = aVersion;
        iDevice = aDevice;
        iHandle = LocalNetwork.newHandle();
        iService = new CpService(this);
    }

    /** The provider of this service on the device, or null while the device is not reachable. */
    DvProvider provider()
    {
        DvDevice device = iDevice.dvDevice();
        if (!device.reachable())
            return null;
        return device.getProvider(iDomain, iType, iVersion);
    }

    /** Subscribes to the service's evented properties. */
    public void subscribe()
    {
        DvProvider provider;
        synchronized (this) {
            if (iSubscribedTo != null)
                return;
            provider = provider();
            iSubscribedTo = provider;
        }
        if (provider != null)
            provider.subscribe(this);
    }

    public void unsubscribe()
    {
        DvProvider provider;
        synchronized (this) {
            provider = iSubscribedTo;
            iSubscribedTo = null;
            iSubscribed = false;
        }
        if (provider != null)
            provider.unsubscribe(this);
    }

    /** Sets the listener run after every event. */
    public synchronized void setPropertyChanged(IPropertyChangeListener aListener)
    {
        iPropertyChanged = aListener;
    }

    protected void addProperty(Property aProperty)
    {
        iProperties.add(aProperty);
    }

    /** Takes the read lock of the properties; they can only be read once the initial event came. */
    protected void propertyReadLock()
    {
        if (!iSubscribed)
            throw new PropertyError("Not subscribed");
        iPropertyLock.readLock().lock();
    }

    protected void propertyReadUnlock()
    {
        iPropertyLock.readLock().unlock();
    }

    /** Runs a property's listener while subscribed. */
    protected void reportEvent(IPropertyChangeListener aListener)
    {
        if (aListener != null && iSubscribed)
            aListener.notifyChange();
    }

    /** Ends the subscription and detaches the listeners. */
    protected void disposeProxy()
    {
        unsubscribe();
        synchronized (this) {
            iPropertyChanged = null;
        }
    }

    public void propertiesEvented(Map<String, Object> aValues, boolean aInitial)
    {
        List<Property> changed = new ArrayList<Property>();
        IPropertyChangeListener propertyChanged;
        synchronized (this) {
            if (iSubscribedTo == null)
                return;
            propertyChanged = iPropertyChanged;
        }
        iPropertyLock.writeLock().lock();
        try {
            for (Property p : iProperties) {
                if (aValues.containsKey(p.getName()) && p.setObjectValue(aValues.get(p.getName())))
                    changed.add(p);
            }
            if (aInitial)
                iSubscribed = true;
        }
        finally {
            iPropertyLock.writeLock().unlock();
        }
        for (Property p : changed)
            p.notifyChanged();
        if (propertyChanged != null && (aInitial || !changed.isEmpty()))
            propertyChanged.notifyChange();
    }
}
