package com.qb.camera.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.qb.camera.module.hair.ui.HairPaintEditableLayout;
import com.qb.camera.widget.MultipleStatusView;

/**
 * The root is a MultipleStatusView, and getRoot returns it instead of a plain layout.
 */
public final class ActivityHairPaintPictureBinding implements ViewBinding {
  @NonNull
  public final MultipleStatusView rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final View topMask;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final Group toolGroup;

  @NonNull
  public final AppCompatImageView saveImage;

  @NonNull
  public final AppCompatImageView undoImage;

  @NonNull
  public final HairPaintEditableLayout paintLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextureView previewTexture;

  /**
   * Several parameters share a type: backImage, saveImage and undoImage; bottomMask and topMask;
   * and hintText, nextText and titleText. Passing them in the wrong order compiles silently.
   */
  public ActivityHairPaintPictureBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatImageView backImage, @NonNull View bottomMask,
      @NonNull RealtimeBlurView blurView, @NonNull View topMask,
      @NonNull FrameLayout previewContainer, @NonNull Group toolGroup,
      @NonNull AppCompatImageView saveImage, @NonNull AppCompatImageView undoImage,
      @NonNull HairPaintEditableLayout paintLayout, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView nextText,
      @NonNull AppCompatTextView titleText, @NonNull TextureView previewTexture) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomMask = bottomMask;
    this.blurView = blurView;
    this.topMask = topMask;
    this.previewContainer = previewContainer;
    this.toolGroup = toolGroup;
    this.saveImage = saveImage;
    this.undoImage = undoImage;
    this.paintLayout = paintLayout;
    this.bottomBar = bottomBar;
    this.hintText = hintText;
    this.nextText = nextText;
    this.titleText = titleText;
    this.previewTexture = previewTexture;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
