/*
 * Dialog button handler that only closes the dialog it was pressed in; the stored activity is not
 * used.
 */
package com.beldano.in;

import android.content.DialogInterface;

final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	final MainActivity activity;

	DialogDismissListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
