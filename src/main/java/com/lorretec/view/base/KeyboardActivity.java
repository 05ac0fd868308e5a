/*
 * Detects the soft keyboard opening and closing by comparing the bottom of the window's visible
 * frame with the screen height on each global layout pass, and forwards the result to a
 * KeyboardListener. The layout listener is registered in onResume and removed in onStop. It is
 * registered only when a listener has been set. Each callback unregisters it and re-registers it
 * 100 ms later.
 */
package com.lorretec.view.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.lorretec.reduce.tools.ScreenUtils;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public abstract class KeyboardActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener {
	private KeyboardListener listener;
	public int screenHeight = 0;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		screenHeight = ScreenUtils.getScreenHeight(getApplicationContext());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		addLayoutListener();
	}
	
	@Override
	public final void onGlobalLayout() {
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// A visible bottom below the screen height counts as shown: with a 2000 px screen and a
		// bottom of 1200, the keyboard is reported as shown.
		boolean show = (r.bottom < ScreenUtils.getScreenHeight(getApplicationContext())); /// 这里判断高度差
		// Unregistering before dispatch means layout passes caused by the listener's own changes
		// do not call back until the delayed re-registration.
		removeLayoutListener();
		if(show) listener.onKeyboardShown(r);
		else    listener.onKeyboardHidden();
		// Re-register the listener shortly after handling this layout pass
		new Handler().postDelayed(() -> addLayoutListener(), 100);
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		removeLayoutListener();
	}
	
	// Must be called before onResume, since addLayoutListener skips registration while the
	// listener is null.
	public KeyboardActivity setKeyboardListener(KeyboardListener listener) {
		this.listener = listener;
		return this;
	}
	
	private void addLayoutListener() {
		if(listener != null) {
			getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}
	
	private void removeLayoutListener() {
		getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
	
	public interface KeyboardListener {
		void onKeyboardShown(Rect rect);
		void onKeyboardHidden();
	}
}
