/*
 * Click handler that ends the whole process at once with exit status zero.
 */
package com.beldano.in;

import android.view.View;

final class CloseAppListener implements View.OnClickListener {
	final MainActivity activity;

	CloseAppListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		System.exit(0);
	}

}
