/*
 * Holds the settings for one dialog: two cancel flags and eleven ints covering the layout and
 * frame ids, size, gravity, background colour and resource, and four paddings. Its accessors are
 * protected and the class is final, so only this package can read or change them. DialogConfig's
 * builder fills a module, and ConfigurableDialog reads it when it is built. The module can be
 * written to and read from a Parcel, and equals and hashCode compare all thirteen fields by value.
 */
package com.lorretec.view.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public final class DialogModule implements Parcelable {
	
	private boolean canceledOnTouchOutside;
	private boolean cancelable;
	
	private int contentLayout;
	private int frameId;
	private int width;
	private int height;
	private int gravity;
	// ConfigurableDialog skips a value of zero, so a colour whose ARGB value is zero is never
	// applied.
	private int backgroundColor;
	private int backgroundResource;
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor field for field;
		// gravity comes last in both, out of declaration order. Each boolean takes one byte, 1 or
		// 0.
		dest.writeByte((byte) (this.canceledOnTouchOutside ? 1 : 0));
		dest.writeByte((byte) (this.cancelable ? 1 : 0));
		dest.writeInt(this.contentLayout);
		dest.writeInt(this.frameId);
		dest.writeInt(this.width);
		dest.writeInt(this.height);
		dest.writeInt(this.backgroundColor);
		dest.writeInt(this.backgroundResource);
		dest.writeInt(this.paddingLeft);
		dest.writeInt(this.paddingRight);
		dest.writeInt(this.paddingTop);
		dest.writeInt(this.paddingBottom);
		dest.writeInt(this.gravity);
	}
	
	// Reads values back in writeToParcel's order; any non-zero byte counts as true.
	protected DialogModule(Parcel in) {
		this.canceledOnTouchOutside = in.readByte() != 0;
		this.cancelable = in.readByte() != 0;
		this.contentLayout = in.readInt();
		this.frameId = in.readInt();
		this.width = in.readInt();
		this.height = in.readInt();
		this.backgroundColor = in.readInt();
		this.backgroundResource = in.readInt();
		this.paddingLeft = in.readInt();
		this.paddingRight = in.readInt();
		this.paddingTop = in.readInt();
		this.paddingBottom = in.readInt();
		this.gravity = in.readInt();
	}
	
	// Required for unparcelling; createFromParcel passes the parcel to the constructor.
	public static final Creator<DialogModule> CREATOR = new Creator<DialogModule>() {
		@Override
		public DialogModule createFromParcel(Parcel source) {
			return new DialogModule(source);
		}
		
		@Override
		public DialogModule[] newArray(int size) {
			return new DialogModule[size];
		}
	};
	
	// Setters only store values; nothing is checked, so any int, including zero for unset, is
	// accepted.
	protected void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	protected void setBackgroundResource(int backgroundResource) {
		this.backgroundResource = backgroundResource;
	}
	
	protected void setFrameId(int frameId) {
		this.frameId = frameId;
	}
	
	protected void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}
	
	protected void setPaddingRight(int paddingRight) {
		this.paddingRight = paddingRight;
	}
	
	protected void setPaddingLeft(int paddingLeft) {
		this.paddingLeft = paddingLeft;
	}
	
	protected void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}
	
	protected void setWidth(int width) {
		this.width = width;
	}
	
	protected int getGravity() {
		return gravity;
	}
	
	protected int getHeight() {
		return height;
	}
	
	protected int getContentLayout() {
		return contentLayout;
	}
	
	protected int getBackgroundColor() {
		return backgroundColor;
	}
	
	@Override
	public boolean equals(Object o) {
		// Matches by value across all thirteen settings; instanceof rejects null, and since the
		// class is final no subclass can make equality one-sided.
		if(this == o) return true;
		if(!(o instanceof DialogModule)) return false;
		DialogModule that = (DialogModule) o;
		return isCanceledOnTouchOutside() == that.isCanceledOnTouchOutside() &&
				isCancelable() == that.isCancelable() &&
				getContentLayout() == that.getContentLayout() &&
				getFrameId() == that.getFrameId() &&
				getWidth() == that.getWidth() &&
				getHeight() == that.getHeight() &&
				getBackgroundColor() == that.getBackgroundColor() &&
				getBackgroundResource() == that.getBackgroundResource() &&
				getPaddingLeft() == that.getPaddingLeft() &&
				getPaddingRight() == that.getPaddingRight() &&
				getPaddingTop() == that.getPaddingTop() &&
				getPaddingBottom() == that.getPaddingBottom() &&
				getGravity() == that.getGravity();
	}
	
	protected int getBackgroundResource() {
		return backgroundResource;
	}
	
	protected int getFrameId() {
		return frameId;
	}
	
	protected int getPaddingBottom() {
		return paddingBottom;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same thirteen fields equals compares, so equal modules always hash alike.
		return Objects.hash(isCanceledOnTouchOutside(), isCancelable(), getContentLayout(), getFrameId(), getWidth(), getHeight(), getBackgroundColor(), getBackgroundResource(), getPaddingLeft(), getPaddingRight(), getPaddingTop(), getPaddingBottom(), getGravity());
	}
	
	protected int getPaddingRight() {
		return paddingRight;
	}
	
	protected int getPaddingLeft() {
		return paddingLeft;
	}
	
	protected int getPaddingTop() {
		return paddingTop;
	}
	
	protected int getWidth() {
		return width;
	}
	
	protected boolean isCancelable() {
		return cancelable;
	}
	
	protected boolean isCanceledOnTouchOutside() {
		return canceledOnTouchOutside;
	}
	
	protected void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}
	
	protected void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}
	
	protected void setGravity(int gravity) {
		this.gravity = gravity;
	}
	
	protected void setHeight(int height) {
		this.height = height;
	}
	
	protected void setContentLayout(int contentLayout) {
		this.contentLayout = contentLayout;
	}
}
