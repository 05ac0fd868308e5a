/*
 * Shows a dialog configured once, at construction, from a DialogModule. The module sets its cancel
 * behaviour, content layout, window placement, and the background and size of an optional inner
 * frame view. Child views are fetched through getView, which caches them by id and searches inside
 * the frame view when there is one. setText and setButtonListener build on getView and return the
 * dialog for chaining. Button clicks hand the dialog itself, not the clicked view, to the
 * DialogButtonListener.
 */
package com.lorretec.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorretec.reduce.tools.Convert;
import com.lorretec.view.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import listener.DialogButtonListener;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ConfigurableDialog extends AppCompatDialog {
	private final Convert.Pixel pixel;
	private final Resources resources;
	private final RequestManager glideRequests;
	private final Resources.Theme theme;
	private final SparseArray<View> viewCache;
	private View frameView;
	
	private ConfigurableDialog(Context context, int themeResId, DialogModule module) {
		super(context, themeResId);
		this.pixel = Convert.Pixel.get(context);
		this.resources = context.getResources();
		this.theme = context.getTheme();
		this.glideRequests = Glide.with(context);
		this.viewCache = new SparseArray<>();
		// An exception here stops the remaining module steps but does not fail construction; it
		// is logged.
		try {
			applyModule(module);
		} catch(Exception e) {
			Log.e("ConfigurableDialog", Log.getStackTraceString(e));
		}
	}
	
	protected ConfigurableDialog(Context context, DialogModule module) {
		this(context, R.style.dialogStyle, module);
	}
	
	@SuppressLint("WrongConstant")
	private void applyModule(DialogModule module) {
		setCancelable(module.isCancelable());
		setCanceledOnTouchOutside(module.isCanceledOnTouchOutside());
		setContentView(module.getContentLayout());
		
		Window window = getWindow();
		if(window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = module.getGravity();
		}
		// A frame id of 0 means no frame: frameView stays null, the background and size steps are
		// skipped, and getView searches the whole content.
		if(module.getFrameId() != 0) {
			this.frameView = findViewById(module.getFrameId());
		}
		if(frameView != null) {
			// A value of 0 means unset, so a fully transparent 0x00000000 colour is skipped. The
			// resource is applied after the colour, so when both are set the resource replaces the
			// colour.
			if(module.getBackgroundColor() != 0) {
				frameView.setBackgroundColor(module.getBackgroundColor());
			}
			if(module.getBackgroundResource() != 0) {
				this.frameView.setBackgroundResource(module.getBackgroundResource());
			}
			// The module's width and height replace the frame's inflated layout size, for example
			// MATCH_PARENT by WRAP_CONTENT with the builder defaults.
			ViewGroup.LayoutParams layoutParams = this.frameView.getLayoutParams();
			layoutParams.width = module.getWidth();
			layoutParams.height = module.getHeight();
			this.frameView.setLayoutParams(layoutParams);
		}
	}
	
	// The listener receives the dialog, so it can dismiss it or read its other views.
	private void dispatchClick(final DialogButtonListener listener, View view) {
		listener.onClick(this);
	}
	
	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int id) {
		// A miss stores null, which reads back as a miss, so absent ids are searched again on
		// every call. Ids outside the frame view are never found; without a frame view the whole
		// content is searched.
		View view = this.viewCache.get(id);
		if(view == null) {
			view = this.frameView != null ? this.frameView.findViewById(id) : findViewById(id);
			this.viewCache.put(id, view);
		}
		return (V) view;
	}
	
	// The id must resolve to a view through getView, because the lookup result is used directly to
	// attach the click handler.
	public ConfigurableDialog setButtonListener(int id, final DialogButtonListener listener) {
		getView(id).setOnClickListener(v -> dispatchClick(listener, v));
		return this;
	}
	
	// Types are tested in order and the first match wins. Any value is converted with
	// String.valueOf, so a null value shows as the text "null". An id that finds no view, or a
	// view of none of these types, leaves nothing changed.
	public <T> ConfigurableDialog setText(int id, T text) {
		if(getView(id) instanceof AppCompatTextView)
			((AppCompatTextView) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof AppCompatCheckedTextView)
			((AppCompatCheckedTextView) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof AppCompatAutoCompleteTextView)
			((AppCompatAutoCompleteTextView) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof AppCompatEditText)
			((AppCompatEditText) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof EditText) ((EditText) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof TextView) ((TextView) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof Button) ((Button) getView(id)).setText(String.valueOf(text));
		else if(getView(id) instanceof AppCompatButton)
			((AppCompatButton) getView(id)).setText(String.valueOf(text));
		return this;
	}
}
