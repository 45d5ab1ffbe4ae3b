/*
 * Stand-in for the web services the app calls by host name: the music catalogues
 * (MusicServices, with the web API behind the com.xiami.sdk stand-in), the radio catalogues
 * (RadioServices), the app upgrade and preloaded-channel servers (UpgradeServices), and the
 * covers, lyrics and audio their answers point at. One local HTTP server on port 80 of
 * 127.0.0.1 that answers from web-data.json and the request; the host names resolve to
 * 127.0.0.1 through the hosts file beside it, given to the JVM as
 * -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts, so the code keeps its URLs.
 */
package com.music.channel.stub.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class WebServer implements HttpHandler {
    /** The data file, relative to the project directory (the working directory of the start and the tests). */
    public static final String DATA_FILE = "stubs/com/music/channel/stub/web/web-data.json";
    public static final int PORT = 80;
    // What /stand-in answers, to tell this server from another one on the port.
    private static final String STAND_IN = "web stand-in";

    private static WebServer running;

    final WebData data;
    private final HttpServer server;
    private final MusicServices music;
    private final RadioServices radio;
    private final UpgradeServices upgrade;

    private WebServer(WebData data, int port) throws IOException {
        this.data = data;
        this.music = new MusicServices(data);
        this.radio = new RadioServices(data);
        this.upgrade = new UpgradeServices(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1:80 unless it already answers there (started by this
     * process, or by another one on this machine from the same data).
     */
    public static synchronized void ensureRunning() {
        if (running != null) {
            return;
        }
        try {
            running = new WebServer(new WebData(new File(DATA_FILE)), PORT);
        } catch (BindException e) {
            if (!answers()) {
                throw new UncheckedIOException(e);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private static boolean answers() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/stand-in").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200
                    && new String(readAll(c.getInputStream()), StandardCharsets.UTF_8).equals(STAND_IN);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        WebReply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            WebRequest request = new WebRequest(exchange.getRequestMethod(), host,
                    exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            reply = answer(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new WebReply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private WebReply answer(WebRequest r) {
        if (r.path.equals("/stand-in")) {
            return new WebReply(200, "text/plain", STAND_IN.getBytes(StandardCharsets.UTF_8));
        }
        WebReply reply = Media.answer(data, r);
        if (reply == null) {
            reply = music.answer(r);
        }
        if (reply == null) {
            reply = radio.answer(r);
        }
        if (reply == null) {
            reply = upgrade.answer(r);
        }
        return reply != null ? reply : WebReply.notFound();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            bo.write(b, 0, n);
        }
        return bo.toByteArray();
    }

    // URLs of the files the answers point at, on the answering service's own host.

    static String cover(String host, long id) {
        return "http://" + host + "/cover/" + id + ".png";
    }

    static String audio(String host, long id) {
        return "http://" + host + "/audio/" + id + ".wav";
    }

    /** The lyrics URL of a track, or null when it has no lyrics. */
    static String lyrics(String host, Map track) {
        return track.get("lyrics") != null ? "http://" + host + "/lyric/" + WebData.id(track) + ".lrc" : null;
    }
}
