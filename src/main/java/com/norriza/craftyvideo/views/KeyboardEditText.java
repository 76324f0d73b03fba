/*
 * Edit field that, when the back key is released while the view gets the key before the input
 * method (onKeyPreIme), turns focusability off and on so the field gives up focus, then passes the
 * event on unchanged. The keyboard listener interface and setter carry no members or stored state.
 */
package com.norriza.craftyvideo.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardEditText extends AppCompatEditText {

	public KeyboardEditText(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	public void setOnKeyboardListener(OnKeyboardListener listener) {
	}

	@Override
	public void onFocusChanged(boolean focused,int direction,Rect previouslyFocusedRect) {
		super.onFocusChanged(focused,direction,previouslyFocusedRect);
	}

	@Override
	public boolean onKeyPreIme(int keyCode,KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			// Request focus loss for this view
			setFocusable(false);
			// Focusability is restored at once so the field can be focused again by touch.
			setFocusable(true);
			setFocusableInTouchMode(true);

		} 

		// The superclass still receives every key, and its return value decides whether the event
		// is consumed.
		return super.onKeyPreIme(keyCode,event);
	}

	public interface OnKeyboardListener {
	}
}
