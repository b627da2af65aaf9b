/*
 * Controls the loading UI and link routing for the activity's web view. Page start fades the
 * progress view in, page finish fades it out and closes the loading dialog, and a load error
 * returns to the error screen with the retry dialog. Prefixed links go to other apps, SMS, a share
 * chooser or Facebook; other links load in place when online.
 */
package com.beldano.in;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

public final class UrlWebViewClient extends WebViewClient {
	final MainActivity activity;

	public UrlWebViewClient(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

			// Starts just below full opacity and fades to clear in 300 ms; the listener hides the
			// view when the fade ends.
			AlphaAnimation fade = new AlphaAnimation(0.99f, 0.0f);
			fade.setDuration(300);
			fade.setFillAfter(true);
			fade.setAnimationListener(new FadeOutAnimationListener(this));
			activity.activityProgress.setAnimation(fade);
			activity.loadingDialog.dismiss();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Reset so the dialog's bar starts empty, and the chrome client raises it as the page
		// loads.
		activity.loadingDialog.setProgress(0);
		AlphaAnimation bar = new AlphaAnimation(0.0f, 0.99f);
		bar.setDuration(800);
		bar.setFillAfter(true);
		activity.activityProgress.setAnimation(bar);
		activity.activityProgress.setVisibility(View.VISIBLE);

		// Shown only once pageCompleted is true, which the chrome client sets when progress
		// reaches 100.
		if (activity.pageCompleted)
			activity.loadingDialog.show();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		activity.firstLoad = false;

		MainActivity.dismissLoadingDialog();
		activity.viewFlipper
		.setAnimation(AnimationUtils.loadAnimation(activity.getBaseContext(),
				R.anim.slide_top_to_bottom));
		activity.viewFlipper.setDisplayedChild(0);
		activity.retryDialog.show();

	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("rtsp://")) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// With no app for the scheme, the link is logged and dropped.
				Log.w("skyLog", e.toString());
			}

		} else if (url.startsWith("market://")) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w("skyLog", e.toString());
			}

		} else if (url.startsWith("sms:?")) {
			try {
				// Takes everything after the first '='; for example, sms:?body=Hi%20there gives Hi
				// there, and with no '=' indexOf returns -1, so the whole URL is decoded.
				String smsBody = URLDecoder.decode(url.substring(url
						.indexOf("=") + 1));
				Log.w("skyLog", smsBody);
				Intent smsIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("sms", "", null));
				smsIntent.putExtra("sms_body", smsBody);
				activity.startActivity(smsIntent);

			} catch (Exception e) {
				Log.w("skyLog", e.toString());
			}

		} else if (url.startsWith("share:?")) {
			try {
				String message = URLDecoder.decode(url.substring(url
						.indexOf("=") + 1));
				Log.w("skyLog", message);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "messagehub.example");
				shareIntent.putExtra(Intent.EXTRA_TEXT, message);
				activity.startActivity(Intent.createChooser(shareIntent,
						"Share"));

			} catch (Exception e) {
				Log.w("skyLog", e.toString());
			}

		} else if (url.startsWith("facebook:?")) {
			try {
				String message = URLDecoder.decode(url.substring(url
						.indexOf("=") + 1));
				Log.w("skyLog", message);
				activity.publishToFacebook(message);

			} catch (Exception e) {
				Log.w("skyLog", e.toString());
			}

		} else

			if (MainActivity.isNetworkAvailable(activity)) {

				// Loaded by hand because this method returns true, which cancels the web view's
				// own navigation.
				view.loadUrl(url);
			} else {
				// When offline, the click drops the loading dialog and shows the first flipper
				// child without the retry dialog.
				MainActivity.dismissLoadingDialog();
				activity.viewFlipper.setDisplayedChild(0);
			}
		// Returning true in every case means the web view never follows a link on its own.
		return true;
	}

}
