/*
 * Handles WiFi state messages: a connect message starts the shared HttpServerManager server and
 * tells the controller the network is enabled, while a disconnect stops the server and tells it
 * the network is disabled. Any other message code is ignored.
 */
package com.music.channel;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.music.channel.httpserver.HttpServerManager;

class NetworkStateHandler extends Handler {
    final MiSoundService service;
    NetworkStateHandler(final MiSoundService service) {
        this.service = service;
    }

	@Override public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// what: 1 = WiFi connected, 2 = WiFi disconnected
		switch (msg.what) {
		case 1:
			// Clears connect messages still queued on the service's handler, so several queued
			// connects collapse into this one server start and notification.
			service.handler.removeMessages(1);
			Log.i(MiSoundService.TAG,
					"MiSoundService" + "==================================NetworkInfo.State.CONNECTED "
							+ 2);
			HttpServerManager.getInstance().init(service);// 设置服务器需要用的context
			HttpServerManager.getInstance().startServer();
			Log.i(MiSoundService.TAG,
					"MiSoundService" + "==================================onNetworkEnable " + " mRemoteManager=="
							+ service.controller);
			// Skipped when the service has no controller; the server start above happens
			// regardless.
			if (service.controller != null) {
				service.controller.onNetworkEnable();
			}
			break;
		case 2:
			service.handler.removeMessages(2);
			Log.i(MiSoundService.TAG,
					"MiSoundService" + "==================================NetworkInfo.State.DISCONNECTED "
							+ 2);
			HttpServerManager.getInstance().stopServer();
			if (service.controller != null) {
				service.controller.onNetworkDisable();
			}
			break;
		default:
			break;
		}
	}
}
