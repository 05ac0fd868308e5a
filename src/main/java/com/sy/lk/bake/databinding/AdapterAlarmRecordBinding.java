/*
 * Gives typed access to the views of the adapter_alarm_record layout so callers skip repeated id
 * searches. The inflate overloads build the layout and pass its root to bind. bind resolves
 * fourteen children by id in a fixed order, takes the root itself as itemAlarmRecordLayout, and
 * hands all of them to the private constructor. Each reference is final, so one instance describes
 * one inflated tree for its whole life. A missing child makes bind throw rather than return a
 * partial binding.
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

import cn.bingoogolapple.badgeview.BGABadgeConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class AdapterAlarmRecordBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to this type, so a root of any other class fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final BGABadgeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemAlarmRecordContent;

  @NonNull
  public final AppCompatImageView itemAlarmRecordContentImg;

  @NonNull
  public final LinearLayoutCompat itemAlarmRecordContentLayout;

  @NonNull
  public final AppCompatTextView itemAlarmRecordInfo;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final BGABadgeConstraintLayout itemAlarmRecordLayout;

  @NonNull
  public final AppCompatTextView itemAlarmRecordName;

  @NonNull
  public final AppCompatImageView itemAlarmRecordSetting;

  @NonNull
  public final AppCompatTextView itemAlarmRecordState;

  @NonNull
  public final AppCompatTextView itemAlarmRecordTime;

  @NonNull
  public final AppCompatTextView itemAlarmRecordUtime;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  /**
   * Reached only from bind, after every argument has passed its null check; the constructor just
   * stores the references.
   */
  private AdapterAlarmRecordBinding(@NonNull BGABadgeConstraintLayout rootView,
      @NonNull AppCompatTextView itemAlarmRecordContent,
      @NonNull AppCompatImageView itemAlarmRecordContentImg,
      @NonNull LinearLayoutCompat itemAlarmRecordContentLayout,
      @NonNull AppCompatTextView itemAlarmRecordInfo,
      @NonNull BGABadgeConstraintLayout itemAlarmRecordLayout,
      @NonNull AppCompatTextView itemAlarmRecordName,
      @NonNull AppCompatImageView itemAlarmRecordSetting,
      @NonNull AppCompatTextView itemAlarmRecordState,
      @NonNull AppCompatTextView itemAlarmRecordTime,
      @NonNull AppCompatTextView itemAlarmRecordUtime,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayoutCompat linearLayoutCompat3,
      @NonNull LinearLayoutCompat linearLayoutCompat4) {
    this.rootView = rootView;
    this.itemAlarmRecordContent = itemAlarmRecordContent;
    this.itemAlarmRecordContentImg = itemAlarmRecordContentImg;
    this.itemAlarmRecordContentLayout = itemAlarmRecordContentLayout;
    this.itemAlarmRecordInfo = itemAlarmRecordInfo;
    this.itemAlarmRecordLayout = itemAlarmRecordLayout;
    this.itemAlarmRecordName = itemAlarmRecordName;
    this.itemAlarmRecordSetting = itemAlarmRecordSetting;
    this.itemAlarmRecordState = itemAlarmRecordState;
    this.itemAlarmRecordTime = itemAlarmRecordTime;
    this.itemAlarmRecordUtime = itemAlarmRecordUtime;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.linearLayoutCompat4 = linearLayoutCompat4;
  }

  /**
   * Narrows the View promised by ViewBinding.getRoot to the concrete root class, so callers need
   * no cast to use it.
   */
  @Override
  @NonNull
  public BGABadgeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout size attributes are not applied; use the three-argument form for views placed
   * inside a ViewGroup.
   */
  @NonNull
  public static AdapterAlarmRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlarmRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still builds layout params from parent
    // without adding the view; attaching, when asked, happens by hand just below.
    View root = inflater.inflate(R.layout.adapter_alarm_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception fires with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterAlarmRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; id then holds that one id, so the
    // message names only the first absent view even when several are missing.
    missingId: {
      id = R.id.item_alarm_record_content;
      // findChildViewById looks only below rootView, and its generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException here
      // instead of breaking out.
      AppCompatTextView itemAlarmRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordContent == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_content_img;
      AppCompatImageView itemAlarmRecordContentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordContentImg == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_content_layout;
      LinearLayoutCompat itemAlarmRecordContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordContentLayout == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_info;
      AppCompatTextView itemAlarmRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordInfo == null) {
        break missingId;
      }

      // The root stands in for this reference; since findChildViewById never checks the root
      // itself, it is taken by cast and needs no null check.
      BGABadgeConstraintLayout itemAlarmRecordLayout = (BGABadgeConstraintLayout) rootView;

      id = R.id.item_alarm_record_name;
      AppCompatTextView itemAlarmRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordName == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_setting;
      AppCompatImageView itemAlarmRecordSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordSetting == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_state;
      AppCompatTextView itemAlarmRecordState = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordState == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_time;
      AppCompatTextView itemAlarmRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordTime == null) {
        break missingId;
      }

      id = R.id.item_alarm_record_utime;
      AppCompatTextView itemAlarmRecordUtime = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmRecordUtime == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat1;
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so rootView and itemAlarmRecordLayout are
      // the same instance.
      return new AdapterAlarmRecordBinding((BGABadgeConstraintLayout) rootView,
          itemAlarmRecordContent, itemAlarmRecordContentImg, itemAlarmRecordContentLayout,
          itemAlarmRecordInfo, itemAlarmRecordLayout, itemAlarmRecordName, itemAlarmRecordSetting,
          itemAlarmRecordState, itemAlarmRecordTime, itemAlarmRecordUtime, linearLayoutCompat,
          linearLayoutCompat1, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
