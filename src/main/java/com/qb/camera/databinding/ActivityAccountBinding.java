package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the account screen's root layout and its text view. Both are final and set once in the
 * constructor.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountText;

  public ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountText) {
    this.rootView = rootView;
    this.accountText = accountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
