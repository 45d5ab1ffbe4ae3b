/*
 * Stand-in speaker device (not the real product): a plain stand-in that lets the app's code run
 * every job against a speaker when none is at hand. It is published in this process through the
 * in-process UPnP stack replacement (org.solnonix.net), so RemoteManager finds it as it finds a
 * real one: a root UmiSystem device (SystemProperties, AlarmClock, NetworkShare) with an embedded
 * MediaRenderer "-MR" (Playlist, AVTransport, RenderingControl) and MediaServer "-MS"
 * (ContentDirectory). Its state is kept in memory; its USB storage and network shares are
 * folders of small audio files made in a temporary folder at start.
 */
package com.music.channel.stub.speaker;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.solnonix.net.device.DvDevice;

public class Speaker {

    private static final Map<String, Speaker> RUNNING = new HashMap<String, Speaker>();

    final File folder;
    final SpeakerStorage usb;
    final SpeakerStore store;
    final SpeakerTransport transport;
    final DvDevice device;
    final DvDevice renderer;
    final DvDevice server;
    final SystemPropertiesProvider systemProperties;
    final AlarmClockProvider alarmClock;
    final NetworkShareProvider networkShare;
    final PlaylistProvider playlist;
    final AVTransportProvider avTransport;
    final RenderingControlProvider renderingControl;
    final ContentDirectoryProvider contentDirectory;
    private final ScheduledExecutorService clock;

    /**
     * Starts the stand-in speaker of this name (its UDN is made from the name), or returns the
     * one already running under it, answering again if it was stopped. Call before the app
     * searches.
     */
    public static Speaker start(String name) {
        return start(name, true);
    }

    /**
     * Starts a new stand-in speaker of this name that is on no network yet: it is found only
     * after receiveNetwork, as a speaker set up with the app's Wi-Fi setup.
     */
    public static Speaker startNew(String name) {
        return start(name, false);
    }

    private static Speaker start(String name, boolean onNetwork) {
        synchronized (RUNNING) {
            Speaker s = RUNNING.get(name);
            if (s == null) {
                try {
                    s = new Speaker(name, onNetwork);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot make the speaker's storage", e);
                }
                RUNNING.put(name, s);
            }
            s.device.setAnswering(true);
            return s;
        }
    }

    private Speaker(String name, boolean onNetwork) throws IOException {
        folder = Files.createTempDirectory("speaker-stand-in").toFile();
        usb = new SpeakerStorage("usb0", "USB", new File(folder, "usb"));
        SpeakerStorage.writeWav(new File(usb.root, "Morning Light.wav"), "Morning Light", "Ann Lee", "Day Songs", 31);
        SpeakerStorage.writeWav(new File(usb.root, "Jazz/Blue Hour.wav"), "Blue Hour", "Ann Lee", "Night Songs", 42);
        SpeakerStorage.writeWav(new File(usb.root, "Jazz/Slow Walk.wav"), "Slow Walk", "Ann Lee", "Night Songs", 37);
        SpeakerStorage.writeWav(new File(usb.root, "Rock/Open Road.wav"), "Open Road", "Max Stone", "Highway", 28);
        SpeakerStorage.writeWav(new File(usb.root, "Rock/Last Exit.wav"), "Last Exit", "Max Stone", "Highway", 35);
        File share = new File(folder, "shares/NAS/music");
        SpeakerStorage.writeWav(new File(share, "Rain.wav"), "Rain", "Kai Moor", "Weather", 26);
        SpeakerStorage.writeWav(new File(share, "Snow.wav"), "Snow", "Kai Moor", "Weather", 33);
        List<SpeakerStorage> shares = new ArrayList<SpeakerStorage>();
        File[] hosts = new File(folder, "shares").listFiles();
        if (hosts != null) {
            for (File host : hosts) {
                File[] dirs = host.listFiles();
                for (File dir : dirs == null ? new File[0] : dirs) {
                    String key = java.net.URLEncoder.encode("//" + host.getName() + "/" + dir.getName(), "UTF-8");
                    shares.add(new SpeakerStorage(key, host.getName(), dir));
                }
            }
        }
        store = new SpeakerStore(usb, shares);
        transport = new SpeakerTransport(store);

        String udn = "speaker-" + UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        device = new DvDevice(udn);
        device.setAttribute("Upnp.Domain", "upnp.org");
        device.setAttribute("Upnp.Type", "UmiSystem");
        device.setAttribute("Upnp.Version", "1");
        device.setAttribute("Upnp.FriendlyName", name);
        device.setAttribute("Upnp.Location", "http://127.0.0.1:49152/" + udn + "/description.xml");
        device.setAttribute("Upnp.Manufacturer", "Stand-in");
        device.setAttribute("Upnp.ModelName", "Speaker");
        device.setAttribute("Upnp.mac", "02:00:00:00:00:01");
        device.setAttribute("Upnp.wk", "00");
        device.setAttribute("Upnp.wol", "0");
        device.setAttribute("Upnp.feature", "0x0");
        renderer = embedded(udn + "-MR", "MediaRenderer", name);
        server = embedded(udn + "-MS", "MediaServer", name);

        systemProperties = new SystemPropertiesProvider(device, this, name);
        alarmClock = new AlarmClockProvider(device);
        networkShare = new NetworkShareProvider(device, store);
        playlist = new PlaylistProvider(renderer, store);
        avTransport = new AVTransportProvider(renderer, transport);
        renderingControl = new RenderingControlProvider(renderer);
        contentDirectory = new ContentDirectoryProvider(server, store);
        store.setListener(new SpeakerStore.Listener() {
            @Override
            public void contentChanged(long systemUpdateId, String containerUpdateIds) {
                contentDirectory.contentChanged(systemUpdateId, containerUpdateIds);
                transport.contentChanged(containerUpdateIds);
            }
        });

        clock = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "speaker-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        clock.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                try {
                    transport.tick();
                    systemProperties.tick();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
        if (onNetwork) {
            device.setEnabled();
        }
    }

    /**
     * A Wi-Fi network reaches the speakers (Cooee): each one on no network yet joins it, becomes
     * findable, and answers the app with its UDN on port 9001 of this machine until the app echoes
     * it back (or 30 s pass). A network without a name is no network.
     */
    public static void receiveNetwork(String ssid, String password) {
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        synchronized (RUNNING) {
            for (final Speaker s : RUNNING.values()) {
                if (!s.device.enabled()) {
                    s.device.setEnabled();
                    Thread answer = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            s.answerApp();
                        }
                    }, "speaker-stand-in-answer");
                    answer.setDaemon(true);
                    answer.start();
                }
            }
        }
    }

    private void answerApp() {
        byte[] udn = getUdn().getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(500);
            DatagramPacket echo = new DatagramPacket(new byte[256], 256);
            for (int i = 0; i < 60; i++) {
                socket.send(new DatagramPacket(udn, udn.length, InetAddress.getLoopbackAddress(), 9001));
                try {
                    socket.receive(echo);
                    return;
                } catch (SocketTimeoutException e) {
                    // not heard yet: send again
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private DvDevice embedded(String udn, String type, String name) {
        DvDevice d = new DvDevice(udn);
        d.setAttribute("Upnp.Domain", "upnp.org");
        d.setAttribute("Upnp.Type", type);
        d.setAttribute("Upnp.Version", "1");
        d.setAttribute("Upnp.FriendlyName", name);
        d.setAttribute("Upnp.Location", "http://127.0.0.1:49152/" + udn + "/description.xml");
        device.addDevice(d);
        return d;
    }

    /** Copies a song of 30 seconds onto the USB storage, at path in it, as a user puts one there. */
    public void addUsbSong(String path, String title, String artist, String album) throws IOException {
        SpeakerStorage.writeWav(new File(usb.root, path), title, artist, album, 30);
    }

    /** The root device's UDN, the one the app connects to. */
    public String getUdn() {
        return device.getUdn();
    }

    /** Withdraws every running speaker: a start with no speaker on the network. */
    public static void stopAll() {
        List<Speaker> all;
        synchronized (RUNNING) {
            all = new ArrayList<Speaker>(RUNNING.values());
        }
        for (Speaker s : all) {
            s.withdraw();
        }
    }

    /**
     * The speaker loses its power: it stays listed (it sends no byebye) but answers nothing, so
     * calls to it time out, until it is started again under its name.
     */
    public void stop() {
        device.setAnswering(false);
    }

    /** Withdraws the speaker from the network and drops its files. */
    public void withdraw() {
        synchronized (RUNNING) {
            RUNNING.values().remove(this);
        }
        clock.shutdownNow();
        device.setDisabled();
        delete(folder);
    }

    private static void delete(File f) {
        File[] kids = f.listFiles();
        if (kids != null) {
            for (File k : kids) {
                delete(k);
            }
        }
        f.delete();
    }

    /** A new name is also the name the devices announce. */
    void rename(String name) {
        device.setAttribute("Upnp.FriendlyName", name);
        renderer.setAttribute("Upnp.FriendlyName", name);
        server.setAttribute("Upnp.FriendlyName", name);
    }

    /** Forgets playlists, queues, mounted shares, alarms and settings. */
    void factoryReset() {
        transport.stop();
        store.clear();
        alarmClock.clear();
        renderingControl.setVolume(RenderingControlProvider.DEFAULT_VOLUME);
        systemProperties.reset();
    }
}
