/*
 * Gathers the ten required child views of the activity_choose_picture layout into one object, with
 * the cast root kept in rootView. inflate builds the layout without a parent and passes it to
 * bind, which looks up each child by id in a fixed order. The holder is built only when all ten
 * are found. The first id that cannot be found ends the search, and bind throws
 * NullPointerException naming it. Callers reach the views through the final public fields, and the
 * holder keeps no other state.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for the picture chooser. The root ConstraintLayout is a different field from
 * topLayout.
 */
public final class ActivityChoosePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView choosePicRv;

  /**
   * A ConstraintLayout Group, which shows or hides the views it references together rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group groupNoAccess;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final SmartRefreshLayout pictureSrl;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvNoAccess;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * choosePicRv and rvAlbum are both RecyclerView, and tvNoAccess and tvTitle are both
   * AppCompatTextView. Swapped arguments still compile and bind silently.
   */
  public ActivityChoosePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull RecyclerView choosePicRv,
      @NonNull Group groupNoAccess, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout llCamera, @NonNull SmartRefreshLayout pictureSrl,
      @NonNull RecyclerView rvAlbum, @NonNull ConstraintLayout topLayout,
      @NonNull AppCompatTextView tvNoAccess, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.choosePicRv = choosePicRv;
    this.groupNoAccess = groupNoAccess;
    this.imgClose = imgClose;
    this.llCamera = llCamera;
    this.pictureSrl = pictureSrl;
    this.rvAlbum = rvAlbum;
    this.topLayout = topLayout;
    this.tvNoAccess = tvNoAccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the top-level layout, not topLayout.
    return rootView;
  }

  @NonNull
  public static ActivityChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, and its layout_ attributes
    // are not applied.
    return bind(inflater.inflate(R.layout.activity_choose_picture, null, false));
  }

  @NonNull
  public static ActivityChoosePictureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Lookups run in declared order, and only the first missing id is reported even if later ones
    // are also absent.
    missingId: {
      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Some XML ids use underscores (choose_pic_rv, picture_srl) while the fields are camel case,
      // so searching for a field name will not find its XML id.
      id = R.id.choose_pic_rv;
      RecyclerView choosePicRv = ViewBindings.findChildViewById(rootView, id);
      if (choosePicRv == null) {
        break missingId;
      }

      id = R.id.groupNoAccess;
      Group groupNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (groupNoAccess == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.picture_srl;
      SmartRefreshLayout pictureSrl = ViewBindings.findChildViewById(rootView, id);
      if (pictureSrl == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // The lookup examines rootView's children, so the root itself can never match topLayout.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvNoAccess;
      AppCompatTextView tvNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException only once every child was found.
      return new ActivityChoosePictureBinding((ConstraintLayout) rootView, blurView, choosePicRv,
          groupNoAccess, imgClose, llCamera, pictureSrl, rvAlbum, topLayout, tvNoAccess, tvTitle);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
