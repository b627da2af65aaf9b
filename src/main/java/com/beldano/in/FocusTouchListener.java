/*
 * Touch handler that gives focus to the touched view on press or release if it lacks focus.
 */
package com.beldano.in;

import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {
	final MainActivity activity;

	FocusTouchListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false lets the view handle the event normally too.
		return false;
	}
}
