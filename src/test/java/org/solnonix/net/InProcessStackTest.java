package org.solnonix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpDeviceListUpnpDeviceType;
import org.solnonix.net.controlpoint.ICpDeviceListListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComSystemProperties1;
import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderXiaomiComPlaylist1;
import org.solnonix.net.device.providers.DvProviderXiaomiComSystemProperties1;

/**
 * The project's proxies reaching the project's providers through the in-process stack: device
 * discovery, actions with their outputs and errors, and evented properties.
 */
public class InProcessStackTest
{
    private static final String UDN = "stack-test-device";

    private DvDevice device;
    private CpDeviceListUpnpDeviceType list;
    private final BlockingQueue<String> listEvents = new LinkedBlockingQueue<String>();
    private final BlockingQueue<CpDevice> found = new LinkedBlockingQueue<CpDevice>();

    /** A playlist service that creates playlists and refuses to delete them. */
    static class Playlists extends DvProviderXiaomiComPlaylist1
    {
        Playlists(DvDevice aDevice)
        {
            super(aDevice);
            enableActionCreate();
            enableActionDelete();
        }

        @Override
        protected Create create(IDvInvocation aInvocation, long aInstanceID, String aTitle, String aEnqueuedURI, String aEnqueuedURIMetaData)
        {
            return new Create(1, aInstanceID + 4, "PL:" + aTitle, 7);
        }

        @Override
        protected void delete(IDvInvocation aInvocation, long aInstanceID, String aObjectID)
        {
            throw new ActionError(714, "No such object " + aObjectID);
        }
    }

    /** A settings service with the evented LastChange. */
    static class Settings extends DvProviderXiaomiComSystemProperties1
    {
        Settings(DvDevice aDevice)
        {
            super(aDevice);
            enablePropertyLastChange();
        }
    }

    @Before
    public void setUp()
    {
        device = new DvDevice(UDN);
        device.setAttribute("Upnp.Domain", "upnp.org");
        device.setAttribute("Upnp.Type", "UmiSystem");
        device.setAttribute("Upnp.Version", "1");
        device.setAttribute("Upnp.FriendlyName", "Kitchen");
        list = new CpDeviceListUpnpDeviceType("upnp.org", "UmiSystem", 1, new ICpDeviceListListener() {
            public void deviceAdded(CpDevice aDevice)
            {
                if (aDevice.getUdn().startsWith(UDN))
                    listEvents.add("added " + aDevice.getAttribute("Upnp.deviceType").getValue()
                            + " " + aDevice.getAttribute("Upnp.FriendlyName").getValue());
                if (UDN.equals(aDevice.getUdn()))
                    found.add(aDevice);
            }

            public void deviceRemoved(CpDevice aDevice)
            {
                if (aDevice.getUdn().startsWith(UDN))
                    listEvents.add("removed " + aDevice.getUdn());
            }
        });
    }

    @After
    public void tearDown()
    {
        list.destroy();
        device.destroy();
    }

    private CpDevice enableAndFind() throws InterruptedException
    {
        device.setEnabled();
        CpDevice cpDevice = found.poll(5, TimeUnit.SECONDS);
        assertTrue("device not found", cpDevice != null);
        return cpDevice;
    }

    /** The list of the system type also reports the renderer embedded in it, as RemoteManager needs. */
    @Test
    public void deviceListFindsAndLosesDevice() throws Exception
    {
        DvDevice renderer = new DvDevice(UDN + "-MR");
        renderer.setAttribute("Upnp.Domain", "upnp.org");
        renderer.setAttribute("Upnp.Type", "MediaRenderer");
        renderer.setAttribute("Upnp.Version", "1");
        renderer.setAttribute("Upnp.FriendlyName", "Kitchen renderer");
        device.addDevice(renderer);

        device.setEnabled();
        assertEquals("added urn:schemas-upnp-org:device:UmiSystem:1 Kitchen", listEvents.poll(5, TimeUnit.SECONDS));
        assertEquals("added urn:schemas-upnp-org:device:MediaRenderer:1 Kitchen renderer", listEvents.poll(5, TimeUnit.SECONDS));
        device.setDisabled();
        assertEquals("removed " + UDN, listEvents.poll(5, TimeUnit.SECONDS));
        assertEquals("removed " + UDN + "-MR", listEvents.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void actionRunsOnProviderAndReturnsOutputs() throws Exception
    {
        new Playlists(device);
        CpProxyXiaomiComPlaylist1 proxy = new CpProxyXiaomiComPlaylist1(enableAndFind());

        CpProxyXiaomiComPlaylist1.Create created = proxy.syncCreate(3, "Jazz", "", "");

        assertEquals("PL:Jazz", created.getAssignedObjectID());
        assertEquals(7, created.getNewLength());
        assertEquals(7, created.getNewUpdateID());
        proxy.dispose();
    }

    @Test
    public void actionErrorComesBackAsProxyError() throws Exception
    {
        new Playlists(device);
        CpProxyXiaomiComPlaylist1 proxy = new CpProxyXiaomiComPlaylist1(enableAndFind());
        try {
            proxy.syncDelete(0, "PL:9");
            fail("no error");
        }
        catch (ProxyError e) {
            assertEquals(714, e.getErrorCode());
            assertEquals("No such object PL:9", e.getMessage());
        }
        proxy.dispose();
    }

    @Test
    public void eventedPropertyReachesSubscribedProxy() throws Exception
    {
        Settings settings = new Settings(device);
        settings.setPropertyLastChange("volume=10");
        final CpProxyXiaomiComSystemProperties1 proxy = new CpProxyXiaomiComSystemProperties1(enableAndFind());
        final BlockingQueue<String> seen = new LinkedBlockingQueue<String>();
        proxy.setPropertyLastChangeChanged(new IPropertyChangeListener() {
            public void notifyChange()
            {
                seen.add(proxy.getPropertyLastChange());
            }
        });
        proxy.subscribe();
        assertEquals("volume=10", seen.poll(5, TimeUnit.SECONDS));

        settings.setPropertyLastChange("volume=20");
        assertEquals("volume=20", seen.poll(5, TimeUnit.SECONDS));
        proxy.dispose();
    }
}
