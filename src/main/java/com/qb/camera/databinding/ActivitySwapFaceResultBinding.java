/*
 * Stores a ConstraintLayout root and eleven child views passed to its constructor: six image
 * views, two text views, an inner ConstraintLayout, a CameraVideoView and a ProgressBar. Nothing
 * here looks up views or inflates a layout. The caller must find each view and pass it in
 * parameter order, and getRoot hands back the root.
 */
package com.qb.camera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.widget.CameraVideoView;

public final class ActivitySwapFaceResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivDownloadDone;

  /**
   * Typed AppCompatTextView, unlike the iv-prefixed image fields, so it is passed in a text-view
   * slot.
   */
  @NonNull
  public final AppCompatTextView ivRemoveMark;

  @NonNull
  public final ConstraintLayout mediaConL;

  @NonNull
  public final AppCompatImageView modelIv;

  @NonNull
  public final CameraVideoView modelVideoView;

  /**
   * A ProgressBar reference; the holder sets no range or progress on it.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final AppCompatTextView tvReCreate;

  @NonNull
  public final AppCompatImageView voiceIv;

  @NonNull
  public final AppCompatImageView waterMarkIv;

  /**
   * ivDelete, ivDownload, ivDownloadDone, modelIv, voiceIv and waterMarkIv all share a type, so
   * argument order alone decides which view each field holds.
   */
  public ActivitySwapFaceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivDownloadDone, @NonNull AppCompatTextView ivRemoveMark,
      @NonNull ConstraintLayout mediaConL, @NonNull AppCompatImageView modelIv,
      @NonNull CameraVideoView modelVideoView, @NonNull ProgressBar pbDownload,
      @NonNull AppCompatTextView tvReCreate, @NonNull AppCompatImageView voiceIv,
      @NonNull AppCompatImageView waterMarkIv) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivDownloadDone = ivDownloadDone;
    this.ivRemoveMark = ivRemoveMark;
    this.mediaConL = mediaConL;
    this.modelIv = modelIv;
    this.modelVideoView = modelVideoView;
    this.pbDownload = pbDownload;
    this.tvReCreate = tvReCreate;
    this.voiceIv = voiceIv;
    this.waterMarkIv = waterMarkIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root passed first to the constructor.
    return rootView;
  }
}
