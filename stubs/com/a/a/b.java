// Stand-in for the Facebook SDK client (a sign-in and posting service, not rebuilt here): no
// network and no real login. Login succeeds at once; posts are kept in memory.
package com.a.a;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class b {
	public final List<Bundle> posts = new ArrayList<Bundle>();

	/** Logs in: hands the listener an empty Bundle at once. */
	public void a(Activity activity, String[] permissions, d listener) {
		listener.a(new Bundle());
	}

	/** Graph request: keeps a post and answers with its id; a post with no message is refused. */
	public String a(String graphPath, Bundle params, String method) {
		String message = params.getString("message");
		if (message == null || message.isEmpty()) {
			return "{\"error\":{\"message\":\"(#100) message is required\"}}";
		}
		posts.add(params);
		return "{\"id\":\"" + posts.size() + "\"}";
	}
}
