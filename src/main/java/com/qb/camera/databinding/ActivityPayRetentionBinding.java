package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the pay retention screen. All fields are final and set once in the
 * constructor.
 */
public final class ActivityPayRetentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView featureText;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Five text views and two divider views share types, so only the argument position tells
   * titleText from priceText or dividerTop from dividerBottom.
   */
  public ActivityPayRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView featureText,
      @NonNull AppCompatTextView payText, @NonNull AppCompatTextView tipText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.featureText = featureText;
    this.payText = payText;
    this.tipText = tipText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
