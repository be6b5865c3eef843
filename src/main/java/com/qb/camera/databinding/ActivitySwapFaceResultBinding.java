package com.qb.camera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.widget.CameraVideoView;

/**
 * View references for the swap result screen, including the result video view and the progress bar
 * with its label.
 */
public final class ActivitySwapFaceResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final AppCompatImageView resultImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final AppCompatImageView retryImage;

  @NonNull
  public final CameraVideoView resultVideo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatImageView saveImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * backImage, homeImage, resultImage, retryImage, saveImage and shareImage all share a type, so
   * argument order alone decides which view each field holds.
   */
  public ActivitySwapFaceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView homeImage,
      @NonNull AppCompatImageView resultImage, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout resultLayout, @NonNull AppCompatImageView retryImage,
      @NonNull CameraVideoView resultVideo, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatImageView saveImage,
      @NonNull AppCompatImageView shareImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.homeImage = homeImage;
    this.resultImage = resultImage;
    this.titleText = titleText;
    this.resultLayout = resultLayout;
    this.retryImage = retryImage;
    this.resultVideo = resultVideo;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.saveImage = saveImage;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
