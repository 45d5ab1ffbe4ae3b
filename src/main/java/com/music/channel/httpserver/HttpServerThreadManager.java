package com.music.channel.httpserver;

/**
 * Keeps the number of idle workers of the pool between MIN_IDLE_THREAD_NUM and
 * MAX_IDLE_THREAD_NUM, checking once a second; stopping it shuts the pool down.
 */
class HttpServerThreadManager extends Thread {

	final HttpServerThreadPool threadPool;
	private volatile boolean running = true;

	HttpServerThreadManager(HttpServerThreadPool threadPool) {
		super("HttpServerThreadManager");
		this.threadPool = threadPool;
	}

	@Override
	public void run() {
		while (running) {
			int idle = threadPool.getIdleThreadCount();
			if (idle < HttpServerConfig.MIN_IDLE_THREAD_NUM) {
				threadPool.addThread();
			} else if (idle > HttpServerConfig.MAX_IDLE_THREAD_NUM) {
				threadPool.removeIdleThread();
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				break;
			}
		}
	}

	void stopHttpServerThreadManager() {
		running = false;
		interrupt();
		threadPool.shutdown();
	}
}
