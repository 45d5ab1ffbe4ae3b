package com.music.channel.httpserver;

import android.content.Context;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Worker threads that take the accepted connections from one queue. The thread manager grows and
 * shrinks the pool between the limits of HttpServerConfig.
 */
class HttpServerThreadPool {

	final Context context;
	final LinkedBlockingQueue<Socket> connections = new LinkedBlockingQueue<Socket>();
	private final ArrayList<HttpServerThread> threads = new ArrayList<HttpServerThread>();
	private boolean shutdown = false;

	HttpServerThreadPool(Context context, int threadNum) {
		this.context = context;
		for (int i = 0; i < threadNum; i++) {
			addThread();
		}
	}

	/** Queues a connection for the next idle worker; after shutdown it is closed instead. */
	synchronized void execute(Socket socket) {
		if (shutdown) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		connections.offer(socket);
	}

	synchronized int getThreadCount() {
		return threads.size();
	}

	synchronized int getIdleThreadCount() {
		int idle = 0;
		for (HttpServerThread thread : threads) {
			if (thread.isIdle()) {
				idle++;
			}
		}
		return idle;
	}

	synchronized void addThread() {
		if (shutdown || threads.size() >= HttpServerConfig.MAX_THREAD_COUNT) {
			return;
		}
		HttpServerThread thread = new HttpServerThread(this);
		threads.add(thread);
		thread.start();
	}

	/** Stops one idle worker, if there is one. */
	synchronized void removeIdleThread() {
		for (HttpServerThread thread : threads) {
			if (thread.isIdle()) {
				threads.remove(thread);
				thread.stopThread();
				return;
			}
		}
	}

	/** Stops every worker and closes the connections still waiting. */
	synchronized void shutdown() {
		shutdown = true;
		for (HttpServerThread thread : threads) {
			thread.stopThread();
		}
		threads.clear();
		Socket socket;
		while ((socket = connections.poll()) != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
