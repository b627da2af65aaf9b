package com.beldano.in;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Always loads homeUrl, whatever the message.
 */
final class UrlLoadHandler extends Handler {
	final MainActivity activity;

	UrlLoadHandler(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The check found the network: the web view shows again (a retry comes from the error screen).
		activity.viewFlipper.setDisplayedChild(1);
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			// Extra headers are only supported on newer API levels
			Map<String, String> extraHeaders = new HashMap<String, String>();
			// Sends the previous page as Referer; currentUrl is updated only after the load is
			// requested.
			extraHeaders.put("Referer", activity.currentUrl);
			activity.webView.loadUrl(activity.homeUrl, extraHeaders);
			activity.currentUrl = activity.homeUrl;
		} else {
			activity.webView.loadUrl(activity.homeUrl);
			activity.currentUrl = activity.homeUrl;
		}

	}
}
