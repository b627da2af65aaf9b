/*
 * Click handler that retries the connection check with the last URL a check thread recorded.
 */
package com.beldano.in;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final MainActivity activity;

	RetryClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.checkConnectionAndLoad(activity.lastUrl);
	}
}
