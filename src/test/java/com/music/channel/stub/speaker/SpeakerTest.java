package com.music.channel.stub.speaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpDeviceListUpnpDeviceType;
import org.solnonix.net.controlpoint.ICpDeviceListListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgAVTransport1;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgContentDirectory1;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgRenderingControl1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComAlarmClock1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComNetworkShare1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComSystemProperties1;

/**
 * The stand-in speaker answered through the project's own proxies, found as the app finds it:
 * each service gives back what was sent to it before.
 */
public class SpeakerTest {

    private static final String TWO_TRACKS = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
            + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
            + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>First</dc:title>"
            + "<upnp:class>object.item.audioItem.musicTrack</upnp:class>"
            + "<res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"0:03:00\">http://127.0.0.1/1.mp3</res></item>"
            + "<item id=\"2\" parentID=\"0\" restricted=\"1\"><dc:title>Second</dc:title>"
            + "<upnp:class>object.item.audioItem.musicTrack</upnp:class>"
            + "<res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"0:04:00\">http://127.0.0.1/2.mp3</res></item>"
            + "</DIDL-Lite>";

    private Speaker speaker;
    private CpDevice root;
    private CpDevice renderer;
    private CpDevice server;

    @Before
    public void startSpeaker() throws Exception {
        speaker = Speaker.start("Test speaker");
        final String udn = speaker.getUdn();
        final Map<String, CpDevice> found = new ConcurrentHashMap<String, CpDevice>();
        final CountDownLatch all = new CountDownLatch(3);
        CpDeviceListUpnpDeviceType list = new CpDeviceListUpnpDeviceType("upnp.org", "UmiSystem", 1,
                new ICpDeviceListListener() {
                    @Override
                    public void deviceAdded(CpDevice device) {
                        if (device.getUdn().startsWith(udn)) {
                            found.put(device.getUdn(), device);
                            all.countDown();
                        }
                    }

                    @Override
                    public void deviceRemoved(CpDevice device) {
                    }
                });
        assertTrue(all.await(5, TimeUnit.SECONDS));
        list.destroy();
        root = found.get(udn);
        renderer = found.get(udn + "-MR");
        server = found.get(udn + "-MS");
    }

    @After
    public void stopSpeaker() {
        speaker.stop();
    }

    private List<Container> browseContainers(String id) throws Exception {
        CpProxyUpnpOrgContentDirectory1 cds = new CpProxyUpnpOrgContentDirectory1(server);
        DIDLContent content = new DIDLParser().parse(cds.syncBrowse(id, "BrowseDirectChildren", "*", 0, 0, "").getResult());
        return content.getContainers();
    }

    @Test
    public void twoPlaylistsCreatedAreListedWithTheirTracks() throws Exception {
        CpProxyXiaomiComPlaylist1 playlists = new CpProxyXiaomiComPlaylist1(renderer);
        String morning = playlists.syncCreate(0, "Morning", "", "").getAssignedObjectID();
        playlists.syncCreate(0, "Evening", "", "");
        CpProxyXiaomiComPlaylist1.AddURI added = playlists.syncAddURI(0, morning, 0, "", TWO_TRACKS, -1);
        assertEquals(2, added.getNumTracksAdded());

        List<Container> listed = browseContainers("PL:");
        assertEquals(2, listed.size());
        assertEquals("Morning", listed.get(0).getTitle());
        assertEquals("Evening", listed.get(1).getTitle());
        CpProxyUpnpOrgContentDirectory1 cds = new CpProxyUpnpOrgContentDirectory1(server);
        CpProxyUpnpOrgContentDirectory1.Browse page = cds.syncBrowse(morning, "BrowseDirectChildren", "*", 1, 5, "");
        assertEquals(1, page.getNumberReturned());
        assertEquals(2, page.getTotalMatches());
        assertEquals("Second", new DIDLParser().parse(page.getResult()).getItems().get(0).getTitle());
    }

    @Test
    public void volumeSetIsReadBack() throws Exception {
        CpProxyUpnpOrgRenderingControl1 rendering = new CpProxyUpnpOrgRenderingControl1(renderer);
        rendering.syncSetVolume(0, "Master", 63);
        assertEquals(63, rendering.syncGetVolume(0, "Master"));
        try {
            rendering.syncSetVolume(0, "Master", 101);
            fail("a volume over 100 is refused");
        } catch (ProxyError e) {
            assertEquals(63, rendering.syncGetVolume(0, "Master"));
        }
    }

    @Test
    public void alarmCreatedIsListedUntilDestroyed() throws Exception {
        CpProxyXiaomiComAlarmClock1 clock = new CpProxyXiaomiComAlarmClock1(root);
        long id = clock.syncCreateAlarm("07:30:00", "00:10:00", 62, true, "x-mi://sys/alarm?id=1", "", "NORMAL", 30);
        String list = clock.syncListAlarms().getCurrentAlarmList();
        assertTrue(list, list.contains("ID=\"" + id + "\" StartTime=\"07:30:00\""));
        clock.syncDestroyAlarm(id);
        assertEquals("<AlarmList></AlarmList>", clock.syncListAlarms().getCurrentAlarmList());
    }

    @Test
    public void systemPropertySetIsReadBackAndEvented() throws Exception {
        final CpProxyXiaomiComSystemProperties1 properties = new CpProxyXiaomiComSystemProperties1(root);
        final CountDownLatch evented = new CountDownLatch(1);
        properties.setPropertyChanged(new IPropertyChangeListener() {
            @Override
            public void notifyChange() {
                if (properties.getPropertyLastChange().contains("Name=\"DeviceName\" Value=\"Kitchen\"")) {
                    evented.countDown();
                }
            }
        });
        properties.subscribe();
        properties.syncSetString("DeviceName", "Kitchen");
        assertEquals("Kitchen", properties.syncGetString("DeviceName"));
        assertTrue(evented.await(5, TimeUnit.SECONDS));
        properties.syncSetString("delay_stop", "1800");
        assertTrue(properties.syncGetString("delay_stop").startsWith("1800,"));
    }

    @Test
    public void transportPlaysTheTrackAskedForAndMovesOn() throws Exception {
        CpProxyXiaomiComPlaylist1 playlists = new CpProxyXiaomiComPlaylist1(renderer);
        String id = playlists.syncCreate(0, "Mix", "", TWO_TRACKS).getAssignedObjectID();
        CpProxyUpnpOrgAVTransport1 avt = new CpProxyUpnpOrgAVTransport1(renderer);
        avt.syncSetAVTransportURI(0, "x-mi://sys/playlist?id=" + id.substring(3) + "#tracknr=2,play", "");
        assertEquals("PLAYING", avt.syncGetTransportInfo(0).getCurrentTransportState());
        avt.syncSeek(0, "ABS_TIME", "0:01:10");
        CpProxyUpnpOrgAVTransport1.GetPositionInfo position = avt.syncGetPositionInfo(0);
        assertEquals(2, position.getTrack());
        assertEquals("http://127.0.0.1/2.mp3", position.getTrackURI());
        assertTrue(position.getRelTime().compareTo("0:01:10") >= 0);
        avt.syncNext(0);
        assertEquals("http://127.0.0.1/1.mp3", avt.syncGetPositionInfo(0).getTrackURI());
        avt.syncPause(0);
        assertEquals("PAUSED_PLAYBACK", avt.syncGetTransportInfo(0).getCurrentTransportState());
    }

    @Test
    public void storageIsListedFromItsFiles() throws Exception {
        List<Container> albums = browseContainers("A:/ALBUM|usb0");
        assertEquals(3, albums.size());
        assertEquals("Highway", albums.get(1).getTitle());
        assertEquals(Integer.valueOf(2), albums.get(1).getChildCount());
        CpProxyUpnpOrgContentDirectory1 cds = new CpProxyUpnpOrgContentDirectory1(server);
        DIDLContent tracks = new DIDLParser().parse(
                cds.syncBrowse(albums.get(1).getId(), "BrowseDirectChildren", "*", 0, 0, "").getResult());
        assertEquals("Last Exit", tracks.getItems().get(0).getTitle());
        assertEquals("0:00:35", tracks.getItems().get(0).getFirstResource().getDuration());
    }

    @Test
    public void networkShareAddedIsBrowsed() throws Exception {
        CpProxyXiaomiComNetworkShare1 shares = new CpProxyXiaomiComNetworkShare1(root);
        String host = "%2F%2FNAS%2Fmusic";
        assertTrue(shares.syncFind().contains("\"host\":\"" + host + "\""));
        assertTrue(shares.syncAdd(host, "guest", ""));
        List<Container> mounted = browseContainers("S:");
        assertEquals(1, mounted.size());
        assertEquals("S:|" + host, mounted.get(0).getId());
        shares.syncRemove(host);
        assertEquals(0, browseContainers("S:").size());
    }
}
