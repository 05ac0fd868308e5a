/*
 * Binds the adapter_share_list row, exposing its root layout, two text views and a button as typed
 * fields. inflate builds the row and passes it to bind, which checks that the three children exist
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class AdapterShareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat shareListLayout;

  @NonNull
  public final AppCompatTextView shareListMobile;

  @NonNull
  public final AppCompatButton shareListSubmit;

  @NonNull
  public final AppCompatTextView shareListUser;

  private AdapterShareListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat shareListLayout, @NonNull AppCompatTextView shareListMobile,
      @NonNull AppCompatButton shareListSubmit, @NonNull AppCompatTextView shareListUser) {
    this.rootView = rootView;
    this.shareListLayout = shareListLayout;
    this.shareListMobile = shareListMobile;
    this.shareListSubmit = shareListSubmit;
    this.shareListUser = shareListUser;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the optional addView afterwards joins the parent and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.adapter_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes first and assigns no id, so a wrong root type fails with ClassCastException
      // before any lookup.
      LinearLayoutCompat shareListLayout = (LinearLayoutCompat) rootView;

      // From here each lookup sets id first and a null result breaks out. For example, a missing
      // share_list_submit reports that id, and share_list_user is never searched.
      id = R.id.share_list_mobile;
      AppCompatTextView shareListMobile = ViewBindings.findChildViewById(rootView, id);
      if (shareListMobile == null) {
        break missingId;
      }

      id = R.id.share_list_submit;
      AppCompatButton shareListSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shareListSubmit == null) {
        break missingId;
      }

      id = R.id.share_list_user;
      AppCompatTextView shareListUser = ViewBindings.findChildViewById(rootView, id);
      if (shareListUser == null) {
        break missingId;
      }

      // Only reached once all three lookups have passed, so every field of the new binding is
      // non-null.
      return new AdapterShareListBinding((LinearLayoutCompat) rootView, shareListLayout,
          shareListMobile, shareListSubmit, shareListUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
