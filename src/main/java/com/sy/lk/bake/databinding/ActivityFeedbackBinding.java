/*
 * Binds the feedback screen: a title bar include, two text inputs (feedback_title_name and
 * feedback_content) and two LinearLayoutCompat groups, feedback_l1 and feedback_l2. inflate builds
 * the view tree from R.layout.activity_feedback, and bind collects the five children in a fixed
 * order. Only the title is wrapped, in a nested TitleBarBinding. A missing id makes bind throw a
 * NullPointerException carrying that id's resource name; otherwise the private constructor stores
 * every reference in a final field.
 */
package com.sy.lk.bake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sy.lk.bake.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The XML element must be an AppCompatAutoCompleteTextView or a subclass, otherwise the
   * assignment from the generic findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView feedbackContent;

  @NonNull
  public final LinearLayoutCompat feedbackL1;

  @NonNull
  public final LinearLayoutCompat feedbackL2;

  @NonNull
  public final TitleBarBinding feedbackTitle;

  /**
   * This is a second auto-complete input, separate from the nested title bar binding in
   * feedbackTitle.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView feedbackTitleName;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView feedbackContent,
      @NonNull LinearLayoutCompat feedbackL1, @NonNull LinearLayoutCompat feedbackL2,
      @NonNull TitleBarBinding feedbackTitle,
      @NonNull AppCompatAutoCompleteTextView feedbackTitleName) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackL1 = feedbackL1;
    this.feedbackL2 = feedbackL2;
    this.feedbackTitle = feedbackTitle;
    this.feedbackTitleName = feedbackTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, l1, l2, title, title_name, and the first null ends the
    // block.
    missingId: {
      id = R.id.feedback_content;
      AppCompatAutoCompleteTextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_l1;
      LinearLayoutCompat feedbackL1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackL1 == null) {
        break missingId;
      }

      id = R.id.feedback_l2;
      LinearLayoutCompat feedbackL2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackL2 == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      View feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }
      // The title view is passed to TitleBarBinding.bind, which can throw for its own missing
      // views before feedback_title_name is checked.
      TitleBarBinding binding_feedbackTitle = TitleBarBinding.bind(feedbackTitle);

      id = R.id.feedback_title_name;
      AppCompatAutoCompleteTextView feedbackTitleName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleName == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, feedbackContent, feedbackL1,
          feedbackL2, binding_feedbackTitle, feedbackTitleName);
    }
    // id holds the failing lookup's id here, so the message names the missing view, such as
    // feedback_l2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
