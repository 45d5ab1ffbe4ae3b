/*
 * Setup page that either puts a sound device on the phone's Wi-Fi and connects to it, or
 * reconnects to the last device without setup. configAndConnectSoundDevice stops the current
 * connection and search, then calls startWifiConfig. That method opens a multicast listener,
 * starts a sender thread and a listener thread, and posts a 60-second timeout.
 * ConfigTargetRunnable then connects to the UDN in the first answer. The threads, the timeout
 * handler and onHide all share the static flags, the listener field and targetUdn, and onHide
 * resets them all.
 */
package com.music.channel.wifisetup;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;
import com.music.channel.utils.WifiConnectHelper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class DiscoveryAndConnection extends BasePage {
	static final String TAG = DiscoveryAndConnection.class.getSimpleName();

	/**
	 * Set only by initInstance; getInstance throws a RuntimeException until initInstance has run.
	 */
	protected static DiscoveryAndConnection instance = null;
	
	/**
	 * Keeps CooeeSenderRunnable sending. It is cleared by a device answer, by ConfigTimeoutHandler
	 * or by onHide.
	 */
	static boolean configInProgress = false;
	/**
	 * Keeps MulticastListenerRunnable waiting for an answer. It is cleared at the same points as
	 * configInProgress.
	 */
	static boolean listening = false;

	public static DiscoveryAndConnection getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG
					+ ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	public static void initInstance(Context context, boolean onlyInflate) {
		instance = new DiscoveryAndConnection(context, onlyInflate);
	}
	
	private AnimationDrawable animation = null;

	WifiConnectHelper.WifiEntry targetWifi = null;
	String password = null;
	/**
	 * MulticastListenerRunnable overwrites this with each receive result, including null after a
	 * 5-second wait with no datagram.
	 */
	String targetUdn = null;
	/**
	 * Set by configAndConnectSoundDevice; onHide, onFinalize and onInitialize clear it.
	 */
	private boolean configMode = false;
	
	/**
	 * Its init has not run, so it holds no socket. startWifiConfig replaces it before any
	 * listening starts.
	 */
	MulticastListener  listener = new MulticastListener();
	Handler timeoutHandler = new ConfigTimeoutHandler(this);
	
	protected DiscoveryAndConnection(Context context, boolean onlyInflate) {
		super(context, onlyInflate);
	}

	private void startWifiConfig() {
		// A new listener is needed because onHide and MulticastListenerRunnable release the old
		// one and set this field to null. If init fails, listenMessage returns null at once and
		// the listener thread keeps looping until the flags clear.
		listener = new MulticastListener();
		listener.init();
		// The flags are set before either thread starts, because both loops exit as soon as they
		// read false.
		configInProgress = true;
		listening = true;
		targetUdn = null;
		Log.i(TAG, "DiscoveryAndConnection:  Config Device Wifi ====================Confid wifi and password to Device");
		
		new Thread(new MulticastListenerRunnable(this)).start();
		
		new Thread(new CooeeSenderRunnable(this)).start();
		
		// Any earlier timeout is removed, so only one 60,000 ms timeout is pending.
		timeoutHandler.removeMessages(2);
		timeoutHandler.sendEmptyMessageDelayed(2, 60000);
	}
	
	// 配置设备WIFI
	public void configAndConnectSoundDevice(WifiConnectHelper.WifiEntry targetWifi, String password) {
		// Ends any earlier session first: cancels its timeout, releases its listener and clears
		// its flags.
		onHide();
		
		// A null network leaves only the effects of onHide, and no session starts.
		if (targetWifi != null) {
			Log.i(TAG,
					"DiscoveryAndConnection:  Config Device Wifi ====================Start");
						
			MiSoundManager.getInstance().disconnectSoundDevice();
			Log.i(TAG,
					"DiscoveryAndConnection:  Config Device Wifi ====================Stop Search Service");
			MiSoundManager.getInstance().stopSearchSoundDevice();
						
			this.targetWifi = targetWifi;
			this.password = password;
			configMode = true;
			startWifiConfig();
		}
	}
	
	// 连接指定设备
	public void discoveryAndConnectSound(String udn) {	
		// Called by ConfigTargetRunnable with the text the device sent back. The search is started
		// before connectSoundDevice is asked for that UDN.
		this.targetUdn = udn;
		Log.i(TAG, "discoveryAndConnectSound==================mTargetUdn="+this.targetUdn);
		Log.i(TAG,
				"DiscoveryAndConnection:  Config Device Wifi ====================Start discovery and connect device");

		MiSoundManager.getInstance().resetProxy();
		MiSoundManager.getInstance().startSearchSoundDevice();
		MiSoundManager.getInstance().connectSoundDevice(targetUdn, true);
	}

	// 自动搜索连接
	public void discoveryAndConnectSoundDevice() {
		// The last-connected UDN comes back through LastUdnCallback, UdnConnectRunnable and
		// ConnectedDeviceCallback.
		onHide();
		MiSoundManager.getInstance().startSearchSoundDevice();
		MiSoundManager.getInstance().getLastConnectedSoundDeviceUdn(new LastUdnCallback(this));
	}

	public boolean isConfigMode() {
		return configMode;
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_config_sound_discovery_and_connection, null);
	}

	@Override
	public void onFinalize() {
		// With the animation dropped, onShow skips it until onInitialize loads it again.
		configMode = false;
		
		if (animation != null) {
			animation.stop();
			animation = null;
		}
	}

	@Override
	public void onHide() {
		// Closing the listener's socket ends a receive that is blocked in the listener thread.
		// That thread then sees listening false and exits.
		MiSoundManager.getInstance().cancelConnectTask();
		
		timeoutHandler.removeMessages(2);
		
		if(listener != null) {
			listener.release();
			listener = null;
		}
		
		configInProgress = false;
		listening = false;
		targetUdn = null;
		configMode = false;
	}
	
	@Override
	public void onInitialize() {
		ViewFinder.$(containerView, R.id.btn_add_new_device).setOnClickListener(new AddDeviceClickListener(this));
		configMode = false;
		// Loaded once here and restarted on every onShow.
		animation = (AnimationDrawable) context.getResources()  
	            .getDrawable(R.drawable.discovery_connection_animation);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		return false;
	}

	@Override
	public void onShow(boolean onlyInflate) {
		if (animation != null) {
			ViewFinder.$(containerView, R.id.animation).setImageDrawable(animation);
			animation.start();
		}
	}

	class MulticastListener {
		private int listenPort = 9001;
		private int replyPort = 9002;
		private String groupAddress = "239.255.255.250";

		private MulticastSocket  multicastSocket = null;
		private DatagramSocket replySocket = null;
		/**
		 * Java cuts longer datagrams to the buffer size, so each received message holds at most
		 * 256 bytes.
		 */
		private byte[] buffer = new byte[256];

		public MulticastListener() {
		}

		public void init() {
			InetAddress address;
			try {
				address = InetAddress.getByName(groupAddress);
				multicastSocket = new MulticastSocket(listenPort);
				// Each receive waits at most 5 seconds. On timeout listenMessage returns null and
				// the listener thread tries again.
				multicastSocket.setSoTimeout(5000);
				multicastSocket.joinGroup(address);
			} catch (Exception e) {
				Log.e(TAG, "DiscoveryAndConnection:  MulticastListener init failed", e);
				// On any failure the partly opened socket is closed and the field left null, which
				// listenMessage treats as nothing to read.
				if(multicastSocket != null) {
					multicastSocket.close();
				}
				multicastSocket = null;
			}
		}
			
		/**
		 * Blocks for one datagram and returns its text, or null when there is no socket or nothing
		 * arrives within 5 seconds. The text is sent back to the sender's address and port ten
		 * times, 100 ms apart, about one second in all. If a send fails after the read, the text
		 * is still returned.
		 */
		public String listenMessage() {
			byte[] bytes = null;
			String msg = null;
			
			if(multicastSocket != null) {
				try {
					DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
					multicastSocket.receive(packet);
			        // Decoded with the platform default charset.
			        msg = new String(packet.getData(), 0, packet.getLength());
					Log.i(TAG, "DiscoveryAndConnection:  MulticastListener////////////////////////////receive msg=" + msg);
					
					// Echo the received message back to its sender as an acknowledgement
					InetAddress address = packet.getAddress();
					if(address != null) {
						replySocket = new DatagramSocket();
						replySocket.setSoTimeout(5000);
						bytes = msg.getBytes();
						
						if(bytes != null) {
							DatagramPacket reply = new DatagramPacket(bytes, bytes.length);	
							reply.setAddress(address);
							reply.setPort(packet.getPort());
							
						    for(int j =0; j<10; j++) {
						    	replySocket.send(reply);
						    	Log.i(TAG, "DiscoveryAndConnection:  MulticastListener////////////////////////////resp="+msg);
						    	Thread.sleep(100);
						    }
						}
					}
					
					if(replySocket != null) {
						replySocket.close();
					}
					replySocket = null;
				} catch (Exception e) {
					Log.i(TAG, "DiscoveryAndConnection:  MulticastListener////////////////////////////timeout");
				} finally {
					if(replySocket != null) {
						replySocket.close();
					}
					replySocket = null;
				}
			}

			return msg;
		}
		
		/**
		 * Closing the multicast socket also makes a receive blocked in another thread throw, which
		 * ends that wait early.
		 */
		public void release() {
			if(multicastSocket != null) {
				multicastSocket.close();
			}
			multicastSocket = null;
			if(replySocket != null) {
				replySocket.close();
			}
			replySocket = null;
		}
	}
}
