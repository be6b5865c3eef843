/*
 * Holds the ConstraintLayout root of the activity_save_picture_result layout and seven required
 * children, among them three image views, a TextureView and a CardView. inflate builds the layout
 * with no parent and hands it to bind. bind finds the children in alphabetical id order:
 * closeWaterMarkIv, homeIv, imgResultPict, resultLin, resultTextureView, tvRepair, videoCard. The
 * first absent id ends bind with a NullPointerException naming it.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

public final class ActivitySavePictureResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout resultLin;

  @NonNull
  public final AppCompatImageView imgResultPict;

  @NonNull
  public final AppCompatImageView closeWaterMarkIv;

  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final AppCompatTextView tvRepair;

  /**
   * A TextureView field; the holder only keeps the reference and sets no surface listener on it.
   */
  @NonNull
  public final TextureView resultTextureView;

  /**
   * Parameter order differs from field order, with closeWaterMarkIv and homeIv before
   * imgResultPict. The three image views share a type, so their positions must be kept.
   */
  public ActivitySavePictureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeWaterMarkIv, @NonNull AppCompatImageView homeIv,
      @NonNull AppCompatImageView imgResultPict, @NonNull LinearLayout resultLin,
      @NonNull TextureView resultTextureView, @NonNull AppCompatTextView tvRepair,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.closeWaterMarkIv = closeWaterMarkIv;
    this.homeIv = homeIv;
    this.imgResultPict = imgResultPict;
    this.resultLin = resultLin;
    this.resultTextureView = resultTextureView;
    this.tvRepair = tvRepair;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePictureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_save_picture_result, null, false));
  }

  @NonNull
  public static ActivitySavePictureResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Lookups run in the same order as the constructor parameters, so each found view goes
    // straight into its matching slot below.
    missingId: {
      id = R.id.closeWaterMarkIv;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-id exception.
      AppCompatImageView closeWaterMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (closeWaterMarkIv == null) {
        break missingId;
      }

      id = R.id.homeIv;
      AppCompatImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.imgResultPict;
      AppCompatImageView imgResultPict = ViewBindings.findChildViewById(rootView, id);
      if (imgResultPict == null) {
        break missingId;
      }

      id = R.id.resultLin;
      LinearLayout resultLin = ViewBindings.findChildViewById(rootView, id);
      if (resultLin == null) {
        break missingId;
      }

      id = R.id.resultTextureView;
      TextureView resultTextureView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextureView == null) {
        break missingId;
      }

      id = R.id.tvRepair;
      AppCompatTextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.videoCard;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The root cast is the last check, so a root that is not a ConstraintLayout fails only after
      // all seven lookups pass.
      return new ActivitySavePictureResultBinding((ConstraintLayout) rootView, closeWaterMarkIv,
          homeIv, imgResultPict, resultLin, resultTextureView, tvRepair, videoCard);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
