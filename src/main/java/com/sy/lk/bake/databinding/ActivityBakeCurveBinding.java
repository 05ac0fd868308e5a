/*
 * Binds the bake curve layout: a linear container, plus an included dialog and an included title
 * that are each exposed as nested bindings. Every inflate path ends in bind, which finds the three
 * children in order and builds the instance only if all exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityBakeCurveBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout by bind once every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bakeChartEcharts;

  @NonNull
  public final DialogScreenBinding chartDialog;

  @NonNull
  public final TitleBar1Binding curveTitle;

  private ActivityBakeCurveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bakeChartEcharts, @NonNull DialogScreenBinding chartDialog,
      @NonNull TitleBar1Binding curveTitle) {
    this.rootView = rootView;
    this.bakeChartEcharts = bakeChartEcharts;
    this.chartDialog = chartDialog;
    this.curveTitle = curveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBakeCurveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBakeCurveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bake_curve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBakeCurveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null lookup breaks to the error path after this block. Returning inside the block is the
    // only successful exit.
    missingId: {
      id = R.id.bake_chart_echarts;
      LinearLayoutCompat bakeChartEcharts = ViewBindings.findChildViewById(rootView, id);
      if (bakeChartEcharts == null) {
        break missingId;
      }

      id = R.id.chart_dialog;
      View chartDialog = ViewBindings.findChildViewById(rootView, id);
      if (chartDialog == null) {
        break missingId;
      }
      // The dialog and title children are included layouts, so each found View is wrapped by the
      // matching bind before being stored.
      DialogScreenBinding binding_chartDialog = DialogScreenBinding.bind(chartDialog);

      id = R.id.curve_title;
      View curveTitle = ViewBindings.findChildViewById(rootView, id);
      if (curveTitle == null) {
        break missingId;
      }
      TitleBar1Binding binding_curveTitle = TitleBar1Binding.bind(curveTitle);

      // All three lookups succeeded, so every constructor argument is non-null.
      return new ActivityBakeCurveBinding((ConstraintLayout) rootView, bakeChartEcharts,
          binding_chartDialog, binding_curveTitle);
    }
    // Example: if chart_dialog is missing, the first lookup passes, and id now holds
    // chart_dialog's id, which getResourceName turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
