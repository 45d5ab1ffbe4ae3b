/*
 * Stand-in speaker device (not the real product): the speaker's USB storage and the network
 * shares it can mount, as folders of small WAV files on disk. Each file's title, artist and album
 * are read from its RIFF INFO tags and its duration from its header, so every listing is computed
 * from the files. The length of other media the speaker plays is read from its WAV header too.
 */
package com.music.channel.stub.speaker;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One storage root (the USB disk or one network share) and the audio files under it.
 */
class SpeakerStorage {

    /** Sample rate of the WAV files written here: 8-bit mono, so one byte per sample. */
    static final int SAMPLE_RATE = 2000;

    /** Key used in object ids, e.g. "usb0" or the URL-encoded share name. */
    final String key;
    /** Title shown for the storage container. */
    final String title;
    /** The folder on disk that holds the files. */
    final File root;

    SpeakerStorage(String key, String title, File root) {
        this.key = key;
        this.title = title;
        this.root = root;
    }

    /** One audio file, with its tags. */
    static class Track {
        final File file;
        /** Path of the folder holding the file, relative to the storage root ("" at the top). */
        final String folder;
        final String title;
        final String artist;
        final String album;
        /** Duration in seconds. */
        final int duration;

        Track(File file, String folder, String title, String artist, String album, int duration) {
            this.file = file;
            this.folder = folder;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.duration = duration;
        }

        /** Path relative to the storage root, with '/' separators. */
        String path() {
            return folder.length() == 0 ? file.getName() : folder + "/" + file.getName();
        }
    }

    /** Every audio file under the root, ordered by path. */
    List<Track> tracks() {
        List<Track> out = new ArrayList<Track>();
        scan(root, "", out);
        return out;
    }

    private static void scan(File dir, String rel, List<Track> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, rel.length() == 0 ? f.getName() : rel + "/" + f.getName(), out);
            } else if (f.getName().toLowerCase().endsWith(".wav")) {
                Track t = read(f, rel);
                if (t != null) {
                    out.add(t);
                }
            }
        }
    }

    /** Reads the tags and the duration of one WAV file; null when it is not a WAV file. */
    static Track read(File f, String folder) {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))
                    || !"WAVE".equals(new String(head, 8, 4, StandardCharsets.US_ASCII))) {
                return null;
            }
            String name = f.getName();
            String title = name.substring(0, name.lastIndexOf('.'));
            String artist = null;
            String album = null;
            long byteRate = 0;
            long dataSize = 0;
            byte[] id = new byte[4];
            while (in.getFilePointer() + 8 <= in.length()) {
                in.readFully(id);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                long next = in.getFilePointer() + size + (size & 1);
                String chunk = new String(id, StandardCharsets.US_ASCII);
                if ("fmt ".equals(chunk)) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                } else if ("data".equals(chunk)) {
                    dataSize = size;
                } else if ("LIST".equals(chunk)) {
                    in.readFully(id);
                    long end = in.getFilePointer() - 4 + size;
                    while (in.getFilePointer() + 8 <= end) {
                        in.readFully(id);
                        int len = Integer.reverseBytes(in.readInt());
                        byte[] text = new byte[len];
                        in.readFully(text);
                        if ((len & 1) == 1) {
                            in.skipBytes(1);
                        }
                        int n = 0;
                        while (n < len && text[n] != 0) {
                            n++;
                        }
                        String value = new String(text, 0, n, StandardCharsets.UTF_8);
                        String tag = new String(id, StandardCharsets.US_ASCII);
                        if ("INAM".equals(tag)) {
                            title = value;
                        } else if ("IART".equals(tag)) {
                            artist = value;
                        } else if ("IPRD".equals(tag)) {
                            album = value;
                        }
                    }
                }
                in.seek(next);
            }
            int duration = byteRate > 0 ? (int) (dataSize / byteRate) : 0;
            return new Track(f, folder, title, artist, album, duration);
        } catch (IOException e) {
            return null;
        }
    }

    /** Lengths in seconds already read from media URIs. */
    private static final Map<String, Integer> LENGTHS = new ConcurrentHashMap<String, Integer>();

    /**
     * Length in seconds of the audio at a file or http URI, from its WAV header (fmt byte rate and
     * data size), as a renderer learns it when it plays; 0 when it can't be read or is no WAV.
     */
    static int length(String uri) {
        // A catalogue track ("x-mi://cp/track?...&url=...") plays the media its url parameter names.
        int url = uri == null || !uri.startsWith("x-mi://") ? -1 : uri.indexOf("&url=");
        if (url > 0) {
            try {
                uri = URLDecoder.decode(uri.substring(url + 5).split("&")[0], "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        if (uri == null || !(uri.startsWith("file:") || uri.startsWith("http://"))) {
            return 0;
        }
        Integer known = LENGTHS.get(uri);
        if (known != null) {
            return known;
        }
        try {
            URLConnection c = new URL(uri).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()))) {
                byte[] head = new byte[12];
                in.readFully(head);
                long byteRate = 0;
                int seconds = 0;
                boolean wav = "RIFF".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))
                        && "WAVE".equals(new String(head, 8, 4, StandardCharsets.US_ASCII));
                // Chunk by chunk up to the data chunk, whose size over the byte rate is the length.
                while (wav) {
                    in.readFully(head, 0, 8);
                    long size = uint(head, 4);
                    if ("data".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))) {
                        seconds = byteRate > 0 ? (int) (size / byteRate) : 0;
                        break;
                    }
                    byte[] body = new byte[(int) (size + (size & 1))];
                    in.readFully(body);
                    if ("fmt ".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))) {
                        byteRate = uint(body, 8);
                    }
                }
                LENGTHS.put(uri, seconds);
                return seconds;
            }
        } catch (FileNotFoundException e) {
            LENGTHS.put(uri, 0);
        } catch (IOException e) {
            // not reachable now: asked again next time
        }
        return 0;
    }

    /**
     * Writes a silent WAV file of the given length with INAM, IART and IPRD tags.
     */
    static void writeWav(File f, String title, String artist, String album, int seconds) throws IOException {
        f.getParentFile().mkdirs();
        byte[] info = concat("INFO".getBytes(StandardCharsets.US_ASCII),
                tag("INAM", title), tag("IART", artist), tag("IPRD", album));
        int dataSize = seconds * SAMPLE_RATE;
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
            out.write(le(4 + 8 + 16 + 8 + info.length + 8 + dataSize));
            out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
            out.write(le(16));
            // PCM, mono, rate, byte rate, block align 1, 8 bits
            out.write(new byte[] {1, 0, 1, 0});
            out.write(le(SAMPLE_RATE));
            out.write(le(SAMPLE_RATE));
            out.write(new byte[] {1, 0, 8, 0});
            out.write("LIST".getBytes(StandardCharsets.US_ASCII));
            out.write(le(info.length));
            out.write(info);
            out.write("data".getBytes(StandardCharsets.US_ASCII));
            out.write(le(dataSize));
            byte[] silence = new byte[dataSize];
            Arrays.fill(silence, (byte) 0x80);
            out.write(silence);
        }
    }

    private static byte[] tag(String id, String value) {
        byte[] text = (value + "\0").getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(text, text.length + (text.length & 1));
        return concat(id.getBytes(StandardCharsets.US_ASCII), le(text.length), padded);
    }

    /** The little-endian unsigned 32-bit number at a position. */
    private static long uint(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (long) (b[at + 3] & 0xff) << 24;
    }

    private static byte[] le(int v) {
        return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int i = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, i, p.length);
            i += p.length;
        }
        return out;
    }
}
