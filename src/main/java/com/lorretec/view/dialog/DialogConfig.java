/*
 * Collects dialog settings in a builder that starts from defaults, then copies them into a
 * DialogModule on build. create(context) turns that module into a ConfigurableDialog. Dialogs
 * created from the same config all share its one module.
 */
package com.lorretec.view.dialog;

import android.content.Context;
import android.os.Parcel;
import android.view.Gravity;
import android.view.ViewGroup;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public final class DialogConfig {
	private final DialogModule module;
	
	public static DialogConfigBuilder builder() {
		return new DialogConfigBuilder();
	}
	
	private DialogConfig(DialogModule module) {
		this.module = module;
	}
	
	// Each call makes a new dialog, but every dialog from this config reads the same module.
	public ConfigurableDialog create(Context context) {
		return new ConfigurableDialog(context, this.module);
	}
	
	public static final class DialogConfigBuilder {
		/**
		 * Defaults: cancelable by back press and by outside touch, full width, content height,
		 * centred. Int fields left at 0 are treated as unset by ConfigurableDialog.
		 */
		private boolean canceledOnTouchOutside = true;
		private boolean cancelable = true;
		/**
		 * Layout resource given to setContentView; it stays 0 unless setContentLayout is called.
		 */
		private int contentLayout;
		/**
		 * Id of the inner view that receives the background and size; 0 means the dialog has no
		 * frame view.
		 */
		private int frameId;
		private int width = ViewGroup.LayoutParams.MATCH_PARENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int gravity = Gravity.CENTER;
		/**
		 * Applied only when non-zero, so the builder's 0 leaves the frame's own background in
		 * place.
		 */
		private int backgroundColor;
		private int backgroundResource;
		private int paddingLeft = 0;
		private int paddingRight = 0;
		private int paddingTop = 0;
		private int paddingBottom = 0;
		
		private DialogConfigBuilder() {}
		
		public DialogConfig build() {
			// Copies every builder field onto a new module, so each config keeps its own.
			DialogModule module = new DialogModule(Parcel.obtain());
			module.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
			module.setCancelable(this.cancelable);
			module.setContentLayout(this.contentLayout);
			module.setFrameId(this.frameId);
			module.setWidth(this.width);
			module.setHeight(this.height);
			module.setGravity(this.gravity);
			module.setBackgroundColor(this.backgroundColor);
			module.setBackgroundResource(this.backgroundResource);
			module.setPaddingLeft(this.paddingLeft);
			module.setPaddingRight(this.paddingRight);
			module.setPaddingTop(this.paddingTop);
			module.setPaddingBottom(this.paddingBottom);
			return new DialogConfig(module);
		}
		
		public DialogConfigBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}
		
		public DialogConfigBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			this.canceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}
		
		public DialogConfigBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}
		
		public DialogConfigBuilder setHeight(int height) {
			this.height = height;
			return this;
		}
		
		public DialogConfigBuilder setContentLayout(int layout) {
			this.contentLayout = layout;
			return this;
		}
		
		public DialogConfigBuilder setFrameId(int frameId) {
			this.frameId = frameId;
			return this;
		}
	}
}
