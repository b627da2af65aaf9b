package com.beldano.in;

// ///////// UrlLoaderThread ////////
// Opens the home URL through the activity's connectivity check

final class UrlLoaderThread extends Thread {
	final MainActivity activity;

	UrlLoaderThread(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void run() {
		// Always starts from the home URL, not the last requested one.
		activity.checkConnectionAndLoad(activity.homeUrl);
	}
}
