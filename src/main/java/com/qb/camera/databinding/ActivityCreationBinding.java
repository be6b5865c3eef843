package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout, which getRoot returns as is.
 */
public final class ActivityCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityCreationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
