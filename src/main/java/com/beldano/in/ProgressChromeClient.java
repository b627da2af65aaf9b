package com.beldano.in;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

// ///////// CHROME CLIENT CLASS /////////

final class ProgressChromeClient extends WebChromeClient {
	final MainActivity activity;

	ProgressChromeClient(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		activity.titleOwner.setTitle("MessageHub");
		activity.loadingDialog.setProgress(progress);
		if(progress >= 100) {
			// Set before showLoadingDialog; onPageStarted later shows the loading dialog only
			// while this flag is true.
			activity.pageCompleted = true;
			activity.showLoadingDialog();
		}
	}
}
