/*
 * Gives typed access to the twelve child views of the adapter_device_management1 layout. The
 * inflate overloads create the layout and pass its root to bind, which looks each child up by id
 * in field order and hands them to the private constructor. No field aliases the root; it is
 * reached only through getRoot. A missing child makes bind throw, so a binding exists only when
 * every view was found.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterDeviceManagement1Binding implements ViewBinding {
  /**
   * Held privately and exposed only via getRoot; bind fills it by casting, so a root that is not a
   * LinearLayoutCompat fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView alarmIcon;

  @NonNull
  public final AppCompatTextView alarmInfo;

  @NonNull
  public final AppCompatTextView alarmName;

  @NonNull
  public final LinearLayoutCompat bakeAttention;

  @NonNull
  public final AppCompatImageView bakeAttentionImg;

  @NonNull
  public final AppCompatTextView bakeAttentionText;

  @NonNull
  public final AppCompatTextView bakeEtime;

  @NonNull
  public final LinearLayoutCompat bakeEtimeLayout;

  @NonNull
  public final AppCompatImageView bakeIcon;

  @NonNull
  public final AppCompatTextView bakeInfo;

  @NonNull
  public final AppCompatTextView deviceLine;

  @NonNull
  public final AppCompatTextView deviceState;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null views.
   */
  private AdapterDeviceManagement1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView alarmIcon, @NonNull AppCompatTextView alarmInfo,
      @NonNull AppCompatTextView alarmName, @NonNull LinearLayoutCompat bakeAttention,
      @NonNull AppCompatImageView bakeAttentionImg,
      @NonNull AppCompatTextView bakeAttentionText, @NonNull AppCompatTextView bakeEtime,
      @NonNull LinearLayoutCompat bakeEtimeLayout, @NonNull AppCompatImageView bakeIcon,
      @NonNull AppCompatTextView bakeInfo, @NonNull AppCompatTextView deviceLine,
      @NonNull AppCompatTextView deviceState) {
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.alarmInfo = alarmInfo;
    this.alarmName = alarmName;
    this.bakeAttention = bakeAttention;
    this.bakeAttentionImg = bakeAttentionImg;
    this.bakeAttentionText = bakeAttentionText;
    this.bakeEtime = bakeEtime;
    this.bakeEtimeLayout = bakeEtimeLayout;
    this.bakeIcon = bakeIcon;
    this.bakeInfo = bakeInfo;
    this.deviceLine = deviceLine;
    this.deviceState = deviceState;
  }

  /**
   * Covariant override: the root comes back as LinearLayoutCompat rather than View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the root then gets no layout params from
   * a container.
   */
  @NonNull
  public static AdapterDeviceManagement1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and addView
    // below does the attach.
    View root = inflater.inflate(R.layout.adapter_device_management1, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagement1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path with
    // one break, instead of a throw after each lookup.
    missingId: {
      id = R.id.alarm_icon;
      // Each lookup casts the generic result to the field's class, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      AppCompatImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarm_info;
      AppCompatTextView alarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (alarmInfo == null) {
        break missingId;
      }

      id = R.id.alarm_name;
      AppCompatTextView alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      // bakeAttention and bakeAttentionImg are both searched from the root, not from each other,
      // and findViewById covers each child's whole subtree, so nesting in the layout does not
      // change the lookup.
      id = R.id.bakeAttention;
      LinearLayoutCompat bakeAttention = ViewBindings.findChildViewById(rootView, id);
      if (bakeAttention == null) {
        break missingId;
      }

      id = R.id.bakeAttentionImg;
      AppCompatImageView bakeAttentionImg = ViewBindings.findChildViewById(rootView, id);
      if (bakeAttentionImg == null) {
        break missingId;
      }

      id = R.id.bakeAttentionText;
      AppCompatTextView bakeAttentionText = ViewBindings.findChildViewById(rootView, id);
      if (bakeAttentionText == null) {
        break missingId;
      }

      id = R.id.bake_etime;
      AppCompatTextView bakeEtime = ViewBindings.findChildViewById(rootView, id);
      if (bakeEtime == null) {
        break missingId;
      }

      id = R.id.bake_etime_layout;
      LinearLayoutCompat bakeEtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bakeEtimeLayout == null) {
        break missingId;
      }

      id = R.id.bake_icon;
      AppCompatImageView bakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bakeIcon == null) {
        break missingId;
      }

      id = R.id.bake_info;
      AppCompatTextView bakeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bakeInfo == null) {
        break missingId;
      }

      id = R.id.device_line;
      AppCompatTextView deviceLine = ViewBindings.findChildViewById(rootView, id);
      if (deviceLine == null) {
        break missingId;
      }

      id = R.id.device_state;
      AppCompatTextView deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat only at this point, after all lookups; a ViewGroup
      // root of another class passes every search and then fails here.
      return new AdapterDeviceManagement1Binding((LinearLayoutCompat) rootView, alarmIcon,
          alarmInfo, alarmName, bakeAttention, bakeAttentionImg, bakeAttentionText, bakeEtime,
          bakeEtimeLayout, bakeIcon, bakeInfo, deviceLine, deviceState);
    }
    // getResourceName gives the id's package:type/name text, so the message names the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
