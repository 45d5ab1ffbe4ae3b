/*
 * Stores sound devices in an SQLite table named devices, keyed by a unique uuid, through a private
 * SQLiteOpenHelper opened at schema version 5. The constructor creates the helper at once, and
 * each read or write fetches the database from it per call. When no helper could be made, methods
 * do nothing and return null or false. updateDevice inserts or replaces by uuid and stamps
 * lastTime, and getAllDeviceList returns devices newest first. Any schema upgrade drops and
 * recreates the table, so stored devices are lost.
 */
package com.music.channel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.music.channel.data.aidl.SoundDevice;

import java.util.ArrayList;

public class DeviceDatabase {
	// ==class static constants==
	private static final String logTag = DeviceDatabase.class.getSimpleName();
	public static final String DATABASE_NAME = "database.db";
	// ==member variables==
	private Context context = null;
	private DatabaseHelper dbHelper = null;
	// ==class constructors & destructor==
	public DeviceDatabase(Context context, String rootPath) {
		this.context = context;
		// Throws IllegalArgumentException for a null context, so an instance never exists without
		// one.
		this.openDatabase(context, rootPath);
	}
	// ==functions/implements==
	private void openDatabase(Context context, String rootPath) {
		if (context != null) {
			this.context = context;
			// Closes a helper from an earlier open before replacing it; from the constructor the
			// field is still null here.
			if (this.dbHelper != null) {
				this.dbHelper.close();
			}
			// If the package manager is null no helper is created, and from the constructor
			// dbHelper stays null, which turns every later call into a no-op.
			if (this.context.getPackageManager() != null) {
				if (rootPath != null) {
					// With a root path the file is rootPath plus "/database.db", e.g. "/data/x"
					// gives "/data/x/database.db"; without one, SQLiteOpenHelper resolves the bare
					// name in the app's database directory.
					this.dbHelper = new DatabaseHelper(this.context, rootPath + "/" + DATABASE_NAME, true, 5);
				} else {
					this.dbHelper = new DatabaseHelper(this.context, DATABASE_NAME, true, 5);
				}
			}
		} else {
			Log.i(logTag, "IllegalArgument Context=" + context);
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * dbHelper is not cleared after closing, so later calls still go through the same helper.
	 */
	public void closeDatabase() {
		if (this.dbHelper != null) {
			this.dbHelper.close();
		}
	}
	
	public void deleteDevice(String uuid) {
		if (this.dbHelper != null) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (db != null) {
				String whereClause = "uuid=?";
				// String.valueOf turns a null uuid into the text "null", so the bind argument is
				// never null and only a row with that literal uuid would be deleted.
				db.delete("devices", whereClause, new String[] { String.valueOf(uuid) });
			}
		}
	}
	
	public ArrayList<SoundDevice> getAllDeviceList() {
		ArrayList<SoundDevice> devices = null;
		if (this.dbHelper != null) {
			SQLiteDatabase db = this.dbHelper.getReadableDatabase();
			if (db != null) {
				Cursor cursor = null;
				cursor = db.query("devices", null, null, null, null, null, "lastTime DESC");
				if (cursor != null) {
					// On an empty result moveToFirst leaves the cursor after the last row, so the
					// loop never runs and an empty list, not null, is returned.
					cursor.moveToFirst();
					devices = new ArrayList<SoundDevice>();
					while (!cursor.isAfterLast()) {
						SoundDevice device = new SoundDevice();
						// Columns are looked up by name for every row; the uuid column is copied
						// into udn.
						device.id = cursor.getLong(cursor.getColumnIndex("id"));
						device.udn = cursor.getString(cursor.getColumnIndex("uuid"));
						device.name = cursor.getString(cursor.getColumnIndex("name"));
						device.type = cursor.getString(cursor.getColumnIndex("type"));
						device.mac = cursor.getString(cursor.getColumnIndex("mac"));
						device.wk = cursor.getString(cursor.getColumnIndex("wk"));
						device.wol = cursor.getString(cursor.getColumnIndex("wol"));
						device.lastTime = cursor.getLong(cursor.getColumnIndex("lastTime"));
						devices.add(device);
						cursor.moveToNext();
					}
					cursor.close();
					cursor = null;
				}
			}
		}
		// Null only when no helper, database or cursor was available.
		return devices;
	}
	
	public SoundDevice getSoundDevice(String uuid) {
		SoundDevice device = null;
		if (this.dbHelper != null) {
			SQLiteDatabase db = this.dbHelper.getReadableDatabase();
			if (db != null) {
				Cursor cursor = null;
				// uuid is UNIQUE, so at most one row can match; a miss returns null.
				cursor = db.query("devices", null, "uuid=?", new String[] { String.valueOf(uuid) }, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					if (!cursor.isAfterLast()) {
						device = new SoundDevice();
						device.id = cursor.getLong(cursor.getColumnIndex("id"));
						device.udn = cursor.getString(cursor.getColumnIndex("uuid"));
						device.name = cursor.getString(cursor.getColumnIndex("name"));
						device.type = cursor.getString(cursor.getColumnIndex("type"));
						device.mac = cursor.getString(cursor.getColumnIndex("mac"));
						device.wk = cursor.getString(cursor.getColumnIndex("wk"));
						device.wol = cursor.getString(cursor.getColumnIndex("wol"));
						device.lastTime = cursor.getLong(cursor.getColumnIndex("lastTime"));
					}
					cursor.close();
					cursor = null;
				}
			}
		}
		return device;
	}
	
	public boolean updateDevice(String uuid, String name, String type, String mac, String wk, String wol) {
		boolean ret = false;
		if (this.dbHelper != null) {
			// A null uuid or name is rejected before touching the database, matching the NOT NULL
			// columns.
			if (uuid != null && name != null) {
				SQLiteDatabase db = this.dbHelper.getWritableDatabase();
				if (db != null) {
					ContentValues values = new ContentValues();
					values.put("uuid", uuid);
					values.put("name", name);
					values.put("type", type);
					values.put("mac", mac);
					values.put("wk", wk);
					values.put("wol", wol);
					values.put("lastTime", System.currentTimeMillis());
					// On a uuid clash replace deletes the old row and inserts a new one, so the
					// device gets a fresh id and its new lastTime moves it to the front of
					// getAllDeviceList; -1 marks a failed insert.
					ret = db.replace("devices", null, values) != -1;
				}
			}
		}
		return ret;
	}
	
	//===DatabaseHelper Class===
	private static final class DatabaseHelper extends SQLiteOpenHelper {
		// ==class static constants==
		private static final String logTag = DatabaseHelper.class.getSimpleName();
		// ==member variables==
		private Context context = null;
		private boolean upgradeAllowed = false;
		/**
		 * Schema version the helper was opened with; createOrUpgradeTable throws for any other
		 * target version.
		 */
		private int version = 0;
		// ==class constructors & destructor==
		public DatabaseHelper(Context context, String path, boolean upgradeAllowed, int version) {
			super(context, path, null, version);
			this.context = context;
			this.upgradeAllowed = upgradeAllowed;
			this.version = version;
		}
		// ==functions/implements==
		private void createOrUpgradeTable(SQLiteDatabase db, boolean upgradeAllowed, int oldVersion, int newVersion) {
			// onCreate passes 0 to 5, so the table is created; onUpgrade from 4 to 5 drops and
			// recreates it; equal versions change nothing, and a downgrade throws.
			if (newVersion != version) {
				Log.i(logTag, "Illegal update request. Got " + newVersion + ", expected " + version);
				throw new IllegalArgumentException();
			} else if (oldVersion > newVersion) {
				Log.i(logTag, "Illegal update request: can't downgrade from " + oldVersion + " to " + newVersion + ". Did you forget to wipe data?");
				throw new IllegalArgumentException();
			} else if (oldVersion < newVersion) {
				final String devices = "CREATE TABLE IF NOT EXISTS devices (" + 
						"id INTEGER PRIMARY KEY AUTOINCREMENT," + 
						"uuid TEXT UNIQUE NOT NULL," + 
						"name TEXT NOT NULL," + 
						"type TEXT," + 
						"mac TEXT," + 
						"wk TEXT," + 
						"wol TEXT," + 
						"lastTime INTEGER" + 
						");";
				// Dropping first makes an upgrade discard every stored device instead of migrating
				// rows; on a new database the drop finds nothing.
				db.execSQL("DROP TABLE IF EXISTS devices");
				db.execSQL(devices);
			}
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			// A new database is treated as an upgrade from version 0, so it always takes the
			// create path.
			this.createOrUpgradeTable(db, upgradeAllowed, 0, this.version);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			this.createOrUpgradeTable(db, this.upgradeAllowed, oldVersion, newVersion);
		}
	} //===End of DatabaseHelper Class===
}
