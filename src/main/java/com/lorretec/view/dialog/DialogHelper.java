/*
 * Builds, fills and shows two ready-made dialogs that cannot be cancelled and are centred on
 * screen. The first is a console with a message and affirm and quit buttons. The second shows a
 * message and counts down once per second, then closes itself and notifies a DismissListener.
 */
package com.lorretec.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorretec.animation.view.ProgressTextView;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.view.R;

import listener.DialogButtonListener;
import listener.DismissListener;

public final class DialogHelper {
	
	public static void showConsole(Context context, String msg, DialogButtonListener listener) {
		// Both buttons report to the same listener: affirm calls onClick, and quit calls onQuit
		// through a method reference.
		final ConfigurableDialog consoleDialog = DialogConfig.builder().setContentLayout(R.layout.dialog_console).setFrameId(R.id.dialog_frame).setCanceledOnTouchOutside(false).setCancelable(false).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setGravity(Gravity.CENTER).build().create(context).setText(R.id.dialog_content, msg).setButtonListener(R.id.dialog_affirm, listener).setButtonListener(R.id.dialog_quit, listener::onQuit);
		final AppCompatTextView dialogContent = consoleDialog.getView(R.id.dialog_content);
		// The content height is fixed at 150 dp whatever the message length. The cast assumes the
		// content view is an AppCompatTextView.
		dialogContent.setHeight(Convert.Pixel.get(context).dp(150.0));
		consoleDialog.show();
	}
	
	public static void showCountDown(Context context, String msg, final String prefix, long second, final String suffix, final DismissListener listener) {
		final ConfigurableDialog dialog = DialogConfig.builder().setContentLayout(R.layout.dialog_count_down_time).setFrameId(R.id.dialog_frame).setCanceledOnTouchOutside(false).setCancelable(false).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setGravity(Gravity.CENTER).build().create(context);
		dialog.setText(R.id.dialog_content, msg);
		
		final ProgressTextView timingView = dialog.getView(R.id.dialog_timing_animation);
		// Runs for second × 1000 ms with a tick every 1000 ms; 5 seconds gives about five ticks.
		new CountDownTimer(second * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 1 after integer division rounds up the remaining time: 4998 ms left gives
				// 4 + 1 = 5, so the display never shows 0 before finishing.
				if(timingView != null) timingView.updateText(prefix + (millisUntilFinished / 1000 + 1) + suffix);
			}
			
			@Override
			public void onFinish() {
				// The timer stops, the dialog closes, and only then is the listener told the
				// dialog is gone.
				cancel();
				dialog.cancel();
				listener.onDismiss();
			}
		}.start();
		// The dialog is shown after the timer starts, so the first tick may arrive before the
		// dialog is on screen.
		dialog.show();
	}
}
