/*
 * Runs the first tab: onCreate wires a web view with its chrome, page and touch handlers, builds
 * the loading, retry and exit dialogs, runs the splash on the UI thread and then starts a thread
 * that loads the home page through handler. The loading and retry dialogs are static, so static
 * methods can dismiss them without a reference to the activity, and each onCreate replaces them.
 * Back only opens the exit dialog. A download goes through a name dialog to DownloadManager.
 */
package com.beldano.in;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.facebook.android.Facebook;

public class MainActivity extends Activity implements DownloadListener {
	Context context;
	Handler handler;
	Activity titleOwner;
	View titleBar;
	ViewFlipper viewFlipper;
	WebView webView;
	View activityProgress;
	/**
	 * Static, so one pair serves every instance: a second onCreate replaces both, and the static
	 * dismiss methods then act on the newest ones.
	 */
	static ProgressDialog loadingDialog;
	static RetryDialog retryDialog;
	Dialog exitDialog;
	Facebook facebook = new Facebook();
	String homeUrl;
	String currentUrl;
	String lastUrl;
	boolean firstLoad = true;
	boolean pageCompleted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inside the tab host, dialogs and the title belong to the tab host's window.
		titleOwner = getParent() == null ? this : getParent();
		// Every dialog below is built on this context, so they open in the owner's window.
		context = titleOwner;
		// The layout must be set before any findViewById call below, or those calls give null.
		setContentView(R.layout.main);
		homeUrl = getString(R.string.home_url);
		titleBar = findViewById(R.id.titlebar);
		titleBar.setOnClickListener(new NoOpClickListener(this));
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		activityProgress = findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.setOnTouchListener(new FocusTouchListener(this));
		webView.setDownloadListener(this);

		loadingDialog = new ProgressDialog(context);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		loadingDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getText(android.R.string.cancel), new DialogDismissListener(this));

		retryDialog = new RetryDialog(context);
		retryDialog.setRetryListener(new RetryClickListener(this));
		retryDialog.setExitListener(new DismissAndExitListener(this));

		exitDialog = new Dialog(context);
		exitDialog.setTitle("Exit?");
		exitDialog.setContentView(R.layout.exitdialog);
		exitDialog.findViewById(R.id.exitdialogbtnstay).setOnClickListener(new DismissDialogClickListener(this));
		exitDialog.findViewById(R.id.exitdialogbtnexit).setOnClickListener(new CloseAppListener(this));

		// Assigned before the thread starts, so the thread sees it set.
		handler = new UrlLoadHandler(this);
		// On the UI thread, runOnUiThread runs the runnable at once, so the splash runs inside
		// onCreate, before the loader thread starts.
		runOnUiThread(new SplashRunnable(this));
		new UrlLoaderThread(this).start();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity itself; only the exit dialog's buttons decide.
		exitDialog.show();
	}

	static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Null info means no active network; a network that exists but is still connecting also
		// counts as unavailable.
		return info != null && info.isConnected();
	}

	/** A connectivity check has ended: the retry dialog goes (it is shown afresh if still offline). */
	static void dismissRetryDialog() {
		retryDialog.dismiss();
	}

	/** The page failed or cannot load: the loading dialog goes. */
	static void dismissLoadingDialog() {
		loadingDialog.dismiss();
	}

	void checkConnectionAndLoad(String url) {
		// Each call starts its own thread; earlier ones keep running.
		new ConnectCheckThread(this, url).start();
	}

	/** A page reached 100%: pageCompleted is set, and the loading dialog that it held back shows. */
	void showLoadingDialog() {
		loadingDialog.show();
	}

	void publishToFacebook(String message) {
		facebook.authorize(this, new String[] { "publish_stream" },
				new FacebookPostCallback(this, message));
	}

	@Override
	public void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		final RenameDownloadDialog dialog = new RenameDownloadDialog(context);
		// The proposed name comes from Content-Disposition, then the URL and MIME type; a header
		// filename="song.mp3" gives song.mp3.
		dialog.fileNameEdit.setText(URLUtil.guessFileName(url, contentDisposition, mimetype));
		dialog.okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				// The name is read when OK is pressed, so the user's edit wins over the guess; the
				// folder is the one the Downloads tab lists.
				request.setDestinationInExternalFilesDir(MainActivity.this,
						Environment.DIRECTORY_DOWNLOADS, dialog.fileNameEdit.getText().toString());
				((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
