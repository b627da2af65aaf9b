/*
 * Background network check that either signals the activity's handler to load or posts the error
 * screen to the UI thread.
 */
package com.beldano.in;

// ///////// CONNECT CHECK THREAD //////////

final class ConnectCheckThread extends Thread {
	final MainActivity activity;
	private final String url;
	ConnectCheckThread(MainActivity mainActivity, String url) {
		activity = mainActivity;
		this.url = url;
	}

	public final void run() {
		// Stored before the check so that a retry can reuse this address.
		activity.lastUrl = this.url;
		if (MainActivity.isNetworkAvailable(activity.context)) {
			MainActivity.dismissRetryDialog();
			activity.handler.sendEmptyMessage(0);
		} else {
			activity.runOnUiThread(new ShowErrorRunnable(this));
		}
	}
}
