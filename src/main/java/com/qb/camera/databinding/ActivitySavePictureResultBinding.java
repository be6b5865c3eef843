package com.qb.camera.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the save result screen. All fields are final and set once in the
 * constructor.
 */
public final class ActivitySavePictureResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final TextureView previewTexture;

  /**
   * Parameter order differs from field order, with homeImage and shareImage before backImage. The
   * three image views share a type, so their positions must be kept.
   */
  public ActivitySavePictureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeImage, @NonNull AppCompatImageView shareImage,
      @NonNull AppCompatImageView backImage, @NonNull LinearLayout actionBar,
      @NonNull TextureView previewTexture, @NonNull AppCompatTextView resultText,
      @NonNull CardView previewCard) {
    this.rootView = rootView;
    this.homeImage = homeImage;
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.actionBar = actionBar;
    this.previewTexture = previewTexture;
    this.resultText = resultText;
    this.previewCard = previewCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
