package com.beldano.in;

import android.view.View;

final class DismissAndExitListener implements View.OnClickListener {
	final MainActivity activity;

	DismissAndExitListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.retryDialog.dismiss();
		// Terminates the process right after closing the retry dialog; nothing else runs.
		System.exit(0);
	}
}
