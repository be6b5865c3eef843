/*
 * Holds direct references to one inflated layout's views so screen code can use them without
 * repeated lookups. A screen either calls inflate, which builds the layout and then binds it, or
 * calls bind on a tree it already has. bind finds the thirteen required children by id in a fixed
 * order. It then returns one object holding them and the root, or throws if any child is missing.
 * Every field is final and set once in the constructor, so each reference points at the same view
 * for the object's lifetime.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * View references for the Pro purchase screen: the looping video, the product list and the
 * purchase and agreement texts.
 */
public final class ActivityChoosePayBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvContinueInfo;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvProSubTitle;

  @NonNull
  public final AppCompatTextView tvProTitle;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTermsOfService;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the views as given without checking them; only bind guarantees that none is missing.
   */
  public ActivityChoosePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout layoutPay,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvContinueInfo, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvProSubTitle, @NonNull AppCompatTextView tvProTitle,
      @NonNull AppCompatTextView tvRestore, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTermsOfService, @NonNull AppCompatTextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layoutPay = layoutPay;
    this.rv = rv;
    this.tvContinue = tvContinue;
    this.tvContinueInfo = tvContinueInfo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProSubTitle = tvProSubTitle;
    this.tvProTitle = tvProTitle;
    this.tvRestore = tvRestore;
    this.tvSubTitle = tvSubTitle;
    this.tvTermsOfService = tvTermsOfService;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * applied and nothing is attached; the caller must add getRoot() to its window or container.
   */
  @NonNull
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_choose_pay, null, false));
  }

  /**
   * Builds the binding from a tree that was already inflated elsewhere, such as a fragment's or
   * dialog's view.
   */
  @NonNull
  public static ActivityChoosePayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Any missing view breaks out of this labelled block to the throw below, and id still holds
    // the failed lookup, so only the first miss in lookup order is reported. If both tvRestore and
    // videoView are absent, the message names tvRestore alone.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutPay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvContinueInfo;
      AppCompatTextView tvContinueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProSubTitle;
      AppCompatTextView tvProSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProSubTitle == null) {
        break missingId;
      }

      id = R.id.tvProTitle;
      AppCompatTextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      AppCompatTextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityChoosePayBinding((ConstraintLayout) rootView, imgClose, layoutPay, rv,
          tvContinue, tvContinueInfo, tvPrivacyPolicy, tvProSubTitle, tvProTitle, tvRestore,
          tvSubTitle, tvTermsOfService, tvTitle, videoView);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
