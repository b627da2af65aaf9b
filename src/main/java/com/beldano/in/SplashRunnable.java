/*
 * Splash step that sets the window flags and title, waits two seconds, then slides the flipper to
 * its second child and hides the title bar.
 */
package com.beldano.in;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

// ///////// SPLASH THREAD /////////

final class SplashRunnable implements Runnable {
	final MainActivity activity;

	SplashRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		activity.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				-2);

		activity.titleOwner.setTitle(R.string.app_name);

		try {
			// Blocks the running thread for 2000 ms; an interrupt ends the wait early and is only
			// printed.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		activity.viewFlipper
		.setAnimation(AnimationUtils.loadAnimation(
				activity.getBaseContext(),
				R.anim.push_left_in));
		activity.viewFlipper.setDisplayedChild(1);
		activity.titleBar.setVisibility(View.GONE);
	}
}
