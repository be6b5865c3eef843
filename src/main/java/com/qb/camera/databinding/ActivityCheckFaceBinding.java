package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the face check screen. Every field is final, annotated non-null and set once
 * here.
 */
public final class ActivityCheckFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View maskView;

  /**
   * bottomImage and topImage share a type, so passing them in swapped order compiles but binds
   * them wrongly.
   */
  public ActivityCheckFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomImage, @NonNull AppCompatImageView topImage,
      @NonNull LinearLayout bottomLayout, @NonNull View maskView) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.topImage = topImage;
    this.bottomLayout = bottomLayout;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
