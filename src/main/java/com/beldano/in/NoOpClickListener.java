/*
 * Click handler whose click does nothing; the stored activity is never used.
 */
package com.beldano.in;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final MainActivity activity;

	NoOpClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onClick(View v) {}
}
