/*
 * Each worker polls the pool's shared connection queue, marks itself busy while handle runs, and
 * closes the socket afterwards whether or not handle throws. handle reads the request line and
 * headers, keeping only Range. It accepts GET and HEAD and routes by path prefix to sendFile or
 * sendImage; other requests get a bodiless 405 or 404. Every response header says Connection:
 * close, so a connection carries one request.
 */
package com.music.channel.httpserver;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.music.channel.utils.AlbumArtwork;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

/**
 * Worker of the pool: answers one connection at a time with the phone's files the speaker asks
 * for. "/download" + a file path gives that file (with byte ranges, so the speaker can seek);
 * "/downloadAudioImage/image?audioLocalId=..&audioLocalAlbumId=.." gives the cover of a local
 * song as JPEG. These are the URLs LocalMediaSource hands to the speaker.
 */
class HttpServerThread extends Thread {

	static final String DOWNLOAD = "/download";
	static final String DOWNLOAD_IMAGE = "/downloadAudioImage/image";

	final HttpServerThreadPool pool;
	private volatile boolean running = true;
	private volatile boolean idle = true;

	HttpServerThread(HttpServerThreadPool pool) {
		super("HttpServerThread");
		this.pool = pool;
	}

	boolean isIdle() {
		return idle;
	}

	void stopThread() {
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		while (running) {
			Socket socket;
			try {
				// A one-second timed poll instead of a blocking take rechecks running at least
				// once a second; stopThread's interrupt ends the wait at once.
				socket = pool.connections.poll(1, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				break;
			}
			if (socket == null) {
				continue;
			}
			// idle is false only between taking a socket and closing it; the pool counts idle
			// workers from this flag.
			idle = false;
			try {
				handle(socket);
			} catch (IOException e) {
				Log.i("HttpServer", "======================request failed: " + e.getMessage());
			} finally {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				idle = true;
			}
		}
	}

	private void handle(Socket socket) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		String requestLine = reader.readLine();
		if (requestLine == null) {
			return;
		}
		String range = null;
		String line;
		// Headers are read up to the blank line. The name is matched case-insensitively, so
		// "range: bytes=100-" keeps "bytes=100-".
		while ((line = reader.readLine()) != null && line.length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
				range = line.substring(colon + 1).trim();
			}
		}
		OutputStream out = socket.getOutputStream();
		String[] parts = requestLine.split(" ");
		// "GET /download/sdcard/a.mp3 HTTP/1.1" splits into method, target and version.
		if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
			writeHeader(out, "405 Method Not Allowed", "text/plain", 0, null);
			return;
		}
		boolean head = parts[0].equals("HEAD");
		String target = parts[1];
		Log.i("HttpServer", "======================" + requestLine);
		if (target.startsWith(DOWNLOAD_IMAGE)) {
			sendImage(out, Uri.parse(target), head);
		} else if (target.startsWith(DOWNLOAD + "/")) {
			// The file branch requires the slash after "/download", so "/downloadAudioImage" never
			// reaches it. "/download/sdcard/a%20b.mp3" becomes the absolute path "/sdcard/a
			// b.mp3".
			sendFile(out, decode(target.substring(DOWNLOAD.length())), range, head);
		} else {
			writeHeader(out, "404 Not Found", "text/plain", 0, null);
		}
		out.flush();
	}

	/** Decodes the path part; the query, if any, is not part of the file name. */
	private static String decode(String path) throws UnsupportedEncodingException {
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		// a literal '+' of a file name comes encoded as %2B, so '+' is kept as it is
		return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
	}

	private void sendFile(OutputStream out, String path, String range, boolean head) throws IOException {
		File file = new File(path);
		// Directories, missing or unreadable files and files under the app's data directory all
		// get 404.
		if (!file.isFile() || !file.canRead() || isPrivate(file)) {
			writeHeader(out, "404 Not Found", "text/plain", 0, null);
			return;
		}
		long length = file.length();
		long start = 0;
		long end = length - 1;
		String status = "200 OK";
		String contentRange = null;
		// only the single range form "bytes=start-[end]" is served; others get the whole file
		if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
			// The -1 limit keeps a trailing empty part. For a 1000-byte file, "bytes=500-" gives
			// 500-999, Content-Length 500 and Content-Range "bytes 500-999/1000", while
			// "bytes=-200" gives 800-999.
			String[] bounds = range.substring(6).split("-", -1);
			try {
				if (bounds[0].length() > 0) {
					start = Long.parseLong(bounds[0].trim());
					if (bounds.length > 1 && bounds[1].trim().length() > 0) {
						end = Math.min(Long.parseLong(bounds[1].trim()), length - 1);
					}
				} else if (bounds.length > 1 && bounds[1].trim().length() > 0) {
					// "bytes=-n": the last n bytes
					start = Math.max(0, length - Long.parseLong(bounds[1].trim()));
				}
			} catch (NumberFormatException e) {
				// Unparseable numbers reset to the whole file, which is still answered as 206 with
				// a full Content-Range.
				start = 0;
				end = length - 1;
			}
			// For an empty file end is -1, so any range gets 416, while a request without a range
			// gets 200 with Content-Length 0.
			if (start >= length || start > end) {
				writeHeader(out, "416 Range Not Satisfiable", "text/plain", 0, "bytes */" + length);
				return;
			}
			status = "206 Partial Content";
			contentRange = "bytes " + start + "-" + end + "/" + length;
		}
		writeHeader(out, status, mimeTypeOf(file.getName()), end - start + 1, contentRange);
		if (head) {
			return;
		}
		InputStream in = new FileInputStream(file);
		try {
			long skipped = 0;
			// skip may return fewer bytes than asked, so it repeats until start is reached or skip
			// returns nothing.
			while (skipped < start) {
				long n = in.skip(start - skipped);
				if (n <= 0) {
					break;
				}
				skipped += n;
			}
			byte[] buffer = new byte[16 * 1024];
			long left = end - start + 1;
			// Each read is capped at 16 KiB and at the bytes left; checking running lets
			// stopThread cut off a long transfer.
			while (left > 0 && running) {
				int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
				if (n < 0) {
					break;
				}
				out.write(buffer, 0, n);
				left -= n;
			}
		} finally {
			in.close();
		}
	}

	/** True for files inside the app's own data directory, which are never served. */
	private boolean isPrivate(File file) throws IOException {
		// Canonical paths resolve ".." and symlinks before the prefix test. The appended separator
		// keeps a sibling directory whose name merely starts with the data directory's name from
		// matching.
		String dataDir = new File(pool.context.getApplicationInfo().dataDir).getCanonicalPath();
		return file.getCanonicalPath().startsWith(dataDir + File.separator);
	}

	private void sendImage(OutputStream out, Uri uri, boolean head) throws IOException {
		Bitmap bitmap = null;
		try {
			// A missing parameter makes parseLong throw, which is caught below and ends in 404.
			long songId = Long.parseLong(uri.getQueryParameter("audioLocalId"));
			long albumId = Long.parseLong(uri.getQueryParameter("audioLocalAlbumId"));
			bitmap = AlbumArtwork.getArtwork(pool.context, songId, albumId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			writeHeader(out, "404 Not Found", "text/plain", 0, null);
			return;
		}
		// The JPEG is encoded in memory first so its exact length can go into Content-Length.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		writeHeader(out, "200 OK", "image/jpeg", jpeg.size(), null);
		if (!head) {
			jpeg.writeTo(out);
		}
	}

	private static String mimeTypeOf(String name) {
		String type = null;
		int dot = name.lastIndexOf('.');
		// The configured table is tried first, then the JDK's guess from the name, then
		// application/octet-stream.
		if (HttpServerConfig.mMimeType != null && dot >= 0) {
			type = HttpServerConfig.mMimeType.getMimeType(name.substring(dot + 1));
		}
		if (type == null) {
			type = URLConnection.guessContentTypeFromName(name);
		}
		return type != null ? type : "application/octet-stream";
	}

	private static void writeHeader(OutputStream out, String status, String type, long length, String contentRange)
			throws IOException {
		StringBuilder header = new StringBuilder();
		header.append("HTTP/1.1 ").append(status).append("\r\n");
		header.append("Content-Type: ").append(type).append("\r\n");
		// A HEAD request gets the same length as GET, although no body follows.
		header.append("Content-Length: ").append(length).append("\r\n");
		header.append("Accept-Ranges: bytes\r\n");
		if (contentRange != null) {
			header.append("Content-Range: ").append(contentRange).append("\r\n");
		}
		header.append("Connection: close\r\n\r\n");
		out.write(header.toString().getBytes("UTF-8"));
	}
}
