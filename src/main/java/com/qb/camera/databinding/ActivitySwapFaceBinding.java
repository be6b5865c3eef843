/*
 * Holds the fifteen required child views of the activity_swap_face layout next to its
 * ConstraintLayout root: five image views, two text views, three Lottie views, two LinearLayouts,
 * two inner ConstraintLayouts and a CameraVideoView. inflate builds the layout without a parent
 * and hands it to bind. bind looks up each child by id in alphabetical order and builds the holder
 * only once every lookup has succeeded. The first id that cannot be found ends bind with a
 * NullPointerException naming it. All fields are final and public, and the holder keeps no other
 * state.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gdic.wecam.android.R;
import com.qb.camera.widget.CameraVideoView;

/**
 * View references for the face swap screen. rootView, clLoading and mediaConL are three
 * separate ConstraintLayouts, and getRoot returns only rootView.
 */
public final class ActivitySwapFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final AppCompatImageView collectIv;

  @NonNull
  public final LinearLayout facePicLin;

  @NonNull
  public final AppCompatImageView ivSwapFaceVip;

  @NonNull
  public final LinearLayout llSwapFace;

  @NonNull
  public final LottieAnimationView lottieCancelCollect;

  /**
   * lottieCollect and lottieCancelCollect share a type, so only their distinct ids keep them apart
   * in bind.
   */
  @NonNull
  public final LottieAnimationView lottieCollect;

  @NonNull
  public final LottieAnimationView lottieFaceLoading;

  @NonNull
  public final ConstraintLayout mediaConL;

  @NonNull
  public final AppCompatImageView modelIv;

  @NonNull
  public final CameraVideoView modelVideoView;

  @NonNull
  public final AppCompatImageView needVipIv;

  @NonNull
  public final AppCompatTextView swapFaceTv;

  @NonNull
  public final AppCompatTextView tvAddFaceHint;

  /**
   * voiceIv is looked up last, so it is reported missing only when all fourteen earlier views are
   * present.
   */
  @NonNull
  public final AppCompatImageView voiceIv;

  /**
   * Five parameters are AppCompatImageView and three are LottieAnimationView, so swapped arguments
   * of the same type still compile; bind passes them in declaration order.
   */
  public ActivitySwapFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull AppCompatImageView collectIv,
      @NonNull LinearLayout facePicLin, @NonNull AppCompatImageView ivSwapFaceVip,
      @NonNull LinearLayout llSwapFace, @NonNull LottieAnimationView lottieCancelCollect,
      @NonNull LottieAnimationView lottieCollect, @NonNull LottieAnimationView lottieFaceLoading,
      @NonNull ConstraintLayout mediaConL, @NonNull AppCompatImageView modelIv,
      @NonNull CameraVideoView modelVideoView, @NonNull AppCompatImageView needVipIv,
      @NonNull AppCompatTextView swapFaceTv, @NonNull AppCompatTextView tvAddFaceHint,
      @NonNull AppCompatImageView voiceIv) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.collectIv = collectIv;
    this.facePicLin = facePicLin;
    this.ivSwapFaceVip = ivSwapFaceVip;
    this.llSwapFace = llSwapFace;
    this.lottieCancelCollect = lottieCancelCollect;
    this.lottieCollect = lottieCollect;
    this.lottieFaceLoading = lottieFaceLoading;
    this.mediaConL = mediaConL;
    this.modelIv = modelIv;
    this.modelVideoView = modelVideoView;
    this.needVipIv = needVipIv;
    this.swapFaceTv = swapFaceTv;
    this.tvAddFaceHint = tvAddFaceHint;
    this.voiceIv = voiceIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is detached and its layout_ attributes stay unapplied
    // until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_swap_face, null, false));
  }

  @NonNull
  public static ActivitySwapFaceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Every success path returns inside this block, so leaving it means a lookup returned null and
    // id holds that lookup's value.
    missingId: {
      id = R.id.clLoading;
      // The lookup searches only below rootView, so clLoading must be a child and the root's own
      // id cannot satisfy it.
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.collectIv;
      AppCompatImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.facePicLin;
      LinearLayout facePicLin = ViewBindings.findChildViewById(rootView, id);
      if (facePicLin == null) {
        break missingId;
      }

      id = R.id.ivSwapFaceVip;
      AppCompatImageView ivSwapFaceVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapFaceVip == null) {
        break missingId;
      }

      id = R.id.llSwapFace;
      LinearLayout llSwapFace = ViewBindings.findChildViewById(rootView, id);
      if (llSwapFace == null) {
        break missingId;
      }

      id = R.id.lottieCancelCollect;
      LottieAnimationView lottieCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (lottieCancelCollect == null) {
        break missingId;
      }

      id = R.id.lottieCollect;
      LottieAnimationView lottieCollect = ViewBindings.findChildViewById(rootView, id);
      if (lottieCollect == null) {
        break missingId;
      }

      id = R.id.lottieFaceLoading;
      LottieAnimationView lottieFaceLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieFaceLoading == null) {
        break missingId;
      }

      id = R.id.mediaConL;
      ConstraintLayout mediaConL = ViewBindings.findChildViewById(rootView, id);
      if (mediaConL == null) {
        break missingId;
      }

      id = R.id.modelIv;
      AppCompatImageView modelIv = ViewBindings.findChildViewById(rootView, id);
      if (modelIv == null) {
        break missingId;
      }

      id = R.id.modelVideoView;
      // The lookup's return type is inferred from the variable, so a view of another class with
      // this id fails with ClassCastException here.
      CameraVideoView modelVideoView = ViewBindings.findChildViewById(rootView, id);
      if (modelVideoView == null) {
        break missingId;
      }

      id = R.id.needVipIv;
      AppCompatImageView needVipIv = ViewBindings.findChildViewById(rootView, id);
      if (needVipIv == null) {
        break missingId;
      }

      id = R.id.swapFaceTv;
      AppCompatTextView swapFaceTv = ViewBindings.findChildViewById(rootView, id);
      if (swapFaceTv == null) {
        break missingId;
      }

      id = R.id.tvAddFaceHint;
      AppCompatTextView tvAddFaceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaceHint == null) {
        break missingId;
      }

      id = R.id.voiceIv;
      AppCompatImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups, and a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new ActivitySwapFaceBinding((ConstraintLayout) rootView, clLoading, collectIv,
          facePicLin, ivSwapFaceVip, llSwapFace, lottieCancelCollect, lottieCollect,
          lottieFaceLoading, mediaConL, modelIv, modelVideoView, needVipIv, swapFaceTv,
          tvAddFaceHint, voiceIv);
    }
    // Converts the failed id into its package:id/name string, so the message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
