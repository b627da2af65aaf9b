// Stand-in for the Facebook SDK (a sign-in and posting service, not rebuilt here): the dialog
// error that a login listener receives. No network, no real login.
package com.facebook.android;

public class DialogError extends Exception {
}
