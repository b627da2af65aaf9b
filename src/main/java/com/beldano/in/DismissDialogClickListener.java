/*
 * View click handler that closes the activity's exit dialog and nothing more; exitDialog must
 * already be set.
 */
package com.beldano.in;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final MainActivity activity;

	DismissDialogClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
