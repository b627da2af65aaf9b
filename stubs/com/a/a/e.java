// Stand-in for the Facebook SDK (a sign-in and posting service, not rebuilt here): the service
// error that a login listener receives. No network, no real login.
package com.a.a;

public class e extends Exception {
	public e(String message) {
		super(message);
	}
}
