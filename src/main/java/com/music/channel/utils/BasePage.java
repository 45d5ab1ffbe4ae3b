package com.music.channel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Timer;

/**
 * A page of the app: a container view, made by onCreateContainer() when the page is first shown,
 * and optional child pages, registered under string ids and switched with switchChildUI() inside
 * the view that onCreateChildUIContainer() returns. Only one child is shown at a time.
 * <p>
 * Life cycle: onInitialize() after the container is made, onShow(flag) when shown, onHide() when
 * hidden, onFinalize() before the container is dropped. A switch with flag true drops the child it
 * leaves (it is made again when shown next); with false the child is only hidden and keeps its
 * state. The flag is handed to onShow() of the child shown. onKeyEvent() gets the keys the showing
 * child did not consume. All of this runs on the UI thread; run() brings work there.
 */
public abstract class BasePage {
    private static final String TAG = BasePage.class.getSimpleName();

    /**
     * Clears the animating flag of pages whose switch animation did not report its end.
     */
    private static final Timer animationTimer = new Timer("BasePage", true);

    public final Context context;
    /**
     * The same object as context (the activity the pages live in).
     */
    public final Context activity;

    /**
     * The container view of the page, null while the page is not made. rootView, container and
     * containerView all name it.
     */
    public ViewGroup rootView = null;
    public ViewGroup container = null;
    public ViewGroup containerView = null;

    /**
     * Where the containers of the child pages go.
     */
    protected ViewGroup childUIContainer = null;

    /**
     * When set, the life-cycle calls of this page are logged.
     */
    protected final boolean shouldLogTrace;

    private final HashMap<String, BasePage> childUIs = new HashMap<String, BasePage>();
    private BasePage parentPage = null;
    private BasePage currentChildUI = null;
    private boolean created = false;
    boolean showing = false;
    /**
     * True when this page put its container into its parent's child container, so it takes it out
     * again when dropped.
     */
    private boolean attached = false;
    /**
     * The flag of the switch that showed this page, handed to onShow().
     */
    private boolean showFlag = false;

    /**
     * The children being hidden and shown by a running switch animation.
     */
    BasePage hidingPage = null;
    BasePage showingPage = null;
    /**
     * True while a switch animation runs; keys are swallowed meanwhile.
     */
    volatile boolean animating = false;

    protected BasePage(Context context, boolean shouldLogTrace) {
        this.context = context;
        this.activity = context;
        this.shouldLogTrace = shouldLogTrace;
    }

    /**
     * Called once the container is made (and the child container looked up).
     */
    public abstract void onInitialize();

    /**
     * Called before the container is dropped.
     */
    public abstract void onFinalize();

    /**
     * Called when the page is shown, with the flag of the switch that showed it.
     */
    public abstract void onShow(boolean flag);

    /**
     * Called when the page is hidden.
     */
    public void onHide() {
    }

    /**
     * Returns true when the key is consumed.
     */
    public abstract boolean onKeyEvent(KeyEvent event);

    /**
     * Makes (or hands) the container view of the page.
     */
    public abstract ViewGroup onCreateContainer();

    /**
     * Returns the view in the container that holds the child pages, or null for none.
     */
    public abstract ViewGroup onCreateChildUIContainer();

    /**
     * Called when the activity pauses while the page shows.
     */
    public void onPause() {
    }

    /**
     * Called when the activity resumes while the page shows.
     */
    public void onResume() {
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Registers child as the child page with the given id.
     */
    public void addChildUI(String id, BasePage child) {
        child.parentPage = this;
        childUIs.put(id, child);
    }

    /**
     * True while the page and all the pages above it are shown.
     */
    public boolean isShowing() {
        return showing && container != null && container.getVisibility() == View.VISIBLE
                && (parentPage == null || parentPage.isShowing());
    }

    /**
     * Shows this page itself (for pages that are no one's child).
     */
    public void show() {
        showFlag = false;
        prepareShow(this);
        finishShow(this);
    }

    /**
     * Hides this page itself, keeping it made.
     */
    public void hide() {
        finishHide(this, false);
    }

    /**
     * Shows the child with the given id without animation and hides the one shown before.
     */
    public void switchChildUI(String id, boolean flag) {
        switchChildUI(id, flag, null, null);
    }

    /**
     * As switchChildUI(id, flag, Animation, Animation), with animation resources (0 for none).
     */
    public void switchChildUI(String id, boolean flag, int inAnimResId, int outAnimResId) {
        Animation inAnimation = inAnimResId != 0 ? AnimationUtils.loadAnimation(context, inAnimResId) : null;
        Animation outAnimation = outAnimResId != 0 ? AnimationUtils.loadAnimation(context, outAnimResId) : null;
        switchChildUI(id, flag, inAnimation, outAnimation);
    }

    /**
     * Shows the child with the given id, sliding it in with inAnimation, and hides the child shown
     * before, with outAnimation. With flag true the child left is dropped. Switching to the child
     * that already shows does nothing.
     */
    public void switchChildUI(String id, boolean flag, Animation inAnimation, Animation outAnimation) {
        BasePage target = childUIs.get(id);
        if (target == null) {
            Log.w(TAG, getClass().getSimpleName() + ": no child UI " + id);
            return;
        }
        if (!created) {
            create();
        }
        // A switch still animating is ended first.
        finishAnimation();
        BasePage previous = currentChildUI;
        if (previous == target && target.showing) {
            return;
        }
        trace("switchChildUI " + id + " " + flag);
        currentChildUI = target;
        target.showFlag = flag;
        prepareShow(target);
        target.container.bringToFront();

        boolean animate = (inAnimation != null || outAnimation != null) && isShowing();
        // An animated show tells onShow so (PlayerPanel syncs with the player on it).
        if (animate) {
            target.showFlag = true;
        }
        if (!animate) {
            finishShow(target);
            if (previous != null && previous != target) {
                hideAndRelease(previous, flag);
            }
            return;
        }

        // Each container's tag tells the animation listeners what is left to do: for the child
        // shown, that onShow is still due; for the child hidden, whether it is dropped.
        animating = true;
        long duration = 0;
        target.container.setTag(Boolean.TRUE);
        showingPage = target;
        if (inAnimation != null) {
            inAnimation.setAnimationListener(new ShowAnimationListener(this));
            target.container.startAnimation(inAnimation);
            duration = inAnimation.getDuration();
        }
        if (previous != null && previous != target && previous.container != null) {
            previous.container.setTag(Boolean.valueOf(flag));
            hidingPage = previous;
            if (outAnimation != null) {
                outAnimation.setAnimationListener(new HideAnimationListener(this));
                previous.container.startAnimation(outAnimation);
                duration = Math.max(duration, outAnimation.getDuration());
            }
        }
        if (inAnimation == null) {
            finishShow(target);
            showingPage = null;
        }
        if (outAnimation == null && hidingPage != null) {
            hideAndRelease(hidingPage, flag);
            hidingPage = null;
        }
        animationTimer.schedule(new ResetFlagTask(this), duration);
        // Ends the switch in time even when the animations never run (a view not drawn).
        runDelayed(new AnimationEndTask(this, showingPage, hidingPage), duration + 100);
    }

    /**
     * Ends the running switch animation, if any, at once.
     */
    void finishAnimation() {
        if (showingPage != null) {
            if (showingPage.container != null) {
                showingPage.container.clearAnimation();
            }
            new ShowAnimationListener(this).onAnimationEnd(null);
            showingPage = null;
        }
        if (hidingPage != null) {
            if (hidingPage.container != null) {
                hidingPage.container.clearAnimation();
            }
            new HideAnimationListener(this).onAnimationEnd(null);
        }
        animating = false;
    }

    /**
     * Hides and drops every child page made so far.
     */
    public void removeAllChildUI() {
        finishAnimation();
        currentChildUI = null;
        for (BasePage child : childUIs.values()) {
            if (child.created) {
                finishHide(child, true);
            }
        }
    }

    /**
     * Hands the key to the showing child first, then to onKeyEvent(). Keys are swallowed while a
     * switch animates.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (animating) {
            return true;
        }
        if (currentChildUI != null && currentChildUI.isShowing() && currentChildUI.dispatchKeyEvent(event)) {
            return true;
        }
        return onKeyEvent(event);
    }

    /**
     * Calls onResume() of this page and of its showing children.
     */
    public void dispatchOnResume() {
        if (isShowing()) {
            onResume();
            if (currentChildUI != null) {
                currentChildUI.dispatchOnResume();
            }
        }
    }

    /**
     * Calls onPause() of this page and of its showing children.
     */
    public void dispatchOnPause() {
        if (isShowing()) {
            if (currentChildUI != null) {
                currentChildUI.dispatchOnPause();
            }
            onPause();
        }
    }

    /**
     * Runs the task on the UI thread: now when called there, else as soon as it can.
     */
    public void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Runs the task on the UI thread after delayMillis.
     */
    public void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /**
     * Makes the page's container, puts it into the parent's child container and initializes it.
     */
    private void create() {
        trace("onCreateContainer");
        ViewGroup view = onCreateContainer();
        rootView = view;
        container = view;
        containerView = view;
        if (view.getParent() == null && parentPage != null && parentPage.childUIContainer != null) {
            // Hidden until shown: a page can be made before it shows, by a switch of its children.
            view.setVisibility(View.GONE);
            parentPage.childUIContainer.addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            attached = true;
        }
        childUIContainer = onCreateChildUIContainer();
        created = true;
        trace("onInitialize");
        onInitialize();
    }

    /**
     * Drops the page: its children first, then its container.
     */
    private void release() {
        removeAllChildUI();
        if (created) {
            trace("onFinalize");
            onFinalize();
            if (attached && container != null) {
                ViewParent parent = container.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(container);
                }
            }
            created = false;
            attached = false;
            rootView = null;
            container = null;
            containerView = null;
            childUIContainer = null;
        }
    }

    private void showHooks(boolean flag) {
        trace("onShow " + flag);
        onShow(flag);
        if (currentChildUI != null && currentChildUI.showing) {
            currentChildUI.showHooks(flag);
        }
    }

    private void hideHooks() {
        if (currentChildUI != null && currentChildUI.showing) {
            currentChildUI.hideHooks();
        }
        trace("onHide");
        onHide();
    }

    private void trace(String msg) {
        if (shouldLogTrace) {
            Log.d(TAG, getClass().getSimpleName() + ": " + msg);
        }
    }

    /**
     * Makes the page if needed and makes its container visible.
     */
    static void prepareShow(BasePage page) {
        if (!page.created) {
            page.create();
        }
        page.container.setVisibility(View.VISIBLE);
        page.showing = true;
    }

    /**
     * Calls onShow() of the page (and of its showing children).
     */
    static void finishShow(BasePage page) {
        if (page.container != null) {
            page.container.setTag(null);
        }
        page.showHooks(page.showFlag);
    }

    /**
     * Hides the page (onHide() if it was showing); with release true also drops it.
     */
    /**
     * Hides the page now; with release, drops it once the running code is done (ReleaseTask).
     */
    void hideAndRelease(BasePage page, boolean release) {
        finishHide(page, false);
        if (release) {
            runDelayed(new ReleaseTask(page), 0);
        }
    }

    static void finishHide(BasePage page, boolean release) {
        if (page.container != null) {
            page.container.setTag(null);
            page.container.clearAnimation();
            page.container.setVisibility(View.GONE);
        }
        if (page.showing) {
            page.showing = false;
            page.hideHooks();
        }
        if (release) {
            page.release();
        }
    }
}
