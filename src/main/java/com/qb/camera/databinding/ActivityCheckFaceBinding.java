/*
 * Holds the four required child views of the activity_check_face layout plus its ConstraintLayout
 * root. inflate builds the layout without a parent and passes it to bind, which looks up ivBack,
 * ivFile, llScan and statusBar in that order. bind stops at the first id it cannot find and throws
 * NullPointerException with that id's resource name. getRoot returns the root, never one of the
 * children.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

public final class ActivityCheckFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Typed as plain View, so any view class with this id binds here.
   */
  @NonNull
  public final View statusBar;

  /**
   * ivBack and ivFile share a type, so passing them in swapped order compiles but binds
   * them wrongly.
   */
  public ActivityCheckFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFile,
      @NonNull LinearLayout llScan, @NonNull View statusBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.llScan = llScan;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_check_face, null, false));
  }

  @NonNull
  public static ActivityCheckFaceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Every successful path returns inside this block, so code after it runs only when a lookup
    // broke out.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFile;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityCheckFaceBinding((ConstraintLayout) rootView, ivBack, ivFile, llScan,
          statusBar);
    }
    // id still holds the failed lookup, so the message names that view, for example ending in
    // id/llScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
