/*
 * Centered, full-width dialog with a blurred background that holds a retry button and an exit
 * button; the activity attaches click handlers through the two setters once the dialog exists.
 */
package com.beldano.in;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public final class RetryDialog extends Dialog {

	Button retryButton = null;
	Button exitButton = null;
	Context context = null;

	public RetryDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;

		// Requested before setContentView because window features cannot be added after content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.retrylayout);
		this.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

		this.setCancelable(true);

		// Both lookups need the layout set above, and the setters below depend on them being
		// non-null.
		retryButton = (Button) this.findViewById(R.id.retrylayoutbtnretry);
		exitButton = (Button) this.findViewById(R.id.retrylayoutbtnexit);

	}

	public final void setRetryListener(View.OnClickListener listener) {
		retryButton.setOnClickListener(listener);
	}

	public final void setExitListener(View.OnClickListener listener) {
		exitButton.setOnClickListener(listener);
	}

}
