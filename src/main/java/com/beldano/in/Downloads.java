/*
 * Lists, by name only, the files in the app-specific external downloads folder, rebuilding the
 * adapter on every resume so that files added meanwhile appear.
 */
package com.beldano.in;

import android.app.ListActivity;
import android.os.Environment;
import android.widget.ArrayAdapter;

/**
 * Second tab: the names of the files in the app's download folder, where MainActivity's
 * downloads go; read afresh each time the tab shows.
 */
public class Downloads extends ListActivity {

	@Override
	protected void onResume() {
		super.onResume();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).list()));
	}
}
