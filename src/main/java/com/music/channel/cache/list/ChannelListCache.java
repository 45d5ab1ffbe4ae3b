/*
 * Caches a sliding window of the channel (playlist) list, fetched from MiSoundManager by absolute
 * offset. Loads go through fetchChannelPage, which merges a page that touches or overlaps the
 * cached window and replaces the window otherwise, keeping the inclusive window in startOffset and
 * endOffset. Deletes and reorders pushed from elsewhere need a newer update id, while rename and
 * update match channels by title. List changes run inside synchronized(lock).
 */
package com.music.channel.cache.list;

import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.PlaylistList;

import java.util.ArrayList;
import java.util.Iterator;

public class ChannelListCache {
	private class PlaylistIndexRange {
		public int end;
		public int start;

		public PlaylistIndexRange() {
			start = -1;
			end = -1;
		}

		public PlaylistIndexRange(int s, int e) {
			start = -1;
			end = -1;
			start = s;
			end = e;
		}
	}

	private static final String logTag = ChannelListCache.class
			.getSimpleName();
	/**
	 * Cached channels in absolute order; element 0 is the channel at startOffset.
	 */
	private ArrayList<Playlist> channelList;
	private int channelCount;
	/**
	 * Channel count of the whole list from the last fetch.
	 */
	private int channelTotal;
	private int endOffset;
	private int firstVisibleItem;
	/**
	 * Zero-length array used only as the lock monitor.
	 */
	private byte lock[];
	private int startOffset;
	private long updateId;

	public ChannelListCache() {
		updateId = -1L;
		channelTotal = 0;
		channelCount = 0;
		startOffset = -1;
		endOffset = -1;
		channelList = new ArrayList<Playlist>();
		firstVisibleItem = -1;
		lock = new byte[0];
	}

	/**
	 * Fetches count channels from offset and merges them. Returns how many the server returned
	 * before overlap trimming, or 0.
	 */
	private int fetchChannelPage(int offset, int count) {
		int count_ret;
		PlaylistList playlist;
		count_ret = 0;
		Log.i(logTag, (new StringBuilder(
				"MiSoundProxy====AllChannel====loadChannelList-------------offset="))
				.append(offset).append(",count=").append(count).toString());
		if (offset >= 0 && count > 0) {
			playlist = MiSoundManager.getInstance().getPlaylistListSync(offset,
					count);
			if (playlist == null) {
				Log.i(logTag,
						"MiSoundProxy====AllChannel======loadChannelList----------return null");
			} else {
				Log.i(logTag,
						(new StringBuilder(
								"MiSoundProxy====AllChannel====loadChannelList-------------playlistList: return="))
								.append(playlist.offset).append(", real size=")
								.append(playlist.playlists == null ? 0 : playlist.playlists.size()).toString());
				synchronized (lock) {
					// Total and update id are taken from any non-null reply, even one with no
					// channels, and limit is cast to int without clamping.
					channelTotal = (int) playlist.limit;
					updateId = playlist.total;
					if (playlist.playlists == null || playlist.playlists.size() <= 0) {
						Log.i(logTag,
								"MiSoundProxy====AllChannel======loadChannelList----------return 0 audios");
					} else {
						count_ret = playlist.playlists.size();
						// Example: window 20..39 and a page at 0..19 give the union 0..39. The
						// page ends at 19, before 20, so nothing is trimmed and all 20 are
						// prepended.
						if (startOffset != -1 && endOffset != -1) {
							PlaylistIndexRange playlistindexrange;
							playlistindexrange = unionRange(new PlaylistIndexRange(offset, (offset
									+ playlist.playlists.size()) - 1), new PlaylistIndexRange(
									startOffset, endOffset));
							if (playlistindexrange != null) {
								if (playlistindexrange.start < startOffset) {
									int l = (playlistindexrange.start + playlist.playlists.size())
											- 1;
									if (l >= startOffset) {
										for (int l1 = l - startOffset + 1; l1 > 0; l1--)
											playlist.playlists.remove(playlist.playlists.size() - 1);

									}
									channelList.addAll(0, playlist.playlists);
								} else if (playlistindexrange.end > endOffset) {
									// Drops the page's head that the window already holds: window
									// 0..19 and page 10..29 remove 10 items, append 20..29, and
									// the window becomes 0..29.
									if (offset <= endOffset) {
										for (int i1 = (endOffset - offset) + 1; i1 > 0; i1--)
											playlist.playlists.remove(0);

									}
									channelList.addAll(playlist.playlists);
								}
								startOffset = playlistindexrange.start;
								endOffset = playlistindexrange.end;
							} else {
								// A page with a gap to the window replaces it.
								channelList.clear();
								channelList.addAll(playlist.playlists);
								startOffset = offset;
								endOffset = (offset + playlist.playlists.size()) - 1;
							}
						} else {
							channelList.clear();
							channelList.addAll(playlist.playlists);
							startOffset = offset;
							endOffset = startOffset + playlist.playlists.size() - 1;
						}
						channelCount = channelList.size();
					}
				}
			}
		}
		Log.i(logTag, (new StringBuilder(
				"MiSoundProxy====AllChannel======loadChannelList-------------("))
				.append(updateId).append(",").append(startOffset).append(",")
				.append(endOffset).append(",").append(channelList.size())
				.append(",").append(channelTotal).append(")").toString());
		return count_ret;
	}

	/**
	 * Returns the union of two ranges that overlap or touch (end + 1 >= start), else null. The
	 * left range is the one starting first, with ties going to the smaller end. The union ends at
	 * the larger of the two ends: (0,19) and (20,39) give (0,39), while (0,9) and (12,20) give null.
	 */
	private PlaylistIndexRange unionRange(PlaylistIndexRange v1,
			PlaylistIndexRange v2) {
		PlaylistIndexRange v1_tmp;
		PlaylistIndexRange v2_tmp;
		if (v1 == null || v2 == null)
			return null;
		v1_tmp = v1.start >= v2.start ? ((v1.start != v2.start) ? v2 : v1.end > v2.end ? v2
				: v1)
				: v1;
		if (v1_tmp == v1)
			v2_tmp = v2;
		else
			v2_tmp = v1;
		if ((v1_tmp.end + 1) >= v2_tmp.start) {
			PlaylistIndexRange vreturn = new PlaylistIndexRange();
			vreturn.start = v1_tmp.start;
			vreturn.end = Math.max(v1_tmp.end, v2_tmp.end);
			Log.i(logTag, (new StringBuilder(
					"MiSoundProxy====AllChannel==getUnionVector()=("))
					.append(v1.start).append(",").append(v1.end)
					.append(") \u5E76 (").append(v2.start).append(",")
					.append(v2.end).append(") = (").append(vreturn.start)
					.append(",").append(vreturn.end).append(")").toString());
			return vreturn;
		} else {
			Log.i(logTag, (new StringBuilder(
					"MiSoundProxy====AllChannel==getUnionVector()=(")).append(
					v1.start).append(",").append(v1.end).append(") bing (")
					.append(v2.start).append(",").append(v2.end).append(
							") = (,)").toString());
			return null;
		}
	}

	/**
	 * Removes the first cached channel whose title equals orphan's when updateId is newer than the
	 * cached one; no container is checked here. Returns false for a stale id or no title match.
	 */
	public boolean deleteChannel(Playlist orphan, long updateId) {
		if (orphan == null || updateId <= this.updateId) {
			Log.i(logTag,
					"MiSoundProxy====AllChannel===deleteChannel ==================Playlist====================阻止更新失败");
			return false;
		} else {
			synchronized (lock) {
				Playlist target = null;
				for (Iterator iterator = channelList.iterator(); iterator.hasNext();) {
					Playlist tmp = (Playlist) iterator.next();
					if (tmp.title == null || !tmp.title.equals(orphan.title))
						continue;
					target = tmp;
					break;
				}
				if (target != null && channelList.remove(target)) {
					// Window end, count and total each drop by one. Emptying the cache resets the
					// window and update id to unset.
					endOffset--;
					channelCount--;
					channelTotal--;
					this.updateId = updateId;
					if (endOffset < startOffset && channelCount == 0
							&& channelList.size() == 0) {
						startOffset = -1;
						endOffset = -1;
						this.updateId = -1L;
					}
					Log.i(logTag,
							"MiSoundProxy====AllChannel===deleteChannel ==================Playlist====================阻止更新成功");
					return true;
				}
			}
			Log.i(logTag,
					"MiSoundProxy====AllChannel===deleteChannel ==================Playlist====================阻止更新失败");
			return false;
		}
	}

	/**
	 * Replaces the cached channels with newList when its update id is newer. The window keeps its
	 * start, and the total falls by the size difference, e.g. 20 cached and 17 new lower it by 3.
	 */
	public boolean deleteOrSortChannels(ArrayList<Playlist> newList,
			long updateId) {
		if (newList != null && updateId > this.updateId) {
			synchronized (lock) {
				channelList.clear();
				if (newList.size() > 0) {
					Iterator iterator = newList.iterator();
					do {
						if (!iterator.hasNext())
							break;
						Playlist tmp = (Playlist) iterator.next();
						channelList.add(tmp);
					} while (true);
				}
				int deleteCount = channelCount - channelList.size();
				channelCount = channelList.size();
				endOffset = startOffset + channelCount - 1;
				channelTotal -= deleteCount;
				this.updateId = updateId;
				if (endOffset < startOffset && channelCount == 0
						&& channelList.size() == 0) {
					startOffset = -1;
					endOffset = -1;
					this.updateId = -1L;
				}
			}
			Log.i(logTag,
					"MiSoundProxy====AllChannel===deleteOrSortChannels ==================Playlists====================阻止更新成功");
			return true;
		} else {
			Log.i(logTag,
					"MiSoundProxy====AllChannel===deleteOrSortChannels ==================Playlists====================阻止更新失败");
			return false;
		}
	}

	/**
	 * Returns the internal list, not a copy; getChannelListInfo copies it under the lock.
	 */
	public ArrayList<Playlist> getChannelList() {
		return channelList;
	}

	public ChannelListInfo getChannelListInfo() {
		ChannelListInfo channellistinfo = new ChannelListInfo();
		synchronized (lock) {
			channellistinfo.updateId = updateId;
			channellistinfo.channelTotal = channelTotal;
			channellistinfo.channelCount = channelCount;
			channellistinfo.startOffset = startOffset;
			channellistinfo.endOffset = endOffset;
			channellistinfo.channelList.addAll(channelList);
			return channellistinfo;
		}
	}

	public int getChannelTotal() {
		return channelTotal;
	}

	public int getFirstVisibleItemInListView() {
		return firstVisibleItem;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public long getUpdateId() {
		return updateId;
	}

	/**
	 * Fetches 20 channels from offset as given, with no alignment and no check for what is already
	 * cached.
	 */
	public int loadChannelList(int offset) {
		int loadedCount = 0;

		loadedCount = fetchChannelPage(offset, 20);

		return loadedCount;
	}

	/**
	 * Loads the last 20 channels. On an empty cache it first fetches one channel to learn the
	 * total; otherwise it uses the known total plus updateChannelTotal. Example: total 53 gives
	 * offset 33 and the page 33..52; a total under 20 starts at 0.
	 */
	public int loadChannelListFromEnd(int updateChannelTotal) {
		int ret = 0;
		int total = 0;

		if (startOffset == -1 && endOffset == -1) {
			fetchChannelPage(0, 1);
			total = channelTotal;
		} else {
			total = channelTotal + updateChannelTotal;
		}

		if (total > 0) {
			int offset = total - 20;
			if (offset < 0) {
				offset = 0;
			}
			ret = fetchChannelPage(offset, 20);
		}

		return ret;
	}

	/**
	 * Requests the 20 channels after the window without checking channelTotal; on an empty cache
	 * endOffset is -1, so it starts at 0.
	 */
	public int loadChannelListNextPage() {
		return fetchChannelPage(endOffset + 1, 20);
	}

	/**
	 * Fetches only the gap before the window: startOffset 30 fetches 10..29 and 7 fetches 0..6. A
	 * start of 0 or an empty cache (-1) gives a count of 0 or less, so nothing is fetched.
	 */
	public int loadChannelListPrevPage() {
		int loadedCount = 0;

		int newOffset = startOffset - 20;

		if (newOffset < 0) {
			newOffset = 0;
		}

		int count = startOffset - newOffset;
		if (count > 0) {
			loadedCount = fetchChannelPage(newOffset, count);
		}
		return loadedCount;
	}

	public void notifyFirstVisibleItemInListViewChanged(int newFirstVisibleItem) {
		firstVisibleItem = startOffset + newFirstVisibleItem;
	}

	/**
	 * Sets path and createTime on the first channel whose title matches and whose createTime is
	 * older than orphan's; title matches that are not older are skipped. Returns true once one is
	 * changed.
	 */
	public boolean renameChannel(Playlist orphan) {
		if (orphan != null) {
			synchronized (lock) {
				Iterator iterator = channelList.iterator();
				Playlist tmp;
				do {
					if (!iterator.hasNext())
						break;
					tmp = (Playlist) iterator.next();
					if (tmp.title != null && tmp.title.equals(orphan.title)
							&& orphan.createTime > tmp.createTime) {
						tmp.path = orphan.path;
						tmp.createTime = orphan.createTime;
						return true;
					}
				} while (true);
			}
		}
		return false;
	}

	/**
	 * Empties the cache and returns the window and update id to unset.
	 */
	public void resetChannelList() {
		synchronized (lock) {
			updateId = -1L;
			channelTotal = 0;
			channelCount = 0;
			startOffset = -1;
			endOffset = -1;
			channelList.clear();
			return;
		}
	}

	/**
	 * Copies display fields and createTime from orphan onto the first cached channel with the same
	 * title, with no createTime or update id check; returns false when none matches.
	 */
	public boolean updateChannel(Playlist orphan) {
		if (orphan != null) {
			synchronized (lock) {
				Playlist target;
				for (Iterator iterator = channelList.iterator(); iterator.hasNext();) {
					target = (Playlist) iterator.next();
					if (target.title == null || !target.title.equals(orphan.title))
						continue;
					target.cover = orphan.cover;
					target.ownerName = orphan.ownerName;
					target.owner = orphan.owner;
					target.subtitle = orphan.subtitle;
					target.path = orphan.path;
					target.description = orphan.description;
					target.type3 = orphan.type3;
					target.description = orphan.description;
					target.createTime = orphan.createTime;
					return true;
				}
			}
		}
		return false;
	}
}
