/*
 * Holds the root of the activity_recent_list layout and five required children: a status view, a
 * SmartRefreshLayout, a RecyclerView and two text views. inflate builds the layout with no parent
 * and passes it to bind, which looks them up in the order recentMsv, recentSrl, rvRecent,
 * tvCamera, tvGallery. When one is absent, bind stops there and throws NullPointerException naming
 * its id. Otherwise it casts the root and builds the holder.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;
import com.qb.camera.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root is the ConstraintLayout, so recentMsv is a separate field and is not what getRoot
 * returns.
 */
public final class ActivityRecentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultipleStatusView recentMsv;

  @NonNull
  public final SmartRefreshLayout recentSrl;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvGallery;

  /**
   * tvCamera and tvGallery are both AppCompatTextView, so swapping them compiles but binds them
   * wrongly.
   */
  public ActivityRecentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleStatusView recentMsv, @NonNull SmartRefreshLayout recentSrl,
      @NonNull RecyclerView rvRecent, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvGallery) {
    this.rootView = rootView;
    this.recentMsv = recentMsv;
    this.recentSrl = recentSrl;
    this.rvRecent = rvRecent;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and its layout_ attributes are unused
    // until it is attached.
    return bind(inflater.inflate(R.layout.activity_recent_list, null, false));
  }

  @NonNull
  public static ActivityRecentListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Success returns within the block, so falling out of it always follows a failed lookup, with
    // id pointing at that view.
    missingId: {
      id = R.id.recentMsv;
      // The generic lookup casts to the declared type here, so a view of another class with this
      // id fails with ClassCastException rather than with the missing-id error.
      MultipleStatusView recentMsv = ViewBindings.findChildViewById(rootView, id);
      if (recentMsv == null) {
        break missingId;
      }

      id = R.id.recentSrl;
      SmartRefreshLayout recentSrl = ViewBindings.findChildViewById(rootView, id);
      if (recentSrl == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      AppCompatTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      return new ActivityRecentListBinding((ConstraintLayout) rootView, recentMsv, recentSrl,
          rvRecent, tvCamera, tvGallery);
    }
    // Turns the int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
