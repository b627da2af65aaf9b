/*
 * Receives the result of a Facebook dialog and, on completion, posts the stored text to the user's
 * feed through the activity's Facebook object, showing a toast when the reply looks good.
 */
package com.beldano.in;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Posts the stored message to "me/feed" only when onComplete is called; the other callbacks just
 * log.
 */
final class FacebookPostCallback implements Facebook.DialogListener {
	final MainActivity activity;
	private final String message;

	FacebookPostCallback(MainActivity mainActivity, String message) {
		activity = mainActivity;
		this.message = message;
	}

	@Override
	public final void onError(DialogError errorResult) {
		Log.d("fbproblem", "");

	}

	@Override
	public final void onFacebookError(FacebookError errorResult) {
		Log.d("fbproblem", "");

	}

	@Override
	public final void onCancel() {
		Log.d("fbproblem", "");
	}

	@Override
	public final void onComplete(Bundle values) {

		try {
			Bundle parameters = new Bundle();
			parameters.putString("message", message);

			// Returns the server's reply as text, and that text decides the outcome below.
			String response = activity.facebook.request("me/feed", parameters,
					"POST");

			Log.d("fbproblem", "got response: " + response);

			// A null or empty reply, or one containing error anywhere, is only logged and shows no
			// toast.
			if (response == null || response.equals("")
					|| response.contains("error")) {
				Log.d("Login failed", "RETRY");
			} else {

				Log.d("fbproblem", "Message posted to your facebook wall!");
				Toast.makeText(activity.getApplicationContext(),
						"Message posted to your facebook wall!",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Log.d("fbproblem", e.toString());
		}

		// Reached after either outcome and after a caught exception.
		Log.d("fbproblem", "SUCCESS");

	}

}
