// Stand-in for the Facebook SDK (a sign-in and posting service, not rebuilt here): the listener
// that a login reports to. No network, no real login.
package com.a.a;

import android.os.Bundle;

public interface d {
	/** Login done; values holds what the service hands back. */
	void a(Bundle values);

	void a(e error);

	void a(a error);

	/** Login cancelled. */
	void a();
}
