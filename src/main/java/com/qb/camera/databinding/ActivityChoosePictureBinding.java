package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for the picture chooser. The root ConstraintLayout is a different field from
 * contentLayout.
 */
public final class ActivityChoosePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final Group pictureGroup;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * listRecycler and albumList are both RecyclerView, and titleText and confirmText are both
   * AppCompatTextView. Swapped arguments still compile and bind silently.
   */
  public ActivityChoosePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull RecyclerView listRecycler,
      @NonNull Group pictureGroup, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayout bottomBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView albumList, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView confirmText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.listRecycler = listRecycler;
    this.pictureGroup = pictureGroup;
    this.backImage = backImage;
    this.bottomBar = bottomBar;
    this.refreshLayout = refreshLayout;
    this.albumList = albumList;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the top-level layout, not contentLayout.
    return rootView;
  }
}
