/*
 * Collects the views of its layout: two images, six age text views and two action texts, each
 * found once by id. inflate creates the tree without a parent and hands it to bind. bind checks
 * the ten children in a fixed order and builds the object only when all of them are present.
 * Callers then read the public final fields, and getRoot returns the ConstraintLayout to attach.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * View references for the age picker: the face, six age labels and the retake and confirm buttons.
 */
public final class ActivityYoungToOldPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFaceHead;

  @NonNull
  public final AppCompatTextView tvAge0;

  @NonNull
  public final AppCompatTextView tvAge1;

  @NonNull
  public final AppCompatTextView tvAge2;

  @NonNull
  public final AppCompatTextView tvAge3;

  @NonNull
  public final AppCompatTextView tvAge4;

  @NonNull
  public final AppCompatTextView tvAge5;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRetake;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public ActivityYoungToOldPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFaceHead,
      @NonNull AppCompatTextView tvAge0, @NonNull AppCompatTextView tvAge1,
      @NonNull AppCompatTextView tvAge2, @NonNull AppCompatTextView tvAge3,
      @NonNull AppCompatTextView tvAge4, @NonNull AppCompatTextView tvAge5,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvRetake) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFaceHead = ivFaceHead;
    this.tvAge0 = tvAge0;
    this.tvAge1 = tvAge1;
    this.tvAge2 = tvAge2;
    this.tvAge3 = tvAge3;
    this.tvAge4 = tvAge4;
    this.tvAge5 = tvAge5;
    this.tvConfirm = tvConfirm;
    this.tvRetake = tvRetake;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so attaching the returned root is left to the caller.
   */
  @NonNull
  public static ActivityYoungToOldPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_young_to_old_picture, null, false));
  }

  @NonNull
  public static ActivityYoungToOldPictureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // The first absent view in the order ivBack, ivFaceHead, tvAge0 to tvAge5, tvConfirm, tvRetake
    // is the one named. For example, if tvAge2 and tvRetake are both missing, only tvAge2 is
    // reported.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFaceHead;
      AppCompatImageView ivFaceHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceHead == null) {
        break missingId;
      }

      // The six age labels are separate fields, not a list, so code that treats them as a row must
      // name each one.
      id = R.id.tvAge0;
      AppCompatTextView tvAge0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge0 == null) {
        break missingId;
      }

      id = R.id.tvAge1;
      AppCompatTextView tvAge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge1 == null) {
        break missingId;
      }

      id = R.id.tvAge2;
      AppCompatTextView tvAge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge2 == null) {
        break missingId;
      }

      id = R.id.tvAge3;
      AppCompatTextView tvAge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge3 == null) {
        break missingId;
      }

      id = R.id.tvAge4;
      AppCompatTextView tvAge4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge4 == null) {
        break missingId;
      }

      id = R.id.tvAge5;
      AppCompatTextView tvAge5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAge5 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityYoungToOldPictureBinding((ConstraintLayout) rootView, ivBack, ivFaceHead,
          tvAge0, tvAge1, tvAge2, tvAge3, tvAge4, tvAge5, tvConfirm, tvRetake);
    }
    // Reached only by a break, with id holding the failed lookup; the message gives that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
