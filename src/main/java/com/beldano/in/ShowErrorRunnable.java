/*
 * Runs on the UI thread after a failed network check, switching the flipper to its first child
 * with a slide animation and showing the retry dialog.
 */
package com.beldano.in;

import android.view.animation.AnimationUtils;

final class ShowErrorRunnable implements Runnable {
	final ConnectCheckThread task;

	ShowErrorRunnable(ConnectCheckThread connectCheckThread) {
		this.task = connectCheckThread;
	}
	public final void run() {
		MainActivity.dismissRetryDialog();
		task.activity.viewFlipper.setAnimation(AnimationUtils.loadAnimation(task.activity.getBaseContext(), R.anim.slide_top_to_bottom));
		task.activity.viewFlipper.setDisplayedChild(0);
		task.activity.retryDialog.show();
	}
}
