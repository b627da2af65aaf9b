/*
 * Click handler that stops the process immediately via System.exit with status zero.
 */
package com.beldano.in;

import android.view.View;

final class ExitAppListener implements View.OnClickListener{
	final MainActivity activity;

	ExitAppListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onClick(View v) {
		System.exit(0);
	}

}
