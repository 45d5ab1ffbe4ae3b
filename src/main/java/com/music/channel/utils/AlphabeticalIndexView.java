package com.music.channel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * A column of the letters A to Z beside a list of MediaItems sorted by the pinyin of their names.
 * Touching a letter shows it in a popup and scrolls the list to the first item starting with it
 * (the search runs on IndexSearcher's thread).
 */
public class AlphabeticalIndexView extends View {
	static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	final Handler hideHandler = new IndexViewHandler(this);
	boolean touching = false;
	/**
	 * Where the finger is, -1,-1 when not touching.
	 */
	final Point touchPoint = new Point(-1, -1);
	final PopupWindow popup;
	private final TextView popupText;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private IndexSearcher searcher;
	private ListView listView = null;
	private List<?> list = null;
	/**
	 * First list index of each letter, -1 until found; filled by the searches.
	 */
	private final int[] indexes = new int[26];

	public AlphabeticalIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		popupText = new TextView(context);
		popupText.setTextSize(36);
		popupText.setTextColor(Color.WHITE);
		popupText.setGravity(Gravity.CENTER);
		popupText.setBackgroundColor(0xcc000000);
		int side = DisplayUtils.dip2px(context, 72);
		popup = new PopupWindow(popupText, side, side);
		searcher = new IndexSearcher(this);
		searcher.start();
		Arrays.fill(indexes, -1);
	}

	/**
	 * The list to scroll and its items (MediaItems, sorted by the pinyin of their path).
	 */
	public void setListView(ListView listView, List<?> list) {
		this.listView = listView;
		this.list = list;
		Arrays.fill(indexes, -1);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (searcher.quitting) {
			searcher = new IndexSearcher(this);
			searcher.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		searcher.quit();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = getHeight() / (float) LETTERS.length();
		paint.setTextSize(cell * 0.7f);
		int touched = touching ? letterAt(touchPoint.y) : -1;
		for (int i = 0; i < LETTERS.length(); i++) {
			paint.setColor(i == touched ? 0xfff54a24 : 0xff8c8c8c);
			canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	private int letterAt(int y) {
		int i = (int) (y * LETTERS.length() / (float) Math.max(getHeight(), 1));
		return Math.max(0, Math.min(LETTERS.length() - 1, i));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			hideHandler.removeMessages(1);
			touching = true;
			touchPoint.set((int) event.getX(), (int) event.getY());
			char letter = LETTERS.charAt(letterAt(touchPoint.y));
			popupText.setText(String.valueOf(letter));
			if (!popup.isShowing()) {
				popup.showAtLocation(this, Gravity.CENTER, 0, 0);
			}
			if (listView != null && list != null) {
				searcher.search(new IndexSearcher.SearchRequest(letter, indexes, listView, list));
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The popup stays a moment after the finger leaves.
			hideHandler.sendEmptyMessageDelayed(1, 500);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * Looks up the first list index of a letter on its own thread and scrolls the list there.
	 */
	static class IndexSearcher extends Thread {
		final AlphabeticalIndexView outer;
		private Handler handler = null;
		private boolean quitting = false;

		IndexSearcher(AlphabeticalIndexView outer) {
			super("IndexSearcher");
			this.outer = outer;
			setDaemon(true);
		}

		@Override
		public void run() {
			Looper.prepare();
			synchronized (this) {
				if (quitting) {
					return;
				}
				handler = new ListScrollHandler(this);
				notifyAll();
			}
			Looper.loop();
		}

		/**
		 * Ends the thread's looper, dropping any queued search.
		 */
		synchronized void quit() {
			quitting = true;
			if (handler != null) {
				handler.getLooper().quit();
			}
		}

		/**
		 * Queues the search, dropping a queued one not yet started.
		 */
		synchronized void search(SearchRequest request) {
			while (handler == null) {
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
			}
			handler.removeMessages(1);
			handler.obtainMessage(1, request).sendToTarget();
		}

		/**
		 * A letter to find in list, with the cache of first indexes by letter.
		 */
		static class SearchRequest {
			final char letter;
			final int[] indexes;
			final ListView listView;
			final List<?> list;

			SearchRequest(char letter, int[] indexes, ListView listView, List<?> list) {
				this.letter = letter;
				this.indexes = indexes;
				this.listView = listView;
				this.list = list;
			}
		}
	}
}
