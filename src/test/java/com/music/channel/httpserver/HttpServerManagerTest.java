/*
 * Starts the app's HTTP server on its default port, writes a 1000-byte file in which byte i holds
 * i cast to a byte, and asks for bytes 100 to 199 over a raw socket. get retries the connection
 * until the server listens, sends one GET with the given headers, and reads until the server
 * closes the stream. tearDown stops the server so the port is free for the next test.
 */
package com.music.channel.httpserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's HTTP server hands a phone file to the speaker under the URL LocalMediaSource gives it,
 * from the byte the speaker asks for (a seek).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpServerManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        HttpServerManager.getInstance().stopServer();
    }

    @Test
    public void servesTheRequestedRangeOfAFile() throws Exception {
        byte[] content = new byte[1000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        // The space in the file name makes the request path carry %20, so the server has to decode
        // it to find the file.
        File file = new File(folder.newFolder("Music"), "My Song.mp3");
        OutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();

        HttpServerManager.getInstance().init(RuntimeEnvironment.getApplication());
        HttpServerManager.getInstance().startServer();

        String path = "/download" + file.getAbsolutePath().replace(" ", "%20");
        String response = get(path, "Range: bytes=100-199\r\n");
        String head = response.substring(0, response.indexOf("\r\n\r\n"));
        assertEquals("HTTP/1.1 206 Partial Content", head.split("\r\n")[0]);
        // ISO-8859-1 maps each byte to one char and back, so the binary body survives being held
        // in a String. Adding 4 to head.length() skips the blank line that ends the headers.
        byte[] body = response.substring(head.length() + 4).getBytes("ISO-8859-1");
        assertArrayEquals(Arrays.copyOfRange(content, 100, 200), body);
    }

    /** One request to the server on this machine, waiting for it to listen; the whole answer. */
    private static String get(String path, String headers) throws Exception {
        Socket socket = null;
        // The connection is tried up to 51 times, 100 ms apart, which is about five seconds; the
        // last failure is rethrown instead of waiting again.
        for (int i = 0; socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", HttpServerConfig.DEFAULT_HTTP_PORT);
            } catch (IOException e) {
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        try {
            socket.getOutputStream().write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\n" + headers + "\r\n")
                    .getBytes("ISO-8859-1"));
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reading stops only at end of stream, so this relies on the server closing the
            // connection after its answer.
            while ((n = in.read(buffer)) > 0) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("ISO-8859-1");
        } finally {
            socket.close();
        }
    }
}
