/*
 * Robolectric tests that start the app as a phone would, with maintab set up and MainActivity
 * built from the first tab's intent with maintab as parent. Work from background threads is
 * awaited by polling while the main looper is idled. Connectivity is faked on the shadow
 * ConnectivityManager, and web view callbacks are called directly on the shadow's clients, so no
 * page is fetched. The tests cover the splash, offline retry, the exit dialog, the loading dialog,
 * link schemes, Facebook posts and downloads.
 */
package com.beldano.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	maintab tabs;
	MainActivity main;

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds, each idling the main looper so that
		// messages posted by background threads get run; the final assert fails the test on
		// timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Sets the active network (null: offline) and hands back the one before. */
	static NetworkInfo network(NetworkInfo info) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo before = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(info);
		return before;
	}

	/** The README's start: maintab, then the first tab's activity from its intent. */
	void start() {
		tabs = Robolectric.setupActivity(maintab.class);
		// startTab sets maintab as parent before onCreate, so MainActivity takes the tab host as
		// titleOwner.
		main = StartApp.startTab(tabs, shadowOf(shadowOf(tabs.tabHost).getSpecByTag("tid1"))
				.getContentAsIntent(), MainActivity.class).get();
	}

	void startLoaded() throws InterruptedException {
		start();
		// The home URL reaching the web view marks the end of the background load.
		waitFor(() -> main.homeUrl.equals(shadowOf(main.webView).getLastLoadedUrl()));
	}

	WebViewClient client() {
		return shadowOf(main.webView).getWebViewClient();
	}

	@Test
	public void tabHostOpensBothTabs() {
		tabs = Robolectric.setupActivity(maintab.class);
		String[] labels = { "DJMaza", "Downloads" };
		Class<?>[] activities = { MainActivity.class, Downloads.class };
		for (int i = 0; i < 2; i++) {
			// Tags tid1 and tid2 must map, in order, to the labels and activity classes above.
			Intent intent = shadowOf(shadowOf(tabs.tabHost).getSpecByTag("tid" + (i + 1))).getContentAsIntent();
			assertEquals(labels[i], shadowOf(shadowOf(tabs.tabHost).getSpecByTag("tid" + (i + 1))).getIndicatorLabel());
			assertEquals(activities[i].getName(), intent.getComponent().getClassName());
		}
	}

	@Test
	public void splashThenHomePageWithReferer() throws InterruptedException {
		long started = System.currentTimeMillis();
		start();
		// start() alone must take at least two seconds, so the splash delay runs inside setup,
		// before it returns.
		assertTrue(System.currentTimeMillis() - started >= 2000);
		assertEquals("MessageHub", tabs.getTitle().toString());
		// Child 1 is the page view; the offline tests expect child 0, the error screen.
		assertEquals(1, main.viewFlipper.getDisplayedChild());
		assertEquals(View.GONE, main.titleBar.getVisibility());
		waitFor(() -> main.homeUrl.equals(shadowOf(main.webView).getLastLoadedUrl()));
		assertTrue(shadowOf(main.webView).getLastAdditionalHttpHeaders().containsKey("Referer"));
		assertEquals("http://messagehub.example/", main.currentUrl);
	}

	@Test
	public void offlineShowsRetryAndRetryOnlineLoadsThePage() throws InterruptedException {
		// Offline before start, so the first check fails; the previous network is kept so it can
		// be restored later.
		NetworkInfo online = network(null);
		start();
		waitFor(() -> MainActivity.retryDialog.isShowing());
		assertEquals(0, main.viewFlipper.getDisplayedChild());
		assertNull(shadowOf(main.webView).getLastLoadedUrl());

		network(online);
		// With the network restored, retry must both dismiss the dialog and load the home page.
		MainActivity.retryDialog.retryButton.performClick();
		waitFor(() -> main.homeUrl.equals(shadowOf(main.webView).getLastLoadedUrl()));
		assertFalse(MainActivity.retryDialog.isShowing());
		assertEquals(1, main.viewFlipper.getDisplayedChild());
	}

	@Test
	public void backAsksAndStayKeepsTheApp() throws InterruptedException {
		startLoaded();
		main.onBackPressed();
		assertTrue(main.exitDialog.isShowing());
		main.exitDialog.findViewById(R.id.exitdialogbtnstay).performClick();
		assertFalse(main.exitDialog.isShowing());
		// Stay only dismisses the dialog; the activity is not finishing.
		assertFalse(main.isFinishing());
	}

	@Test
	public void loadingDialogFollowsProgressAndShowsOnPageStartsAfterTheFirstFullPage() throws InterruptedException {
		startLoaded();
		String page = "http://messagehub.example/a";
		// This is the first page start after the home load: the loading dialog stays hidden and
		// only the small progress view shows.
		client().onPageStarted(main.webView, page, null);
		assertFalse(MainActivity.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, main.activityProgress.getVisibility());
		shadowOf(main.webView).getWebChromeClient().onProgressChanged(main.webView, 40);
		// Progress reaches the dialog even while it is hidden, and it does not change the title.
		assertEquals(40, MainActivity.loadingDialog.getProgress());
		assertEquals("MessageHub", tabs.getTitle().toString());
		shadowOf(main.webView).getWebChromeClient().onProgressChanged(main.webView, 100);
		client().onPageFinished(main.webView, page);
		assertFalse(MainActivity.loadingDialog.isShowing());
		// The progress view hides after a delay, so fake time is advanced by a second before the
		// check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, main.activityProgress.getVisibility());

		// Once a page has reached 100%, a new page start shows the dialog with its progress reset
		// to 0.
		client().onPageStarted(main.webView, page, null);
		assertTrue(MainActivity.loadingDialog.isShowing());
		assertEquals(0, MainActivity.loadingDialog.getProgress());
	}

	@Test
	public void pageErrorShowsErrorScreenAndRetry() throws InterruptedException {
		startLoaded();
		// Shown first so the test can prove that the error dismisses it.
		MainActivity.loadingDialog.show();
		client().onReceivedError(main.webView, -2, "host lookup", main.homeUrl);
		assertEquals(0, main.viewFlipper.getDisplayedChild());
		assertTrue(MainActivity.retryDialog.isShowing());
		assertFalse(MainActivity.loadingDialog.isShowing());
	}

	Intent nextStarted() {
		// Read from maintab: activities started by a child activity are started through its
		// parent.
		return shadowOf(tabs).getNextStartedActivity();
	}

	@Test
	public void linksOpenViewersSmsAndShare() throws InterruptedException {
		startLoaded();
		for (String url : new String[] { "rtsp://media.example/a", "market://details?id=x" }) {
			// Viewer schemes are consumed (true) and sent to an ACTION_VIEW intent with the URL
			// unchanged.
			assertTrue(client().shouldOverrideUrlLoading(main.webView, url));
			Intent view = nextStarted();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(url, view.getDataString());
		}
		client().shouldOverrideUrlLoading(main.webView, "sms:?body=Hi%20there");
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("sms", sms.getData().getScheme());
		// The body query is percent-decoded: Hi%20there becomes Hi there.
		assertEquals("Hi there", sms.getStringExtra("sms_body"));

		client().shouldOverrideUrlLoading(main.webView, "share:?text=Good%20day");
		Intent chooser = nextStarted();
		// Share wraps an ACTION_SEND text in a chooser; the subject is messagehub.example, the
		// home URL's host.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Good day", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("messagehub.example", send.getStringExtra(Intent.EXTRA_SUBJECT));

		client().shouldOverrideUrlLoading(main.webView, "http://messagehub.example/b");
		// Plain http links load in the web view itself.
		assertEquals("http://messagehub.example/b", shadowOf(main.webView).getLastLoadedUrl());
	}

	@Test
	public void viewerLinksWithNoAppToOpenThemAreHandledWithoutACrash() throws InterruptedException {
		startLoaded();
		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException; the asserts pass only if the client handles that and still
		// returns true.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client().shouldOverrideUrlLoading(main.webView, "rtsp://media.example/a"));
		assertTrue(client().shouldOverrideUrlLoading(main.webView, "market://details?id=x"));
	}

	@Test
	public void offlineLinkShowsErrorScreen() throws InterruptedException {
		startLoaded();
		network(null);
		// Offline, the link is still consumed, the error screen shows and the web view keeps the
		// home URL.
		assertTrue(client().shouldOverrideUrlLoading(main.webView, "http://messagehub.example/b"));
		assertEquals(0, main.viewFlipper.getDisplayedChild());
		assertEquals(main.homeUrl, shadowOf(main.webView).getLastLoadedUrl());
	}

	@Test
	public void facebookLinkPostsToTheWall() throws InterruptedException {
		startLoaded();
		client().shouldOverrideUrlLoading(main.webView, "facebook:?message=Hello%20wall");
		// The message is percent-decoded and lands in Facebook's posts list, and a toast confirms
		// it.
		assertEquals("Hello wall", main.facebook.posts.get(0).getString("message"));
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedFacebookPostShowsNoToast() throws InterruptedException {
		startLoaded();
		client().shouldOverrideUrlLoading(main.webView, "facebook:?message=");
		// Facebook.request keeps no post without a message, and the test expects no toast either.
		assertTrue(main.facebook.posts.isEmpty());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void downloadLinkAsksForANameAndDownloadsUnderIt() throws InterruptedException {
		startLoaded();
		shadowOf(main.webView).getDownloadListener().onDownloadStart("http://messagehub.example/get?id=7",
				"agent", "attachment; filename=\"song.mp3\"", "audio/mpeg", 10);
		RenameDownloadDialog dialog = (RenameDownloadDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("song.mp3", dialog.fileNameEdit.getText().toString());
		dialog.fileNameEdit.setText("mine.mp3");
		dialog.okButton.performClick();
		assertFalse(dialog.isShowing());

		DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(dm).getRequestCount());
		DownloadManager.Request request = shadowOf(dm).getRequest(0);
		assertEquals("http://messagehub.example/get?id=7", shadowOf(request).getUri().toString());
		File folder = main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		// The request goes to the app's external downloads folder under the edited name.
		assertEquals(new File(folder, "mine.mp3").getPath(), shadowOf(request).getDestination().getPath());
	}

	@Test
	public void downloadsTabListsTheFolderAfreshEachTime() throws Exception {
		tabs = Robolectric.setupActivity(maintab.class);
		// This is the same app-specific folder that Downloads reads; one file exists before the
		// tab starts.
		File folder = tabs.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		new File(folder, "a.mp3").createNewFile();
		Intent intent = shadowOf(shadowOf(tabs.tabHost).getSpecByTag("tid2")).getContentAsIntent();
		ActivityController<Downloads> controller = StartApp.startTab(tabs, intent, Downloads.class);
		assertEquals(1, controller.get().getListAdapter().getCount());

		new File(folder, "b.mp3").createNewFile();
		// Pausing and then resuming triggers onResume, which lists the folder again.
		controller.pause().resume();
		ListAdapter files = controller.get().getListAdapter();
		assertEquals(2, files.getCount());
		// File.list gives no fixed order, so either order passes.
		assertTrue((files.getItem(0) + " " + files.getItem(1)).matches("a.mp3 b.mp3|b.mp3 a.mp3"));
	}
}
