// Stand-in for the Facebook SDK client (a sign-in and posting service, not rebuilt here): no
// network and no real login. Login succeeds at once; posts are kept in memory.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
	public final List<Bundle> posts = new ArrayList<Bundle>();

	/** The listener that a login reports to. */
	public interface DialogListener {
		/** Login done; values holds what the service hands back. */
		void onComplete(Bundle values);

		void onFacebookError(FacebookError error);

		void onError(DialogError error);

		/** Login cancelled. */
		void onCancel();
	}

	/** Logs in: hands the listener an empty Bundle at once. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		// The real SDK shows a login dialog and calls back later, after the user acts; here the
		// callback runs inside authorize, before it returns.
		listener.onComplete(new Bundle());
	}

	/** Graph request: keeps a post and answers with its id; a post with no message is refused. */
	public String request(String graphPath, Bundle params, String method) {
		String message = params.getString("message");
		if (message == null || message.isEmpty()) {
			return "{\"error\":{\"message\":\"(#100) message is required\"}}";
		}
		posts.add(params);
		return "{\"id\":\"" + posts.size() + "\"}";
	}
}
