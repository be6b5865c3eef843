/*
 * Collects the fourteen required child views of the activity_hair_paint_picture layout, whose root
 * is a MultipleStatusView rather than a plain layout. inflate builds the layout without a parent
 * and passes it to bind, which looks up every child by id in a fixed order. Only then does bind
 * cast the root and call the constructor. The first id that cannot be found stops bind, which
 * throws NullPointerException naming it. The holder keeps no state beyond its final fields, each
 * pointing into the one view tree it was built from.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.qb.camera.module.hair.ui.HairPaintEditableLayout;
import com.qb.camera.widget.MultipleStatusView;

public final class ActivityHairPaintPictureBinding implements ViewBinding {
  /**
   * Typed as MultipleStatusView, so bind casts the root to it and getRoot returns that same
   * object.
   */
  @NonNull
  public final MultipleStatusView rootView;

  @NonNull
  public final AppCompatImageView backHomeIv;

  @NonNull
  public final View blackV;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final View darkChangeV;

  @NonNull
  public final FrameLayout featureSelectFl;

  /**
   * A Group, which sets the visibility of the views it references as one unit.
   */
  @NonNull
  public final Group homeBGroup;

  @NonNull
  public final AppCompatImageView imgComposeHelp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final HairPaintEditableLayout layoutCompose;

  @NonNull
  public final LinearLayout loadError;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final AppCompatTextView tvAddPerson;

  @NonNull
  public final TextureView videoTexture;

  /**
   * Several parameters share a type: backHomeIv, imgComposeHelp and ivBack; blackV and darkChangeV;
   * and saveBtn, saveTv and tvAddPerson. Passing them in the wrong order compiles silently.
   */
  public ActivityHairPaintPictureBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatImageView backHomeIv, @NonNull View blackV,
      @NonNull RealtimeBlurView blurView, @NonNull View darkChangeV,
      @NonNull FrameLayout featureSelectFl, @NonNull Group homeBGroup,
      @NonNull AppCompatImageView imgComposeHelp, @NonNull AppCompatImageView ivBack,
      @NonNull HairPaintEditableLayout layoutCompose, @NonNull LinearLayout loadError,
      @NonNull AppCompatTextView saveBtn, @NonNull AppCompatTextView saveTv,
      @NonNull AppCompatTextView tvAddPerson, @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.backHomeIv = backHomeIv;
    this.blackV = blackV;
    this.blurView = blurView;
    this.darkChangeV = darkChangeV;
    this.featureSelectFl = featureSelectFl;
    this.homeBGroup = homeBGroup;
    this.imgComposeHelp = imgComposeHelp;
    this.ivBack = ivBack;
    this.layoutCompose = layoutCompose;
    this.loadError = loadError;
    this.saveBtn = saveBtn;
    this.saveTv = saveTv;
    this.tvAddPerson = tvAddPerson;
    this.videoTexture = videoTexture;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the MultipleStatusView root, not any of the fourteen children.
    return rootView;
  }

  @NonNull
  public static ActivityHairPaintPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view is passed, so the caller must attach the returned root itself.
    return bind(inflater.inflate(R.layout.activity_hair_paint_picture, null, false));
  }

  @NonNull
  public static ActivityHairPaintPictureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Each step sets id first and then looks the view up, so the order of these steps decides
    // which missing id is reported when several are absent.
    missingId: {
      // Ids with underscores (back_home_iv, feature_select_fl, save_btn, save_tv) map to
      // camel-case fields, so the XML id and the field name differ.
      id = R.id.back_home_iv;
      // findChildViewById has a generic return type, so a view whose class differs from the
      // declared variable type fails with ClassCastException at this assignment rather than with
      // the missing-id exception.
      AppCompatImageView backHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeIv == null) {
        break missingId;
      }

      id = R.id.blackV;
      // Declared as View, so any view class with this id is accepted here.
      View blackV = ViewBindings.findChildViewById(rootView, id);
      if (blackV == null) {
        break missingId;
      }

      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.darkChangeV;
      View darkChangeV = ViewBindings.findChildViewById(rootView, id);
      if (darkChangeV == null) {
        break missingId;
      }

      id = R.id.feature_select_fl;
      FrameLayout featureSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (featureSelectFl == null) {
        break missingId;
      }

      id = R.id.homeBGroup;
      Group homeBGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeBGroup == null) {
        break missingId;
      }

      id = R.id.imgComposeHelp;
      AppCompatImageView imgComposeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgComposeHelp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCompose;
      HairPaintEditableLayout layoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompose == null) {
        break missingId;
      }

      id = R.id.loadError;
      LinearLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tvAddPerson;
      AppCompatTextView tvAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPerson == null) {
        break missingId;
      }

      id = R.id.videoTexture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      // The root is cast to MultipleStatusView only here, after all fourteen lookups succeed, and
      // a root of another class fails with ClassCastException.
      return new ActivityHairPaintPictureBinding((MultipleStatusView) rootView, backHomeIv, blackV,
          blurView, darkChangeV, featureSelectFl, homeBGroup, imgComposeHelp, ivBack, layoutCompose,
          loadError, saveBtn, saveTv, tvAddPerson, videoTexture);
    }
    // id holds the last id tried, so the message names the first missing view, for example ending
    // in id/save_tv when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
