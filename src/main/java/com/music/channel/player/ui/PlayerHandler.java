/*
 * Message handler for the player panel that serves requests by `what` code: 1 skip, 2 progress
 * tick, 3 seek, 4 volume, 5 and 6 previous and next page, reading and writing the owner panel's
 * fields. A progress tick updates the current pager page's seek bar, times and lyrics, then queues
 * the next tick one second later with elapsed plus one, so the clock runs itself. A skip asks the
 * sound manager to skip, starts play from the skip's callback, and marks the list row a second
 * later. Seek, volume and paging forward straight to the sound manager.
 */
package com.music.channel.player.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.lyrics.LyricLine;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.LyricsListView;
import com.music.channel.utils.MySeekBar;
import com.music.channel.utils.PlayerPagerAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.Map;

class PlayerHandler extends Handler {
	final PlayerPanel owner;

	PlayerHandler(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 1: { // skip to the track after arg1 and play it
				// Queued code 1 messages on the owner's progress handler are dropped before this
				// skip runs.
				owner.progressHandler.removeMessages(1);
				// arg1 is read as a zero-based row and the skip target is one higher, e.g. row 4
				// becomes 5; SelectPositionTask subtracts the one again when marking the row.
				int arg = msg.arg1 + 1;
				owner.skipStop = true;
				MiSoundManager.getInstance().skipTo(arg, new PlayCallback(this));
				owner.runDelayed(new SelectPositionTask(this, arg), 1000L);
				break;
			}
			case 2: { // progress tick: arg1 is the duration, arg2 the elapsed seconds
				// Removing queued ticks first keeps a single chain of code 2 messages, so chains
				// do not stack and run the clock faster.
				owner.progressHandler.removeMessages(2);

				if (PlayerPanel.getInstance().isShowing()) {
					// Elapsed is clamped to the duration, e.g. 305 of 300 becomes 300, so progress
					// never passes the seek bar's max.
					if (msg.arg2 > msg.arg1) {
						msg.arg2 = msg.arg1;
					}
					if (owner.viewPagerContainer.getVisibility() == View.VISIBLE) {
						PagerAdapter adapter = owner.viewPager.getAdapter();
						if (adapter != null) {
							int currentItem = owner.viewPager.getCurrentItem();
							if (currentItem >= 0 && currentItem < adapter.getCount()) {
								Audio audio = ((PlayerPagerAdapter) adapter).getAudioAt(currentItem);
								if (audio != null && audio.itemView != null) {
									if (owner.viewPager.getCurrentItem() == currentItem) {
										MySeekBar seekBar = (MySeekBar) ViewFinder.$(audio.itemView, R.id.seek_bar).get();
										seekBar.setMax(msg.arg1);
										ViewFinder.$(audio.itemView, R.id.duration).setText((String) msg.obj);
										seekBar.setProgress(msg.arg2);
										// Elapsed seconds split into hours, minutes and seconds,
										// e.g. 3725 gives h=1, m=2, s=5.
										int h = msg.arg2 / 3600;
										int m = (msg.arg2 % 3600) / 60;
										int s = msg.arg2 % 60;
										ViewFinder.$(audio.itemView, R.id.current_time).setText(DisplayUtils.formatNumber2(h) + ":" + DisplayUtils.formatNumber2(m) + ":" + DisplayUtils.formatNumber2(s));
										// Lyrics follow only after the start, and only when the
										// loaded lyrics come from this track's lyrics URL.
										if (msg.arg2 > 0 && owner.lyricsData != null && audio.artistName != null && 
												audio.artistName.equals(owner.lyricsData.source) &&
												owner.lyricsData.lines != null) {
											LyricsListView lyricsListView = (LyricsListView) ViewFinder.$(audio.itemView, R.id.lyrics_list_view).get();
											// Lyric lines are keyed by milliseconds; ceilingEntry
											// finds the first line at or after now, e.g. at 12 s
											// it searches from 12000.
											Map.Entry<Long, LyricLine> e = owner.lyricsData.lines.ceilingEntry((long) msg.arg2 * 1000);
											if (e != null) {
												// delay is how many ms ahead that line starts.
												long delay = e.getKey() - (long) msg.arg2 * 1000;
												// The line is scrolled to 30 pixels above the list's
												// vertical middle.
												int centerY = lyricsListView.getHeight() / 2 - 30;
												if (delay <= 800) {
													LyricLine line = e.getValue();
													if (line != null) {
														SelectableListAdapter ha = (SelectableListAdapter) lyricsListView.getAdapter();
														if (ha != null) {
															ha.setSelectedPostion(line.index);
														}
														lyricsListView.smoothScrollToPositionFromTop(line.index, centerY);
													}
												} else if (delay > 800 && delay <= 1500) {
													audio.itemView.postDelayed(new ScrollToLyricTask(this, e, lyricsListView, centerY), delay - 800);
												}
											}
										}
									} else {
										// Reached when the current page changed between the two
										// reads; the seek bar and both times are reset to zero.
										int i = owner.viewPager.getCurrentItem();
										if (i >= 0 && i < owner.audioList.size()) {
											Audio itemAudio = owner.audioList.get(i);
											if (itemAudio != null && audio.itemView != null) {
												MySeekBar seekBar = (MySeekBar) ViewFinder.$(itemAudio.itemView, R.id.seek_bar).get();
												seekBar.setMax(0);
												seekBar.setProgress(0);
												ViewFinder.$(audio.itemView, R.id.duration).setText("00:00:00");
												ViewFinder.$(audio.itemView, R.id.current_time).setText("00:00:00");
											}
										}
									}
									// The next tick is only queued along this pager path, once a
									// page audio with an item view was found.
									owner.progressHandler.sendMessageDelayed(owner.progressHandler.obtainMessage(2, msg.arg1, msg.arg2 + 1, msg.obj), 1000L);
								}
							}
						}
					} else if (owner.songListContainer.getVisibility() == View.VISIBLE && owner.musicListView != null) {
						// The list adapter is a HeaderViewListAdapter wrapper, so the selectable
						// adapter is unwrapped before use.
						HeaderViewListAdapter hadapter = (HeaderViewListAdapter) owner.musicListView.getAdapter();
						if (hadapter != null) {
							SelectableListAdapter adapter = (SelectableListAdapter) hadapter.getWrappedAdapter();
							if (adapter != null) {
								Audio audio = (Audio) adapter.getItem(adapter.getSelectedPostion());
								if (audio != null && audio.thumbView != null) {
									ProgressLine pl = (ProgressLine) ViewFinder.$(audio.thumbView, R.id.progress_line).get();
									if (pl != null) {
										pl.setBoth(msg.arg1, msg.arg2);
									}
								}
							}
						}
					}
				}
				break;
			}
			case 3: { // seek
				owner.progressHandler.removeMessages(3);
				MiSoundManager.getInstance().seek(msg.arg1);
				break;
			}
			case 4: { // volume
				owner.progressHandler.removeMessages(4);
				int i = msg.arg1;
				// Volume is set only while a sound device is connected; otherwise the request is
				// dropped.
				if (MiSoundManager.getInstance().isConnectedSoundDevice()) {
					MiSoundManager.getInstance().setVolume(i);
				}
				break;
			}
			case 5: { // load the previous page of the playing list
				Log.i(PlayerPanel.TAG, "Load Page: =====Prev Page==================");
				// Paging needs a list name; without one, codes 5 and 6 do nothing.
				if (owner.listName != null) {
					MiSoundManager.getInstance().getPlayingAudioListPrevPage(owner.listName, owner.listTitle, owner.listId, null);
				}
				break;
			}
		case 6: { // load the next page of the playing list
			Log.i(PlayerPanel.TAG, "Load Page: =====Next Page==================");
			if (owner.listName != null) {
				MiSoundManager.getInstance().getPlayingAudioListNextPage(owner.listName, owner.listTitle, owner.listId, null);
			}
			break;
		}
		}
	}
}
