/*
 * A ListView whose rows can be swiped left to scroll their content and reveal a hidden area
 * rightViewWidth pixels wide. It can also add header and footer loading rows that fire refresh
 * callbacks when the list stops at either end. onInterceptTouchEvent records the down point and
 * the touched row, keeping the prior row in previousItem. onTouchEvent then decides the swipe
 * direction once per gesture, drags the row with scrollTo, and on release snaps it open or shut
 * through ScrollHandler, which steps the row's scroll toward a target with delayed messages.
 * setPushRefreshMode must be called to add the loading rows and make the list its own scroll
 * listener, and notifyLoadCompleted stops the spinners afterwards.
 */
package com.mobeta.android.dslv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeListView extends ListView implements AbsListView.OnScrollListener {

	private float downX, downY;
	/**
	 * Null means no direction has been decided yet for the current gesture; it is cleared on every
	 * ACTION_DOWN and set by determineSwipeDirection.
	 */
	private Boolean horizontalSwipe;
	private View currentItem;
	/**
	 * Row touched in the gesture before the current one, so an open row can be closed when a
	 * different row is touched.
	 */
	private View previousItem;
	/**
	 * Pixel width of the hidden area, which is also the drag limit and twice the snap threshold.
	 */
	private int rightViewWidth = 300;
	/**
	 * One flag for the whole list, not per row: set by showRightView and cleared by hideRightView
	 * as soon as the animation is posted.
	 */
	private boolean rightViewShown;

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void resetPressedState() {
		if (currentItem != null) {
			currentItem.setPressed(false);
		}

		setPressed(false);
		refreshDrawableState();
	}

	private void showRightView(View child) {
		if (child != null) {
			ScrollHandler scrollHandler = new ScrollHandler();
			final Message msg = scrollHandler.obtainMessage();
			msg.obj = child;
			msg.arg1 = child.getScrollX();
			msg.arg2 = rightViewWidth;
			msg.sendToTarget();
			rightViewShown = true;
		}
	}

	/**
	 * For example, with width 1080 and rightViewWidth 300, any x below 780 is left of the revealed
	 * area.
	 */
	private boolean isTouchLeftOfRightView(float x) {
		return x < getWidth() - rightViewWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			horizontalSwipe = null;
			downX = x;
			downY = y;
			// pointToPosition counts header rows, so subtracting the first visible position gives
			// the child index on screen.
			int position = this.pointToPosition((int) downX, (int) downY);

			if (position >= 0) {
				View child = this.getChildAt(position - this.getFirstVisiblePosition());

				previousItem = currentItem;
				currentItem = child;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float dx = x - downX;
			float dy = y - downY;
			// Intercepting only after both axes have moved 5 px sends the rest of the gesture to
			// onTouchEvent instead of a child.
			if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
				return true;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release on another row, or left of the revealed area, closes the open row; a tap
			// inside the revealed area of the same row leaves it open.
			if (rightViewShown) {
				if (previousItem != currentItem || isTouchLeftOfRightView(x)) {
					hideRightView(previousItem);
				}
				break;
			}
		default:
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	public void hideCurrentItem() {
		if (currentItem != null) {
			hideRightView(currentItem);
		}
	}

	public boolean isCurentItemShowing() {
		// Because rightViewShown is not per row, this reports that some row was last opened, not
		// necessarily currentItem.
		return rightViewShown && currentItem != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();

		// The down coordinates decide this, so a gesture that started on a header or footer row
		// gets plain ListView handling unless that kind of row was made swipeable.
		if (isTouchInSwipeableItem(downX, downY) && isTouchNotOnHeader(downX, downY)) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				resetPressedState();
				if (rightViewShown) {
					hideRightView(previousItem);
				}
				// Snap rule with rightViewWidth 300: a release 160 px left of the down point gives
				// dx 160 > 150 and opens the row, while 100 px closes it.
				if (horizontalSwipe != null && horizontalSwipe) {
					float dx = downX - x;
					if (dx > rightViewWidth / 2) {
						showRightView(currentItem);
					} else {
						hideRightView(currentItem);
					}
					// Passing a cancel copy to ListView clears its pressed and click tracking, so
					// the finished swipe is not also handled as an item click.
					MotionEvent cancelEvent = MotionEvent.obtain(ev);
					cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancelEvent);
					return true;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				float dx = x - downX;
				float dy = y - downY;

				int position = this.pointToPosition((int) downX, (int) downY);
				if (position < 0) {
					break;
				}

				if (horizontalSwipe == null) {
					// Until movement passes the threshold the direction stays undecided and moves
					// fall through to ListView.
					if (determineSwipeDirection(dx, dy)) {
						// The swipe is either horizontal or vertical.
					} else {
						break;
					}
				}

				if (horizontalSwipe) {
					if (rightViewShown && previousItem != currentItem) {
						hideRightView(previousItem);
					}
					if (rightViewShown && previousItem == currentItem) {
						// For a row that is already open, dx is shifted so dragging continues from
						// the open position: with width 300, moving 50 px right gives -250 and the
						// row scrolls to 250.
						dx -= rightViewWidth;
					}
					// Only offsets strictly between 0 and the width are applied; a drag of -320
					// with width 300 leaves the row where it last was.
					if (dx < 0 && dx > -rightViewWidth && currentItem != null) {
						currentItem.scrollTo((int) -dx, 0);
					}
					// Consuming the move without calling ListView keeps the list from scrolling
					// during a horizontal swipe.
					return true;
				} else {
					if (rightViewShown) {
						hideRightView(previousItem);
					}
				}
				break;
			default:
				break;
			}
			return super.onTouchEvent(ev);
		} else {
			return super.onTouchEvent(ev);
		}
	}

	private boolean determineSwipeDirection(float dx, float dy) {
		// A direction needs over 30 px on one axis and more than twice the other: dx 40, dy 15 is
		// horizontal, but dx 40, dy 25 stays undecided.
		if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy) * 2) {
			horizontalSwipe = true;
			return true;
		} else if (Math.abs(dy) > 30 && Math.abs(dy) > Math.abs(dx) * 2) {
			horizontalSwipe = false;
			return true;
		}
		return false;
	}

	private void hideRightView(View child) {
		// Nothing is posted until some row has been touched, even when child is given.
		if (currentItem != null && child != null) {
			ScrollHandler scrollHandler = new ScrollHandler();
			final Message msg = scrollHandler.obtainMessage();
			msg.obj = child;
			msg.arg1 = child.getScrollX();
			msg.arg2 = 0;
			msg.sendToTarget();
			rightViewShown = false;
		}
	}

	private boolean footerSwipeable = false;
	private boolean headerSwipeable = false;
	private View headerView = null;
	private View footerView = null;
	private Animation loadingAnimation = null;

	private boolean isTouchInSwipeableItem(float x, float y) {
		// Off-row points give -1 and pass; with 12 positions and one footer, positions 0 to 10
		// qualify.
		return footerSwipeable || pointToPosition((int) x, (int) y) < getCount() - getFooterViewsCount();
	}

	private boolean isTouchNotOnHeader(float x, float y) {
		return headerSwipeable || pointToPosition((int) x, (int) y) < 0 || pointToPosition((int) x, (int) y) >= getHeaderViewsCount();
	}

	public void notifyLoadCompleted() {
		if (headerView != null) {
			View loadingImage = headerView.findViewById(R.id.auto_loading_image);
			loadingImage.clearAnimation();
			loadingImage.setVisibility(GONE);
		}
		if (footerView != null) {
			View loadingImage = footerView.findViewById(R.id.auto_loading_image);
			loadingImage.clearAnimation();
			loadingImage.setVisibility(GONE);
		}
	}

	public void setFooterAndHeaderCanSwipe(boolean footerSwipeable, boolean headerSwipeable) {
		this.headerSwipeable = headerSwipeable;
		this.footerSwipeable = footerSwipeable;
	}

	public void setFooterViewCanSwipe(boolean footerSwipeable) {
		this.footerSwipeable = footerSwipeable;
	}

	public void setHeaderViewCanSwipe(boolean headerSwipeable) {
		this.headerSwipeable = headerSwipeable;
	}

	public void setRightViewWidth(int rightViewWidth) {
		this.rightViewWidth = rightViewWidth;
	}

	// -------------------auto refresh---------------------------------

	private int firstVisible = -1;
	/**
	 * firstVisible and lastVisible are written by onScroll and read by onScrollStateChanged to
	 * detect reaching either end.
	 */
	private int lastVisible = -1;

	public void setOnPushRefreshListener(PushRefreshListener listener) {
		refreshListener = listener;
	}

	public enum RefreshMode {
		NONE, BOTH, TOP, BOTTOM
	}

	public interface PushRefreshListener {
		public void onPushUpRefresh();
		public void onPushDownRefresh();
		public void onVisibleChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	private RefreshMode refreshMode = RefreshMode.NONE;

	/**
	 * Calling again removes the old loading rows before inflating new ones, so modes can be
	 * switched without duplicates.
	 */
	public void setPushRefreshMode(RefreshMode mode) {
		refreshMode = mode;
		if (headerView != null) {
			removeHeaderView(headerView);
		}
		if (footerView != null) {
			removeFooterView(footerView);
		}
		if (refreshMode == RefreshMode.TOP || refreshMode == RefreshMode.BOTH) {
			headerView = View.inflate(getContext(), R.layout.auto_loading_item, null);
			addHeaderView(headerView);
		}
		if (refreshMode == RefreshMode.BOTTOM || refreshMode == RefreshMode.BOTH) {
			footerView = View.inflate(getContext(), R.layout.auto_loading_item, null);
			addFooterView(footerView);
		}
		if (refreshMode != RefreshMode.NONE) {
			setOnScrollListener(this);
			loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
		}
	}

	private PushRefreshListener refreshListener = null;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
		// For example, first item 3 with 5 visible gives last item 7.
		lastVisible = firstVisibleItem + visibleItemCount - 1;
		if (refreshListener != null) {
			refreshListener.onVisibleChanged(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			ListAdapter adapter = getAdapter();
			if (adapter != null) {
				// getAdapter includes the added header and footer rows, so index 0 and count minus
				// one are the loading rows themselves.
				if (firstVisible == 0 && (refreshMode == RefreshMode.TOP || refreshMode == RefreshMode.BOTH)) {
					if (headerView != null) {
						View loadingImage = headerView.findViewById(R.id.auto_loading_image);
						loadingImage.setVisibility(VISIBLE);
						loadingImage.startAnimation(loadingAnimation);
					}
					if (refreshListener != null) {
						refreshListener.onPushUpRefresh();
					}
				}
				// When every row fits on screen both ends match, so both refresh callbacks can
				// fire in one idle.
				if (lastVisible == adapter.getCount() - 1 && (refreshMode == RefreshMode.BOTTOM || refreshMode == RefreshMode.BOTH)) {
					if (footerView != null) {
						View loadingImage = footerView.findViewById(R.id.auto_loading_image);
						loadingImage.setVisibility(VISIBLE);
						loadingImage.startAnimation(loadingAnimation);
					}
					if (refreshListener != null) {
						refreshListener.onPushDownRefresh();
					}
				}
			}
		}
	}
	
	/**
	 * showRightView and hideRightView each create a new instance, so the running guard only stops
	 * repeat starts within one instance.
	 */
	@SuppressLint("HandlerLeak")
	class ScrollHandler extends Handler {

		private boolean running = false;
		private void resetState() {
			running = false;
			step = 0;
		}

		int step = 0;
		View targetView;
		int currentX, targetX;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Step 0 marks a fresh request read from the message; the handler's own follow-up
			// messages carry no data and continue with the stored fields.
			if (step == 0) {
				if (running) {
					return;
				} else {
					running = true;
				}
				targetView = (View) msg.obj;
				currentX = msg.arg1;
				targetX = msg.arg2; 

				if(targetView != null) {
					float prama = 10; // 控制速度
					// Each frame moves a tenth of the distance: from 0 to 300 the step is 30,
					// taking ten 10 ms frames, while distances under 10 px jump straight to the
					// target.
					step = (int) (prama * 1.0 * (targetX - currentX) / 100);
					if (step < 0 && step > -1) {
						step = -1;
					} else if (step > 0 && step < 1) {
						step = 1;
					}
					if (Math.abs(targetX - currentX) < prama) {
						targetView.scrollTo(targetX, 0);
						resetState();
						return;
					}
				}
			}
			currentX += step;
			boolean finish = false;
			// Overshooting past the target in the step's direction is clamped to the target so the
			// row ends exactly there.
			if ((step > 0 && currentX > targetX) || (step < 0 && currentX < targetX)) {
				finish = true;
			}
			if (finish) {
				currentX = targetX;
			}
			targetView.scrollTo(currentX, 0);
			invalidate();
			if (!finish) {
				sendEmptyMessageDelayed(0, 10);
			} else {
				resetState();
			}
		}
	}

	private final int animationBase = 100;
	private final int animationStep = 10;
}
