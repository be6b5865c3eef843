/*
 * Holds the eight required child views of the activity_pay_retention layout along with its
 * ConstraintLayout root. inflate builds the layout without a parent and hands it to bind, which
 * finds closeIv, the five text views and the two divider views in a fixed order. bind builds the
 * holder only when all eight are present; otherwise it throws NullPointerException naming the
 * first id it could not find. The fields are final, so a holder always points at the views of the
 * tree it was built from.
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

public final class ActivityPayRetentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final AppCompatTextView tvTermsOfService;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain View fields, so any view class carrying these ids binds without a type mismatch.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Five text views and two divider views share types, so only the argument position tells
   * tvContinue from tvPrivacyPolicy or viewLine1 from viewLine2.
   */
  public ActivityPayRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvRestore,
      @NonNull AppCompatTextView tvTermsOfService, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.tvContinue = tvContinue;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestore = tvRestore;
    this.tvTermsOfService = tvTermsOfService;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the caller attaches
    // it.
    return bind(inflater.inflate(R.layout.activity_pay_retention, null, false));
  }

  @NonNull
  public static ActivityPayRetentionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Only the first missing id is reported, because the break leaves the block at once and skips
    // the later lookups.
    missingId: {
      id = R.id.closeIv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // A view of another class than AppCompatTextView would fail with ClassCastException here,
      // since the lookup's return type is inferred from this variable.
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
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

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // All eight lookups have succeeded, and the cast of the root to ConstraintLayout is the last
      // check.
      return new ActivityPayRetentionBinding((ConstraintLayout) rootView, closeIv, tvContinue,
          tvPrivacyPolicy, tvRestore, tvTermsOfService, tvTitle, viewLine1, viewLine2);
    }
    // getResourceName gives the package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
