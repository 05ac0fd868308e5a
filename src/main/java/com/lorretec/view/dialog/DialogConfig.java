/*
 * Wraps one DialogModule, filled in by a fluent builder, and turns it into dialogs. create builds
 * a new ConfigurableDialog from the module on each call. The builder starts with both cancel flags
 * true, MATCH_PARENT width, WRAP_CONTENT height, centre gravity, and zero for ids, colours and
 * paddings.
 */
package com.lorretec.view.dialog;

import android.content.Context;
import android.os.Parcel;
import android.view.Gravity;
import android.view.ViewGroup;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public final class DialogConfig {
	// Handed to every dialog created from this config.
	private final DialogModule module;
	
	public static DialogConfigBuilder builder() {
		return new DialogConfigBuilder();
	}
	
	private DialogConfig(DialogModule module) {
		this.module = module;
	}
	
	// Each call returns a new dialog built from the same module object.
	public ConfigurableDialog create(Context context) {
		return new ConfigurableDialog(context, this.module);
	}
	
	public static final class DialogConfigBuilder {
		private boolean canceledOnTouchOutside = true;
		private boolean cancelable = true;
		private int contentLayout;
		/**
		 * Left at zero, the dialog has no frame view, so background and size settings are not
		 * applied.
		 */
		private int frameId;
		private int width = ViewGroup.LayoutParams.MATCH_PARENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int gravity = Gravity.CENTER;
		/**
		 * Width, background colour and resource, and the paddings have no builder setters, so
		 * every built config carries these defaults.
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
			DialogModule context = new DialogModule(Parcel.obtain());
			context.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
			context.setCancelable(this.cancelable);
			context.setContentLayout(this.contentLayout);
			context.setFrameId(this.frameId);
			context.setWidth(this.width);
			context.setHeight(this.height);
			context.setGravity(this.gravity);
			context.setBackgroundColor(this.backgroundColor);
			context.setBackgroundResource(this.backgroundResource);
			context.setPaddingLeft(this.paddingLeft);
			context.setPaddingRight(this.paddingRight);
			context.setPaddingTop(this.paddingTop);
			context.setPaddingBottom(this.paddingBottom);
			return new DialogConfig(context);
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
