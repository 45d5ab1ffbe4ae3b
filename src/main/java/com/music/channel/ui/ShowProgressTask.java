/*
 * Runnable that makes the root screen's proress_bar visible and starts a rotation on its
 * loading_progress view; HideProgressTask later clears both.
 */
package com.music.channel.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class ShowProgressTask implements Runnable {
    final RootScreen root;
    
    ShowProgressTask(RootScreen r) {
        root = r;
    }

    @Override
    public void run() {
        // rootView is needed for the view lookups and context for loadAnimation; if either is
        // null, nothing happens.
        if (root.rootView != null && root.context != null) {
            ViewFinder.$(root.rootView, R.id.proress_bar).show();
            
            // 开始菊谱转动
            Animation animation = AnimationUtils.loadAnimation(root.context, R.anim.rotation);
            // A linear interpolator keeps the rotation at a constant speed instead of easing in
            // and out.
            animation.setInterpolator(new LinearInterpolator());
            ViewFinder.$(root.rootView, R.id.loading_progress).startAnimation(animation);
        }
    }
    
}
