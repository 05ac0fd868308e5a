/*
 * Wraps the LinearLayoutCompat root of R.layout.activity_histories_1, which has no child views
 * looked up by id, so bind only checks its argument and casts it.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.sy.lk.bake.R;

public final class ActivityHistories1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityHistories1Binding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistories1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistories1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_histories_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistories1Binding bind(@NonNull View rootView) {
    // Since there are no children to look up, there is no labeled block; a null argument is
    // rejected with the message "rootView" instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws a ClassCastException if the layout's top element is not a
    // LinearLayoutCompat.
    return new ActivityHistories1Binding((LinearLayoutCompat) rootView);
  }
}
