// Stand-in for the Facebook SDK (a sign-in and posting service, not rebuilt here): the dialog
// error that a login listener receives. No network, no real login.
package com.a.a;

public class a extends Exception {
	public a(String message) {
		super(message);
	}
}
