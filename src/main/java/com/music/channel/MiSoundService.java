/*
 * Android service that owns a RemoteManager, held in controller, and exposes it to bound clients
 * through RemoteBinder, an AIDL stub whose methods almost all forward straight to that controller.
 * onCreate installs crash handling, derives the mDNS domain name, creates the controller, starts
 * its UPnP proxy, device search and property-change thread, and registers a Wi-Fi state receiver.
 * onDestroy unregisters the receiver, stops the HTTP server and shuts the controller down.
 * stateCache is a diagnostic map filled by the synchronized put methods and returned as JSON by
 * getMiSoundServiceState, all under the service instance's monitor.
 */
package com.music.channel;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AddToPlaylist;
import com.music.channel.data.aidl.AlarmList;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.ArtistList;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.FolderList;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.data.aidl.PlayingProgress;
import com.music.channel.data.aidl.PlaylistList;
import com.music.channel.data.aidl.PlaylistListState;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.data.aidl.StorageDeviceList;
import com.music.channel.data.aidl.SystemState;
import com.music.channel.data.aidl.SystemStatus;
import com.music.channel.httpserver.HttpServerManager;
import com.music.channel.utils.DisplayUtils;
import com.tool.crash.NativeCrashReport;

import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONValue;

public class MiSoundService extends Service
{ 
	static final String TAG = MiSoundService.class.getSimpleName();
	/**
	 * Default uncaught-exception handler that was in place before onCreate installed CrashHandler;
	 * null until onCreate runs.
	 */
	Thread.UncaughtExceptionHandler previousHandler = null;
	/**
	 * Each top-level put stores a value plus a "<key>_time" entry in epoch milliseconds, and
	 * nested maps carry their own "_time" entries; every access holds the service's monitor.
	 */
	private HashMap<String,Object> stateCache = new HashMap<String,Object>();
	
	@Override
	public IBinder onBind(Intent intent)
	{
		// Every bind, whatever the intent, gets the same binder, which was created with the
		// service object before onCreate ran.
		return binder;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		
		Log.i(TAG, "MiSoundService==================================onCreate");
		// Crash reporting is set up first, so the remaining steps of onCreate already run under
		// it.
		new NativeCrashReport().startCrashReport(this);
		// The current default handler must be read before it is replaced; swapping these two lines
		// would save CrashHandler instead of the earlier handler.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		String s = DisplayUtils.getDeviceId(this);
		// Sets a global static value; for example, manufacturer M and device id D give "M-D".
		// onDestroy reuses it with ".local" appended.
		AppConfig.MDNS_SERVER_DOMAIN_NAME = Build.MANUFACTURER + "-" + s;
		controller = new RemoteManager(this);
		// The three starts run in this order, and onDestroy stops them in reverse: property
		// thread, then search, then proxy.
		controller.startUpnpProxy();
		controller.startSearchSoundDevice();
		controller.startPropertyChangeHandleThread();
		// Paired with unregisterReceiver in onDestroy; Android throws IllegalArgumentException
		// when unregistering a receiver that was never registered.
		registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.i(TAG, "MiSoundService==================================onDestroy");
		unregisterReceiver(wifiReceiver);
		// The HTTP server is stopped even when controller is null.
		HttpServerManager.getInstance().stopServer();
		if(controller != null)
		{
			// Teardown begins with the same notifyResumed call that the binder exposes, before the
			// property-change thread stops.
			controller.notifyResumed();
			controller.stopPropertyChangeHandleThread();
			// For example, "M-D.local" for the name built in onCreate.
			controller.notifyDeviceMdnsState(AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local");
			// Only a connected device is disconnected, using the same fixed false, 0 that the
			// binder's disconnectSoundDevice passes.
			if(controller.isConnectedSoundDevice())
			{
				controller.disconnectUpnpDevice(false, 0);
			}
			controller.stopSearchUpnpDevice();
			controller.stopUpnpProxy();
		}
		// Cleared so that a later getMiSoundServiceState records "no".
		controller = null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.i(TAG, "MiSoundService==================================onStartCommand");
		// START_STICKY asks Android to recreate the service after its process is killed, possibly
		// calling this again with a null intent; that does no harm because the intent is not read.
		return START_STICKY;
	}
	
	// Stores the value together with the time of its last update under key + "_time".
	public synchronized void put(String key, Object value)
	{
		// Example: put("volume", 30) at time T leaves "volume" = 30 and "volume_time" = T; a later
		// put overwrites both.
		stateCache.put(key, value);
		stateCache.put(key + "_time", System.currentTimeMillis());
	}
	
	/**
	 * Stores value under key2 in a nested map kept under key, creating that map on first use. Only
	 * the nested map gets a timestamp, as key2 + "_time"; for example, put("dev", "name", "A")
	 * gives "dev" = {"name": "A", "name_time": T}.
	 */
	public synchronized void put(String key, String key2, Object value)
	{
		@SuppressWarnings("unchecked")
		HashMap<String,Object> map = (HashMap<String,Object>)stateCache.get(key);
		if(map == null)
		{
			map = new HashMap<String,Object>();
			stateCache.put(key, map);
		}
		map.put(key2, value);
		map.put(key2 + "_time", System.currentTimeMillis());
	}

	/**
	 * AIDL stub returned by onBind. Apart from getMiSoundServiceState and notifyDestory, every
	 * method dereferences the enclosing service's controller, so calls depend on onCreate having
	 * set it and onDestroy not yet having cleared it. Calls from other processes arrive on binder
	 * threads and may run concurrently.
	 */
	class RemoteBinder extends MiSoundService2.Stub
	{
		MiSoundService service = null;
		RemoteBinder(MiSoundService service)
		{
			this.service = service;
		}
		
		@Override
		public boolean addShareStorage(String name, String user, String passwd)
				throws RemoteException
		{
			// Share credentials are passed through as given; the boolean result comes from the
			// controller.
			return controller.addShareStorage(name, user, passwd);
		}

		@Override
		public AddToPlaylist addToPlaylist(String server, String playlistId, String audioId, int index) throws RemoteException
		{
			// index is not range-checked here; the controller interprets it.
			return controller.addToPlaylist(server, playlistId, audioId, index);
		}

		@Override
		public void addToPlaylistBatch(String server, String playlistIds, String audioIds) throws RemoteException
		{
			// Playlist and audio ids arrive as single strings, whereas addToPlaylistBatch2 below
			// takes a parcelable AudioList.
			controller.addToPlaylistBatch(server, playlistIds, audioIds);
		}

		@Override
		public void addToPlaylistBatch2(String server, AudioList audios) throws RemoteException
		{
			controller.addToPlaylistBatch2(server, audios);
		}

		@Override
		public void cancelConnectTask() throws RemoteException
		{
			controller.cancelConnectTask();
		}

		@Override
		public void connectSoundDevice(String udn, boolean emitConnectEvent) throws RemoteException
		{
			// Maps to the controller's connectToSoundDevice, passing emitConnectEvent unchanged.
			controller.connectToSoundDevice(udn, emitConnectEvent);
		}

		@Override
		public long createAlarm(String audioServerUuid, String playlistId, long time,
				boolean everyday, String parameter, String brightness, String ringtoneUrl, int ringtoneVolume)
				throws RemoteException
		{
			// The eight alarm settings pass through in declaration order; updateAlarm uses the
			// same order after alarmId.
			return controller.createAlarm(audioServerUuid, playlistId, time, everyday, parameter, brightness, ringtoneUrl, ringtoneVolume);
		}

		@Override
		public NewPlaylist createAndAddToPlaylistBatch(String playlistName, AudioList audios) throws RemoteException
		{
			return controller.createAndAddToPlaylistBatch(playlistName, audios);
		}

		@Override
		public NewPlaylist createPlaylist(String server, String playlistName, String audios)
				throws RemoteException
		{
			return controller.createPlaylist(server, playlistName, audios);
		}

		@Override
		public void createPlaylistBatch(List<String> servers, List<String> playlistNames, List<String> audios) throws RemoteException
		{
			// The three lists are passed as they are; nothing here checks that their lengths
			// match.
			controller.createPlaylistBatch(servers, playlistNames, audios);
		}

		@Override
		public void createPlaylistBatch2(AlbumOrRadioList playlist) throws RemoteException
		{
			controller.createPlaylistBatch2(playlist);
		}

		@Override
		public void delayToStop(int delay) throws RemoteException
		{
			// Takes the delay as an int, while getDelayToStop returns the setting as a String.
			controller.delayToStop(delay);
		}

		@Override
		public void deleteAlarm(long alarmId) throws RemoteException
		{
			controller.deleteAlarm(alarmId);
		}

		@Override
		public void disableProgressNotify() throws RemoteException
		{
			controller.disableProgressNotify();
		}

		@Override
		public void disconnectSoundDevice() throws RemoteException
		{
			// Always passes false and 0, so callers cannot choose these arguments.
			controller.disconnectSoundDevice(false, 0);
		}

		@Override
		public void enableOhNetFullLogMode() throws RemoteException
		{
			controller.enableOhNetFullLogMode();
		}

		@Override
		public void enableProgressNotify() throws RemoteException
		{
			controller.enableProgressNotify();
		}

		@Override
		public String execGetInnerCommand(String parameter) throws RemoteException
		{
			// Returns the controller's string result for the parameter; execInnerCommand below
			// sends a parameter and a value without returning anything.
			return controller.execGetInnerCommand(parameter);
		}

		@Override
		public void execInnerCommand(String param, String value) throws RemoteException
		{
			controller.execInnerCommand(param, value);
		}

		@Override
		public void executeUpgrade() throws RemoteException
		{
			controller.executeUpgrade();
		}

		@Override
		public String findShareStorage() throws RemoteException
		{
			return controller.findShareStorage();
		}

		@Override
		public AlarmList getAlarmList() throws RemoteException
		{
			return controller.getAlarmList();
		}

		@Override
		public AlbumOrRadioList getAlbumsInStorageDevice(String server, int offset, int count) throws RemoteException
		{
			// offset and count reach the controller without validation, as in every paged getter
			// of this binder.
			return controller.getAlbumsInStorageDevice(server, offset, count);
		}

		@Override
		public ArtistList getArtistsInStorageDevice(String server, int offset, int count) throws RemoteException
		{
			return controller.getArtistsInStorageDevice(server, offset, count);
		}

		@Override
		public AudioList getAudiosByContainerInStorageDevice(String server, int offset, int count) throws RemoteException
		{
			return controller.getAudiosByContainerInStorageDevice(server, offset, count);
		}

		@Override
		public AudioList getAudiosInPlaylist(String server, int offset, int count)
				throws RemoteException
		{
			return controller.getAudiosInPlaylist(server, offset, count);
		}

		@Override
		public AudioList getAudiosInQueue(String server, int offset, int count) throws RemoteException
		{
			return controller.getAudiosInQueue(server, offset, count);
		}

		@Override
		public AudioList getAudiosInStorageDevice(String server, int offset, int count) throws RemoteException
		{
			return controller.getAudiosInStorageDevice(server, offset, count);
		}

		@Override
		public String getBothHardwareVersion() throws RemoteException
		{
			return controller.getBothHardwareVersion();
		}

		@Override
		public SoundDevice getConnectedSoundDevice() throws RemoteException
		{
			return controller.getConnectedSoundDevice();
		}

		@Override
		public String getDelayToStop() throws RemoteException
		{
			return controller.getDelayToStop();
		}

		@Override
		public FolderList getFoldersInStorageDevice(String server, int offset, int count) throws RemoteException
		{
			return controller.getFoldersInStorageDevice(server, offset, count);
		}

		@Override
		public SoundDeviceList getFoundSoundDeviceList() throws RemoteException
		{
			// The AIDL name differs from the controller's getSearchedSoundDevice; the list is
			// returned without change.
			SoundDeviceList list = controller.getSearchedSoundDevice();
			return list;
		}

		@Override
		public String getHardwareVersion() throws RemoteException
		{
			return controller.getHardwareVersion();
		}

		@Override
		public String getLastConnectedSoundDeviceUdn() throws RemoteException
		{
			// Maps to the controller's getLastSoundDevice.
			return controller.getLastSoundDevice();
		}

		@Override
		public String getMiSoundServiceState() throws RemoteException
		{
			// Records whether controller exists as "yes" or "no", with an mRemoteManager_time
			// stamp, and runs controller.dump only when it does, so this call still works after
			// onDestroy has cleared the controller.
			put("mRemoteManager", controller != null ? "yes" : "no");
			if(controller != null)
			{
				controller.dump();
			}
			// Locks the same monitor as the synchronized put methods, so no put changes the map,
			// nested maps included, during serialization. The lock is released between the put
			// above and this block, so another thread's put may land in between.
			synchronized(MiSoundService.this)
			{
				return JSONValue.toJSONString(stateCache);
			}
		}
		
		@Override
		public String getPlayMode() throws RemoteException
		{
			return controller.getPlayMode();
		}

		@Override
		public PlayingProgress getPlayingProgress() throws RemoteException
		{
			return controller.getPlayingProgress();
		}

		@Override
		public String getPlayingState() throws RemoteException
		{
			return controller.getPlayingState();
		}

		@Override
		public Playlist getPlaylist(String playlistId) throws RemoteException
		{
			return controller.getPlaylist(playlistId);
		}

		@Override
		public PlaylistList getPlaylistList(int offset, int count)
				throws RemoteException
		{
			return controller.getPlaylistList(offset, count);
		}

		@Override
		public PlaylistListState getPlaylistListState() throws RemoteException
		{
			return controller.getPlaylistListState();
		}

		@Override
		public AlbumOrRadioList getPreloadedChannelList() throws RemoteException
		{
			return controller.getPreloadedChannelList();
		}

		@Override
		public StorageDeviceList getShareStorageDeviceList() throws RemoteException
		{
			return controller.getShareStorageDeviceList();
		}

		@Override
		public String getSoundDeviceName() throws RemoteException
		{
			return controller.getSoundDeviceName();
		}

		@Override
		public SystemState getSystemState() throws RemoteException
		{
			return controller.getSystemState();
		}

		@Override
		public SystemStatus getSystemStatus() throws RemoteException
		{
			return controller.getSystemStatus();
		}

		@Override
		public String getTheNewestHardwareVersion() throws RemoteException
		{
			return controller.getTheNewestHardwareVersion();
		}

		@Override
		public int getTipVoiceVolume() throws RemoteException
		{
			return controller.getTipVoiceVolume();
		}

		@Override
		public String getUpdateMode() throws RemoteException
		{
			return controller.getUpdateMode();
		}

		@Override
		public String getUpdateType() throws RemoteException
		{
			return controller.getUpdateType();
		}

		@Override
		public String getUpgradeState() throws RemoteException
		{
			return controller.getUpgradeState();
		}

		@Override
		public String getUpgradeStateAndProgress() throws RemoteException
		{
			return controller.getUpgradeStateAndProgress();
		}

		@Override
		public String getUsbScanStatus() throws RemoteException
		{
			return controller.getUsbScanStatus();
		}

		@Override
		public String getUsbStatus() throws RemoteException
		{
			return controller.getUsbStatus();
		}

		@Override
		public StorageDeviceList getUsbStorageDeviceList() throws RemoteException
		{
			return controller.getUsbStorageDeviceList();
		}

		@Override
		public long getVolume() throws RemoteException
		{
			return controller.getVolume();
		}

		@Override
		public boolean isConnectedSoundDevice() throws RemoteException
		{
			return controller.isConnectedSoundDevice();
		}

		@Override
		public boolean isTipVoiceVolumeBySystem() throws RemoteException
		{
			return controller.isTipVoiceVolumeBySystem();
		}

		@Override
		public void next() throws RemoteException
		{
			controller.next();
		}

		@Override
		public void notifyDestory() throws RemoteException
		{
			Log.i(TAG, "MiSoundService==================================notifyDestory");
			// stopSelf asks Android to stop the service, but the process is killed right after, so
			// the teardown in onDestroy is not guaranteed to run.
			stopSelf();
			Process.killProcess(Process.myPid());
			System.exit(0);
		}

		@Override
		public void notifyResumed() throws RemoteException
		{
			// onDestroy makes the same controller call as the first step of its teardown.
			controller.notifyResumed();
		}

		@Override
		public void notifySuspended() throws RemoteException
		{
			controller.notifySuspended();
		}

		@Override
		public void pause() throws RemoteException
		{
			controller.pause();
		}

		@Override
		public void play() throws RemoteException
		{
			controller.play();
		}

		@Override
		public void previous() throws RemoteException
		{
			controller.previous();
		}

		@Override
		public void refreshSearchUpnpDevice() throws RemoteException
		{
			controller.refreshSearchUpnpDevice();
		}

		@Override
		public long removeAudioFromPlaylist(String server, int index) throws RemoteException
		{
			// Removes one position; removeAudiosFromPlaylist below takes several packed into one
			// string, whose format is not checked here.
			return controller.removeAudioFromPlaylist(server, index);
		}

		@Override
		public long removeAudiosFromPlaylist(String server, String indexs) throws RemoteException
		{
			return controller.removeAudiosFromPlaylist(server, indexs);
		}

		@Override
		public void removePlaylist(String server) throws RemoteException
		{
			controller.removePlaylist(server);
		}

		@Override
		public void removePlaylists(List<String> servers) throws RemoteException
		{
			// Removes several playlists in one call; the list goes to the controller as it is.
			controller.removePlaylists(servers);
		}

		@Override
		public void removeShareStorage(String ip)
				throws RemoteException
		{
			controller.removeShareStorage(ip);
		}

		@Override
		public long renamePlaylist(String server, String newPlayName) throws RemoteException
		{
			return controller.renamePlaylist(server, newPlayName);
		}

		
		@Override
		public long reorderPlaylist(String server, String indexs) throws RemoteException
		{
			// The new order arrives as one string, and the controller's long result is returned
			// unchanged.
			return controller.reorderPlaylist(server, indexs);
		}

		@Override
		public void resetSystem() throws RemoteException
		{
			controller.resetSystem();
		}

		@Override
		public void seek(long seconds) throws RemoteException
		{
			// seconds is a long and is not range-checked here.
			controller.seek(seconds);
		}

		@Override
		public void setAVTransportURI(String currentURI, String currentURIMetaData) throws RemoteException
		{
			controller.setAVTransportURI(currentURI, currentURIMetaData);
		}

		@Override
		public void setAutoConnectLastDevice(boolean auto) throws RemoteException
		{
			controller.setAutoConnectLastDevice(auto);
		}

		@Override
		public void setMiSoundServiceListener(IMiSoundServiceListener listener) throws RemoteException
		{
			// Maps to setIMiSoundServiceListener, giving the client's callback interface to the
			// controller.
			controller.setIMiSoundServiceListener(listener);
		}

		@Override
		public void setPlayMode(String playmode) throws RemoteException
		{
			controller.setPlayMode(playmode);
		}

		@Override
		public void setSoundDeviceName(String name) throws RemoteException
		{
			controller.setSoundDeviceName(name);
		}

		@Override
		public void setTipVoiceVolume(int volume, boolean isSystemPrompTTS)
				throws RemoteException
		{
			// Sets the volume and the system-prompt flag together; setTipVoiceVolumeBySystem below
			// changes only the flag.
			controller.setTipVoiceVolume(volume, isSystemPrompTTS);
		}

		@Override
		public void setTipVoiceVolumeBySystem(boolean isSystemPromptTTS)
				throws RemoteException
		{
			controller.setTipVoiceVolumeBySystem(isSystemPromptTTS);
		}

		@Override
		public void setUpdateMode(String mode) throws RemoteException
		{
			controller.setUpdateMode(mode);
		}

		@Override
		public void setUpdateType(String type) throws RemoteException
		{
			controller.setUpdateType(type);
		}

		@Override
		public void setVolume(long value) throws RemoteException
		{
			// Speaker volume uses long in both setVolume and getVolume, while tip voice volume
			// uses int.
			controller.setVolume(value);
		}

		@Override
		public void skipTo(long trackIndex) throws RemoteException
		{
			// trackIndex is passed as a long without a range check.
			controller.skipTo(trackIndex);
		}

		@Override
		public long sortAudiosInPlaylist(String server, String type, String order) throws RemoteException
		{
			// type and order are strings passed unchecked; the long result comes from the
			// controller.
			return controller.sortAudiosInPlaylist(server, type, order);
		}

		@Override
		public void startSearchSoundDevice() throws RemoteException
		{
			// Clients can restart searching even though onCreate already started a search;
			// onDestroy ends searching through stopSearchUpnpDevice instead.
			controller.startSearchSoundDevice();
		}

		@Override
		public void stop() throws RemoteException
		{
			controller.stop();
		}

		@Override
		public void stopSearchSoundDevice() throws RemoteException
		{
			controller.stopSearchSoundDevice();
		}

		@Override
		public void terminateUpgrade() throws RemoteException
		{
			controller.terminateUpgrade();
		}

		@Override
		public void updateAlarm(long alarmId, String audioServerUuid,
				String playlistId, long time, boolean everyday, String parameter, String brightness, String ringtoneUrl, int ringtoneVolume)
				throws RemoteException
		{
			// Takes alarmId first, then the same eight settings as createAlarm, in the same order.
			controller.updateAlarm(alarmId, audioServerUuid, playlistId, time, everyday, parameter, brightness, ringtoneUrl, ringtoneVolume);
		}

		@Override
		public void updatePlaylistsUpdateId(List<String> playlistIds, List<String> defaultBMO) throws RemoteException
		{
			// The two lists are passed as they are; nothing here checks that their lengths match.
			controller.updatePlaylistsUpdateId(playlistIds, defaultBMO);
		}
	}
 
	/**
	 * Assigned in onCreate and set to null at the end of onDestroy; read by every RemoteBinder
	 * method except notifyDestory.
	 */
	RemoteManager controller = null;
	/**
	 * Created with the service object and given a reference to it.
	 */
	Handler handler = new NetworkStateHandler(this);
	/**
	 * Registered for Wi-Fi network-state broadcasts in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);
	/**
	 * Built once at construction; onBind hands out this same instance.
	 */
	private final IBinder binder = new RemoteBinder(this);
}
