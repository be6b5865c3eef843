package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the pager and the three tab labels under the root layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView tabLeftText;

  @NonNull
  public final AppCompatTextView tabMiddleText;

  @NonNull
  public final AppCompatTextView tabRightText;

  /**
   * Parameter order puts tabLeftText before viewPager, unlike the field order. The assignments go
   * by name, so callers must follow the parameter order.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tabLeftText, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatTextView tabMiddleText, @NonNull AppCompatTextView tabRightText) {
    this.rootView = rootView;
    this.tabLeftText = tabLeftText;
    this.viewPager = viewPager;
    this.tabMiddleText = tabMiddleText;
    this.tabRightText = tabRightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
