// Stand-in for the Facebook SDK (a sign-in and posting service, not rebuilt here): the service
// error that a login listener receives. No network, no real login.
package com.facebook.android;

public class FacebookError extends Exception {
}
