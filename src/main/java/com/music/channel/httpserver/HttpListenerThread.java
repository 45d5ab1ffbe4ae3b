package com.music.channel.httpserver;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections on the server port and hands each one to the thread pool.
 */
class HttpListenerThread extends Thread {

	final HttpServerThreadPool threadPool;
	final int port;
	private volatile boolean running = true;
	private ServerSocket serverSocket = null;

	HttpListenerThread(HttpServerThreadPool threadPool, int port) {
		super("HttpListenerThread");
		this.threadPool = threadPool;
		this.port = port;
	}

	@Override
	public void run() {
		try {
			serverSocket = new ServerSocket(port);
			// stopHttpListenerThread may have run before the socket existed
			if (!running) {
				serverSocket.close();
			}
			while (running) {
				Socket socket = serverSocket.accept();
				threadPool.execute(socket);
			}
		} catch (IOException e) {
			// closing the socket in stopHttpListenerThread ends accept this way too
			if (running) {
				Log.i("HttpServer", "======================listener stopped: " + e.getMessage());
			}
		}
	}

	void stopHttpListenerThread() {
		running = false;
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
