/*
 * Prints, without asserting, what a started app shows: the tab labels and their activities; after
 * the home load, the title, the flipper child, the retry dialog state and the loaded URL with its
 * Referer; then the Downloads tab's file names. startTab is shared with MainActivityTest and is
 * how both start a tab's activity.
 */
package com.beldano.in;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as the phone would: maintab, then each tab's activity from the intent its tab
 * holds (Robolectric's TabHost starts none). Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		maintab tabs = Robolectric.setupActivity(maintab.class);
		TabHost.TabSpec first = shadowOf(tabs.tabHost).getSpecByTag("tid1");
		TabHost.TabSpec second = shadowOf(tabs.tabHost).getSpecByTag("tid2");
		System.out.println("tabs: " + shadowOf(first).getIndicatorLabel() + " -> "
				+ shadowOf(first).getContentAsIntent().getComponent().getShortClassName() + ", "
				+ shadowOf(second).getIndicatorLabel() + " -> "
				+ shadowOf(second).getContentAsIntent().getComponent().getShortClassName());

		MainActivity main = startTab(tabs, shadowOf(first).getContentAsIntent(), MainActivity.class).get();
		ShadowWebView web = shadowOf(main.webView);
		// Waits up to about five seconds for any URL, and unlike MainActivityTest.waitFor it never
		// fails on timeout; it goes on printing with a null URL.
		for (int i = 0; i < 500 && web.getLastLoadedUrl() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("title: " + tabs.getTitle());
		System.out.println("flipper shows child " + main.viewFlipper.getDisplayedChild()
				+ ", retry dialog showing: " + MainActivity.retryDialog.isShowing());
		System.out.println("loaded: " + web.getLastLoadedUrl() + " Referer: "
				+ web.getLastAdditionalHttpHeaders().get("Referer"));

		Downloads downloads = startTab(tabs, shadowOf(second).getContentAsIntent(), Downloads.class).get();
		ListAdapter files = downloads.getListAdapter();
		System.out.print("Downloads lists " + files.getCount() + " files:");
		for (int i = 0; i < files.getCount(); i++) {
			System.out.print(" " + files.getItem(i));
		}
		System.out.println();
	}

	static <T extends android.app.Activity> ActivityController<T> startTab(maintab tabs, Intent intent,
			Class<T> type) {
		// The activity is built but not yet created, so the parent set next is in place before
		// onCreate reads getParent.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		shadowOf(controller.get()).setParent(tabs);
		// setup runs create, start and resume and makes the activity visible.
		return controller.setup();
	}
}
