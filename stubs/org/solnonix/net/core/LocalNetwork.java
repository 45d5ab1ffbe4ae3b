/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The "network" of this replacement: the devices enabled in this process,
 * the device lists watching for them, and the two kinds of stack threads (action calls, which may
 * run side by side, and one thread that delivers events and device-list callbacks in order, as the
 * stack's eventing thread does).
 */
package org.solnonix.net.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import org.solnonix.net.device.DvDevice;

public final class LocalNetwork
{
    /** A device list: told of each enabled device and of each one that goes away. */
    public interface DeviceWatcher
    {
        void deviceEnabled(DvDevice aDevice);
        void deviceDisabled(DvDevice aDevice);
    }

    /** A subscribed proxy: receives evented property values by name. */
    public interface Subscriber
    {
        void propertiesEvented(Map<String, Object> aValues, boolean aInitial);
    }

    private static final List<DvDevice> sDevices = new ArrayList<DvDevice>();
    private static final List<DeviceWatcher> sWatchers = new ArrayList<DeviceWatcher>();
    private static final AtomicLong sNextHandle = new AtomicLong(1);

    private static final ExecutorService sActions = Executors.newCachedThreadPool(new StackThreads("upnp-action"));
    private static final ExecutorService sEvents = Executors.newSingleThreadExecutor(new StackThreads("upnp-event"));

    private LocalNetwork()
    {
    }

    /** A new non-zero handle (for proxies, providers, invocations). */
    public static long newHandle()
    {
        return sNextHandle.getAndIncrement();
    }

    /** Runs an action call on a stack thread. */
    public static void runAction(Runnable aTask)
    {
        sActions.execute(aTask);
    }

    /** Queues an event or device-list callback on the eventing thread. */
    public static void runEvent(Runnable aTask)
    {
        sEvents.execute(aTask);
    }

    /** Announces an enabled (root) device to every device list (again, if it is there). */
    public static void announce(final DvDevice aDevice)
    {
        synchronized (sDevices) {
            if (!sDevices.contains(aDevice))
                sDevices.add(aDevice);
        }
        for (final DeviceWatcher w : watchers()) {
            runEvent(new Runnable() {
                public void run() { w.deviceEnabled(aDevice); }
            });
        }
    }

    /** Withdraws a device that was disabled or destroyed. */
    public static void withdraw(final DvDevice aDevice)
    {
        synchronized (sDevices) {
            if (!sDevices.remove(aDevice))
                return;
        }
        for (final DeviceWatcher w : watchers()) {
            runEvent(new Runnable() {
                public void run() { w.deviceDisabled(aDevice); }
            });
        }
    }

    /** The devices enabled now. */
    public static List<DvDevice> devices()
    {
        synchronized (sDevices) {
            return new ArrayList<DvDevice>(sDevices);
        }
    }

    public static void addWatcher(DeviceWatcher aWatcher)
    {
        synchronized (sWatchers) {
            sWatchers.add(aWatcher);
        }
    }

    public static void removeWatcher(DeviceWatcher aWatcher)
    {
        synchronized (sWatchers) {
            sWatchers.remove(aWatcher);
        }
    }

    private static List<DeviceWatcher> watchers()
    {
        synchronized (sWatchers) {
            return new ArrayList<DeviceWatcher>(sWatchers);
        }
    }

    /**
     * The domain as it appears in a UPnP type URN: "upnp.org" is "schemas-upnp-org", other
     * domains have their dots turned into dashes ("xiaomi.com" is "xiaomi-com"). Proxies and
     * providers may name the domain either way.
     */
    public static String urnDomain(String aDomain)
    {
        if ("upnp.org".equals(aDomain) || "upnp-org".equals(aDomain))
            return "schemas-upnp-org";
        return aDomain.replace('.', '-');
    }

    /** Daemon threads, so the stack never keeps the process alive. */
    private static class StackThreads implements ThreadFactory
    {
        private final String iName;
        private final AtomicLong iCount = new AtomicLong();

        StackThreads(String aName)
        {
            iName = aName;
        }

        public Thread newThread(Runnable aTask)
        {
            Thread t = new Thread(aTask, iName + "-" + iCount.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    }
}
