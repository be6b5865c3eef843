/*
 * Wraps the ConstraintLayout root of the activity_favorite layout and binds no child views.
 * inflate builds the layout with no parent and hands it to bind, which just casts the view.
 * Because no ids are looked up, bind can fail only with a ClassCastException when the root is not
 * a ConstraintLayout.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gdic.wecam.android.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityFavoriteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_favorite, null, false));
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    return new ActivityFavoriteBinding((ConstraintLayout) rootView);
  }
}
