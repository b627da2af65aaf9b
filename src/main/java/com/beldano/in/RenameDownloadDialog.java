/*
 * Dialog showing the rename layout centered, full width, with the background blurred and
 * back-press cancel allowed; callers wire the exposed OK button and file name field.
 */
package com.beldano.in;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public final class RenameDownloadDialog extends Dialog {

	Button okButton = null;
	EditText fileNameEdit = null;
	Context context = null;

	public RenameDownloadDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		this.context = context;
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.CENTER);
		this.setContentView(R.layout.renamedownload);
		this.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		this.setCancelable(true);

		// Looked up after setContentView, because before it these lookups would return null.
		okButton = (Button) this.findViewById(R.id.renamelayoutbtnok);
		fileNameEdit = (EditText) this.findViewById(R.id.renameeditfilename);
	}

}
