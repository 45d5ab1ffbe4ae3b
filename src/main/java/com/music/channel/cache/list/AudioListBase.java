/*
 * Caches a sliding window of one container's audio items, fetched from MiSoundManager by absolute
 * offset in pages of 20. The load methods choose an offset and call fetchAudioPage. That method
 * merges the returned page into audioList when it touches or overlaps the cached window, and
 * replaces the window otherwise, so startOffset and endOffset stay the inclusive absolute indexes
 * of what is held. Edits pushed from elsewhere are applied only when their update id is newer than
 * the cached one, and list and counter changes happen inside synchronized(lock).
 */
package com.music.channel.cache.list;

import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.MiSoundProxy;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AudioList;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AudioListBase {
	private class AudioIndexRange {
		public int end;
		public int start;

		public AudioIndexRange() {
			start = -1;
			end = -1;
		}

		public AudioIndexRange(int s, int e) {
			start = -1;
			end = -1;
			start = s;
			end = e;
		}
	}

	private static final String logTag = AudioListBase.class.getSimpleName();
	/**
	 * Cached items in absolute order; element 0 is the item at startOffset.
	 */
	protected ArrayList<Audio> audioList;
	private int audioCount;
	/**
	 * Item count of the whole container as reported by the last fetch, not just the cached part.
	 */
	private int audioTotal;
	protected String containerId;
	protected String containerName;
	protected String containerType;
	/**
	 * Inclusive absolute index of the last cached item, or -1 when nothing is cached.
	 */
	private int endOffset;
	protected int firstVisibleItem;
	/**
	 * Zero-length array used only as the monitor for synchronized blocks.
	 */
	protected byte lock[];
	protected MiSoundProxy proxy;
	private int startOffset;
	protected String transport;
	/**
	 * Version of the cached content; incoming edits whose id is not greater than this are
	 * rejected, and -1 means none is known.
	 */
	protected long updateId;

	public AudioListBase(MiSoundProxy proxy) {
		this.proxy = null;
		transport = null;
		containerId = null;
		containerName = null;
		containerType = null;
		updateId = -1L;
		audioTotal = 0;
		audioCount = 0;
		startOffset = -1;
		endOffset = -1;
		audioList = new ArrayList<Audio>();
		firstVisibleItem = -1;
		lock = new byte[0];
		this.proxy = proxy;
	}

	/**
	 * Fetches count items from offset and merges them into the cache. Returns how many items the
	 * server returned before any overlap was trimmed, or 0 when nothing came back.
	 */
	private int fetchAudioPage(int offset, int count) {
		AudioList playlist = null;
		int loadCount = 0;

		Log.i(logTag,
				"MiSoundProxy====AudioListBase====loadAudioList-------------offset="
						+ offset + ",count=" + count);
		// A negative offset, a non-positive count or an unset container skips the request.
		// Container ids that start with neither PL: nor Q: leave playlist null, so nothing loads.
		if (offset >= 0 && count > 0 && containerId != null) {
			if (containerId.startsWith("PL:")) {
				playlist = MiSoundManager.getInstance().getAudiosInPlaylistSync(
						containerId, offset, count);
			} else if (containerId.startsWith("Q:")) {
				playlist = MiSoundManager.getInstance().getAudiosInQueueSync(
						containerId, offset, count);
			}

			if (playlist == null || playlist.tracks == null
					|| playlist.tracks.size() <= 0) {
				Log.i(logTag,
						"MiSoundProxy====AudioListBase======loadAudioList----------return null");
			} else {
				Log.i(logTag,
						"MiSoundProxy====AudioListBase====loadAudioList-------------playlistList: return="
								+ playlist.offset + ", real size="
								+ playlist.tracks.size());
				// The server call happens outside the lock; only the merge into shared state is
				// locked.
				synchronized (lock) {
					// The reply's limit field is read as the container's item count, clamped to
					// int range, and its total field is stored as the update id.
					if (playlist.limit > Integer.MAX_VALUE) {
						audioTotal = Integer.MAX_VALUE;
					} else {
						audioTotal = (int) playlist.limit;
					}
					updateId = playlist.total;

					if (playlist.tracks != null && playlist.tracks.size() > 0) {
						loadCount = playlist.tracks.size();

						// With a window already cached, the page is merged only if the two ranges
						// touch or overlap.
						if (startOffset != -1 && endOffset != -1) {
							AudioIndexRange indexRange = unionRange(
									new AudioIndexRange(offset, offset
											+ playlist.tracks.size() - 1),
									new AudioIndexRange(startOffset, endOffset));

							if (indexRange != null) {

								// The page extends the window leftwards, so its tail that overlaps
								// the window is dropped before prepending. Example: window 20..39
								// and a page at offset 10 with 20 items (10..29); 29 >= 20, so 29
								// - 20 + 1 = 10 items are removed, 10..19 is prepended, and the
								// window becomes 10..39.
								if (indexRange.start < startOffset) {
									if (indexRange.start + playlist.tracks.size()
											- 1 >= startOffset) {
										for (int i = indexRange.start
												+ playlist.tracks.size() - 1
												- startOffset + 1; i > 0; i--) {
											playlist.tracks.remove(
													playlist.tracks.size() - 1);
										}
									}
									audioList.addAll(0, playlist.tracks);
								} else if (indexRange.end > endOffset) {
									// The page extends rightwards, so its head overlapping the
									// window is dropped before appending. Example: window 0..19
									// and page 15..34 remove 19 - 15 + 1 = 5 items, append 20..34,
									// and the window becomes 0..34. A page lying inside the window
									// adds nothing.
									if (offset <= endOffset) {
										for (int i = endOffset - offset + 1; i > 0; i--) {
											playlist.tracks.remove(0);
										}
									}
									audioList.addAll(playlist.tracks);
								}

								startOffset = indexRange.start;
								endOffset = indexRange.end;
							} else {
								// A page with a gap, e.g. window 0..19 and page 60..79, replaces
								// the whole window.
								audioList.clear();
								audioList.addAll(playlist.tracks);
								startOffset = offset;
								endOffset = offset + playlist.tracks.size() - 1;
							}
						} else {
							audioList.clear();
							audioList.addAll(playlist.tracks);
							startOffset = offset;
							endOffset = startOffset + playlist.tracks.size() - 1;
						}

						audioCount = audioList.size();
					} else {
						Log.i(logTag,
								"MiSoundProxy====AudioListBase======loadAudioList----------return 0 audios");
					}
				}
			}
		}
		Log.i(logTag, "MiSoundProxy====AudioListBase======loadAudioList-------------("
								+ updateId + "," + startOffset + "," + endOffset
								+ "," + audioList.size() + "," + audioTotal + ")");
		return loadCount;
	}

	/**
	 * Returns the union of two inclusive ranges that overlap or are adjacent, else null. The left
	 * range is the one with the smaller start; a tie goes to the smaller end, and to v1 when both
	 * ends also match. Example: (5,30) and (10,20) give (5,30), while (0,9) and (11,20) give null
	 * because 9 + 1 < 11.
	 */
	private AudioIndexRange unionRange(AudioIndexRange v1, AudioIndexRange v2) {
		AudioIndexRange v1_tmp = null;
		AudioIndexRange v2_tmp = null;

		if (v1 == null || v2 == null) {
			return null;
		}

		v1_tmp = v1.start < v2.start ? v1
				: (v1.start == v2.start ? (v1.end <= v2.end ? v1 : v2) : v2); // 偏左的索引区域

		v2_tmp = v1_tmp == v1 ? v2 : v1;

		if (v1_tmp.end + 1 >= v2_tmp.start) { // 相连或相交
			AudioIndexRange unionVector = new AudioIndexRange();
			unionVector.start = v1_tmp.start; // 并集的起点
			unionVector.end = Math.max(v1_tmp.end, v2_tmp.end); // 并集的终点

			Log.i(logTag,
					"MiSoundProxy====AudioListBase==getUnionVector()=(" + v1.start
							+ "," + v1.end + ") 并 (" + v2.start + "," + v2.end
							+ ") = (" + unionVector.start + ","
							+ unionVector.end + ")");
			return unionVector;
		} else {
			Log.i(logTag,
					"MiSoundProxy====AudioListBase==getUnionVector()=(" + v1.start
							+ "," + v1.end + ") bing (" + v2.start + ","
							+ v2.end + ") = (,)");
			return null;
		}
	}

	/**
	 * Drops cached items and counters but keeps the transport and container identity, unlike
	 * resetAudioList.
	 */
	public void clearAudioList() {
		synchronized (lock) {
			updateId = -1L;
			audioTotal = 0;
			audioCount = 0;
			startOffset = -1;
			endOffset = -1;
			audioList.clear();
		}
	}

	/**
	 * Removes the first cached item whose title equals orphan's title. It does so only for this
	 * container and a strictly newer update id, then adopts that id; returns true only when an
	 * item was removed.
	 */
	public boolean deleteAudio(String targetContainerId, Audio orphan,
			long updateId) {
		if (targetContainerId == null
				|| !targetContainerId.equals(containerId) || orphan == null
				|| updateId <= this.updateId) {
			Log.i(logTag,
					"MiSoundProxy====AudioListBase===deleteAudio ==================Audio====================阻止更新失败");
		} else {
			synchronized (lock) {
				Iterator i = audioList.iterator();

				Audio target = null;

				while (i.hasNext()) {
					Audio tmp = (Audio) i.next();
					if (tmp.title != null && tmp.title.equals(orphan.title)) {
						target = tmp;
						break;
					}
				}

				if (target != null && audioList.remove(target)) {

					// The window end and both counts drop by one; e.g. window 0..19 with total 50
					// becomes 0..18 with total 49.
					endOffset--;
					audioCount--;
					audioTotal--;
					this.updateId = updateId;
					// Removing the last cached item returns the window and update id to unset, so
					// the next fetch replaces rather than merges.
					if (endOffset < startOffset && audioCount == 0
							&& audioList.size() == 0) {
						startOffset = -1;
						endOffset = -1;
						this.updateId = -1L;
					}
					Log.i(logTag,
							"MiSoundProxy====AudioListBase===deleteAudio ==================Audio====================阻止更新成功");
					return true;
				} else {
					Log.i(logTag,
							"MiSoundProxy====AudioListBase===deleteAudio ==================Audio====================阻止更新失败");
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Replaces the cached items with newList's items in order, under the same container and
	 * newer-update-id guard as deleteAudio; the window keeps its start.
	 */
	public boolean deleteOrSortAudios(String targetContainerId,
			ArrayList<Audio> newList, long updateId) {
		if (targetContainerId == null
				|| !targetContainerId.equals(containerId) || newList == null
				|| updateId <= this.updateId) {
			Log.i(logTag,
					"MiSoundProxy====AudioListBase===deleteOrSortAudios ==================Audios====================阻止更新失败");
			return false;
		} else {
			synchronized (lock) {
				audioList.clear();

				if (newList.size() > 0) {
					Audio tmp;
					for (Iterator i = newList.iterator(); i.hasNext(); audioList
							.add(tmp)) {
						tmp = (Audio) i.next();
					}
				}

				// The size difference counts as deletions: 20 cached and 18 new give deleteCount
				// 2, end = start + 17 and a total lowered by 2. A longer newList makes deleteCount
				// negative and raises the total.
				int deleteCount = audioCount - audioList.size();
				audioCount = audioList.size();
				endOffset = startOffset + audioCount - 1;
				audioTotal -= deleteCount;
				this.updateId = updateId;
				if (endOffset < startOffset && audioCount == 0
						&& audioList.size() == 0) {
					startOffset = -1;
					endOffset = -1;
					this.updateId = -1L;
				}
				Log.i(logTag,
						"MiSoundProxy====AudioListBase===deleteOrSortAudios ==================Audios====================阻止更新成功");
				return true;
			}
		}
	}

	public int getAudioCount() {
		return audioCount;
	}

	/**
	 * Returns the internal list itself, not a copy; getAudioListInfo returns a copy taken under
	 * the lock.
	 */
	public ArrayList<Audio> getAudioList() {
		return audioList;
	}

	public AudioListInfo getAudioListInfo() {
		AudioListInfo audiolistinfo = new AudioListInfo();
		synchronized (lock) {
			audiolistinfo.transport = transport;
			audiolistinfo.containerId = containerId;
			audiolistinfo.containerName = containerName;
			audiolistinfo.containerType = containerType;
			audiolistinfo.updateId = updateId;
			audiolistinfo.audioTotal = audioTotal;
			audiolistinfo.audioCount = audioCount;
			audiolistinfo.startOffset = startOffset;
			audiolistinfo.endOffset = endOffset;
			audiolistinfo.audioList.addAll(audioList);
		}
		return audiolistinfo;
	}

	public int getAudioTotal() {
		return audioTotal;
	}

	public String getContainerId() {
		return containerId;
	}

	public String getContainerName() {
		return containerName;
	}

	public String getContainerType() {
		return containerType;
	}

	public int getEndOffset() {
		return endOffset;
	}

	public int getFirstVisibleItemInListView() {
		return firstVisibleItem;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public String getTransport() {
		return transport;
	}

	public long getUpdateId() {
		return updateId;
	}

	/**
	 * Marks each cached item whose URL starts with a non-empty devices entry as enable or disable,
	 * from valid at the same index, so valid needs at least devices.length entries. If several
	 * prefixes match, the last one wins. Returns true if any item matched.
	 */
	public boolean handlerMdnsConnectionChanged(String devices[], boolean valid[]) {
		boolean ret = false;
		if (audioList != null) {
			for (Iterator iterator = audioList.iterator(); iterator.hasNext();) {
				Audio audio = (Audio) iterator.next();
				if (audio != null && audio.audioUrl != null) {
					int i = 0;
					int k = devices.length;

					for (; i < k; i++) {
						if (devices[i] != null && !devices[i].equals("")
								&& audio.audioUrl.startsWith(devices[i])) {
							if (valid[i])
								audio.status = "enable";
							else
								audio.status = "disable";
							ret = true;
						}
					}
				}
			}
		}
		return ret;
	}

	public boolean handlerUsbConnectionChanged(String paths[]) {
		boolean isMounted;
		boolean ret = false;
		// Storage counts as unmounted when paths is null, empty, or a single empty string; &&
		// binds tighter than ||, so the last three tests form one case.
		if (paths == null
				|| paths.length == 0
				|| paths.length == 1
				&& paths[0] != null && paths[0].equals("")) {
			isMounted = false;
		} else {
			isMounted = true;
		}
		if (audioList != null) {
			for (Iterator iterator = audioList.iterator(); iterator.hasNext();) {
				Audio audio = (Audio) iterator.next();
				if (audio != null && audio.audioUrl != null
						&& audio.audioUrl.startsWith("x-mi://ft//")) {
					if (isMounted) {
						boolean valid = false;

						int length = paths.length;
						for (int i = 0; i < length; i++) {
							String path = paths[i];
							if (audio.audioUrl.contains(path)) {
								valid = true;
								break;
							}
						}

						if (valid)
							audio.status = "enable";
						else
							audio.status = "disable";
					} else {
						audio.status = "disable";
					}
					ret = true;
				}
			}

		}
		return ret;
	}

	/**
	 * True when the cached transport or container is unset or different, or when the given update
	 * id is newer than the cached one.
	 */
	public boolean isAudioListExpired(String targetTransport,
			String targetContainerId, long updateId) {
		boolean ret = false;

		if (transport == null || !transport.equals(targetTransport)
				|| containerId == null
				|| !containerId.equals(targetContainerId)
				|| updateId > this.updateId) {
			ret = true;
		}
		return ret;
	}

	/**
	 * True when offset lies in the inclusive cached window; with nothing cached (-1..-1), no
	 * non-negative offset qualifies.
	 */
	public boolean isLoaded(int offset) {
		boolean ret = false;
		if (offset >= startOffset && offset <= endOffset) {
			ret = true;
		}
		return ret;
	}

	public boolean isSameAudioList(String targetTransport,
			String targetContainerId) {
		boolean ret = false;

		if (transport != null && transport.equals(targetTransport)
				&& containerId != null && containerId.equals(targetContainerId)) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Ensures the 20-item page around offset is cached. Returns the count fetched, or audioCount
	 * when no fetch was needed.
	 */
	public int loadAudioList(int offset) {
		int loadedCount = 0;

		// A fetch is needed when nothing is cached, when offset is before the window, or when
		// offset + 20 runs past the window end while that end is not the container's last item.
		if (startOffset < 0 || endOffset < 0 || offset < startOffset
				|| offset + 20 > endOffset
				&& endOffset != audioTotal - 1) {
			// Aligns offset down to a multiple of 20, e.g. 47 becomes 40, so pages line up with
			// earlier fetches.
			int remainder = offset % 20;

			if (remainder != 0) {
				offset -= remainder;
			}

			loadedCount = fetchAudioPage(offset, 20);

			// A page of 5 or fewer items at offset 20 or more also pulls the page before it, and
			// both counts are summed.
			if (loadedCount <= 5 && offset >= 20) {
				loadedCount += fetchAudioPage(offset - 20, 20);
			}
		} else {
			loadedCount = audioCount;
		}

		return loadedCount;
	}

	/**
	 * Loads the container's last page. When the total is still unknown, it first fetches a single
	 * item to learn it. Returns the count from the final fetch only.
	 */
	public int loadAudioListEndPage() {
		int loadedCount = 0;
		int count;
		int remainder;

		if (audioTotal <= 0) {
			fetchAudioPage(0, 1);
		}

		if (audioTotal > 0) {
			count = audioTotal / 20;
			remainder = audioTotal % 20;

			// A total of 40 gives count 2 with remainder 0, so the last page is index 1 at offset
			// 20. A total of 43 gives index 2 at offset 40; since its remainder 3 is at most 5,
			// the full page at 20 is fetched first.
			if (remainder == 0) {
				count = count - 1;
			} else if (remainder <= 5) {
				if (count - 1 >= 0)
					fetchAudioPage((count - 1) * 20, 20);
			}

			loadedCount = fetchAudioPage(count * 20, 20);
		}

		return loadedCount;
	}

	/**
	 * Fetches the 20 items after the window, or returns 0 when the window already reaches
	 * audioTotal.
	 */
	public int loadAudioListNextPage() {
		int loadedCount = 0;
		int newOffset = 0;

		newOffset = endOffset + 1;

		if (newOffset >= audioTotal) {
			loadedCount = 0;
		} else {
			loadedCount = fetchAudioPage(newOffset, 20);
		}

		return loadedCount;
	}

	/**
	 * Fetches 20 items before the window, starting no lower than 0; e.g. startOffset 10 requests
	 * 0..19, and fetchAudioPage drops the overlapping 10..19. Returns 0 when the window already
	 * starts at 0.
	 */
	public int loadAudioListPrevPage() {
		int loadedCount = 0;

		if (startOffset == 0) {
			loadedCount = 0;
		} else {
			int newOffset = startOffset - 20;

			if (newOffset < 0) {
				newOffset = 0;
			}

			loadedCount = fetchAudioPage(newOffset, 20);
		}

		return loadedCount;
	}

	/**
	 * Converts a row in the cached window to an absolute index: startOffset 40 and row 3 give 43.
	 */
	public void notifyFirstVisibleItemInListViewChanged(int newFirstVisibleItem) {
		firstVisibleItem = startOffset + newFirstVisibleItem;
	}

	/**
	 * Clears identity as well as contents, so isSameAudioList then returns false for any target.
	 */
	public void resetAudioList() {
		synchronized (lock) {
			transport = null;
			containerId = null;
			containerName = null;
			containerType = null;
			updateId = -1L;
			audioTotal = 0;
			audioCount = 0;
			startOffset = -1;
			endOffset = -1;
			audioList.clear();
		}
	}

	/**
	 * Sets identity and update id without taking the lock and without touching cached items or
	 * offsets.
	 */
	public void setAudioList(String transport, String containerId,
			String containerName, String containerType, long updateId) {
		this.transport = transport;
		this.containerId = containerId;
		this.containerName = containerName;
		this.containerType = containerType;
		this.updateId = updateId;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	public void setUpdateId(long updateId) {
		this.updateId = updateId;
	}

}
