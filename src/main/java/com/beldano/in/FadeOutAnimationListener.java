/*
 * Hides the activity's progress view once the fade-out started by the web view client ends,
 * reaching the activity through the stored client.
 */
package com.beldano.in;

import android.view.View;
import android.view.animation.Animation;

/**
 * Trick to hide progress bar after animation.
 *
 */
final class FadeOutAnimationListener implements Animation.AnimationListener {

	final UrlWebViewClient host;
	
	
	FadeOutAnimationListener(
			UrlWebViewClient urlWebViewClient) {
		host = urlWebViewClient;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also removes the view from layout, which the transparent fill-after state alone
		// does not.
		host.activity.activityProgress.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
