/*
 * Holds the ConstraintLayout root of the activity_main layout, its ViewPager2 and three tab text
 * views. inflate builds the layout without a parent and passes it to bind, which finds home_tab,
 * mainVp, mine_tab and swap_tab in that order. bind builds the holder once all four exist. The
 * first missing id makes bind throw NullPointerException naming it.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gdic.wecam.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ViewPager2 reference; the holder only stores it and sets nothing up on it.
   */
  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final AppCompatTextView homeTab;

  @NonNull
  public final AppCompatTextView mineTab;

  @NonNull
  public final AppCompatTextView swapTab;

  /**
   * Parameter order puts homeTab before mainVp, unlike the field order. The assignments go
   * by name, so callers must follow the parameter order.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeTab, @NonNull ViewPager2 mainVp,
      @NonNull AppCompatTextView mineTab, @NonNull AppCompatTextView swapTab) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.mainVp = mainVp;
    this.mineTab = mineTab;
    this.swapTab = swapTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    missingId: {
      // The tab ids use underscores (home_tab, mine_tab, swap_tab) while the fields are camel
      // case.
      id = R.id.home_tab;
      AppCompatTextView homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mainVp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      AppCompatTextView mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.swap_tab;
      AppCompatTextView swapTab = ViewBindings.findChildViewById(rootView, id);
      if (swapTab == null) {
        break missingId;
      }

      // The arguments keep homeTab before mainVp, matching both the lookup order above and the
      // parameter order.
      return new ActivityMainBinding((ConstraintLayout) rootView, homeTab, mainVp, mineTab,
          swapTab);
    }
    // id still holds the failed lookup's value, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
