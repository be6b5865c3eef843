package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qb.camera.widget.CameraVideoView;

/**
 * View references for the face swap screen. rootView, bottomLayout and contentLayout are three
 * separate ConstraintLayouts, and getRoot returns only rootView.
 */
public final class ActivitySwapFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final LinearLayout rightBar;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final LottieAnimationView hintAnimation;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final CameraVideoView cameraView;

  @NonNull
  public final AppCompatImageView captureImage;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView switchImage;

  /**
   * Many parameters share types: three ConstraintLayouts, three animation views, five image views
   * and two text views. Misordered arguments compile but bind the wrong views.
   */
  public ActivitySwapFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayout leftBar, @NonNull AppCompatImageView leftIcon,
      @NonNull LinearLayout rightBar, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView resultAnimation, @NonNull LottieAnimationView hintAnimation,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView previewImage,
      @NonNull CameraVideoView cameraView, @NonNull AppCompatImageView captureImage,
      @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView switchImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.backImage = backImage;
    this.leftBar = leftBar;
    this.leftIcon = leftIcon;
    this.rightBar = rightBar;
    this.loadingAnimation = loadingAnimation;
    this.resultAnimation = resultAnimation;
    this.hintAnimation = hintAnimation;
    this.contentLayout = contentLayout;
    this.previewImage = previewImage;
    this.cameraView = cameraView;
    this.captureImage = captureImage;
    this.leftText = leftText;
    this.titleText = titleText;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
