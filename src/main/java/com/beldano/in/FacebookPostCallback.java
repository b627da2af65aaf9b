package com.beldano.in;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * Posts the stored message to "me/feed" only when the a(Bundle) overload is called; the other
 * overloads just log.
 */
final class FacebookPostCallback implements com.a.a.d {
	final MainActivity activity;
	private final String message;

	FacebookPostCallback(MainActivity mainActivity, String message) {
		activity = mainActivity;
		this.message = message;
	}

	@Override
	public final void a(com.a.a.a errorResult) {
		Log.d("fbproblem", "");

	}

	@Override
	public final void a(com.a.a.e errorResult) {
		Log.d("fbproblem", "");

	}

	@Override
	public final void a() {
		Log.d("fbproblem", "");
	}

	@Override
	public final void a(Bundle values) {

		try {
			Bundle parameters = new Bundle();
			parameters.putString("message", message);

			String response = activity.facebook.a("me/feed", parameters,
					"POST");

			Log.d("fbproblem", "got response: " + response);

			// A null, empty or "error"-containing response counts as failure; it is only logged
			// and never retried.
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

		// Logged on every path, failures included.
		Log.d("fbproblem", "SUCCESS");

	}

}
