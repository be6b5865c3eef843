package com.qb.camera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a RelativeLayout rather than a ConstraintLayout.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText contactInput;

  @NonNull
  public final AppCompatEditText contentInput;

  @NonNull
  public final AppCompatTextView submitButton;

  /**
   * contactInput and contentInput share a type, so their argument order must match the intended
   * views.
   */
  public ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText contactInput, @NonNull AppCompatEditText contentInput,
      @NonNull AppCompatTextView submitButton) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
