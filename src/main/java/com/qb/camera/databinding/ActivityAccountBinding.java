/*
 * Holds the views of the activity_account layout. inflate builds the layout without a parent and
 * passes it to bind, which finds tvDeleteAccount by id and stores it together with the
 * ConstraintLayout root. If tvDeleteAccount is absent, bind throws NullPointerException naming its
 * id, and a root of another type makes the cast fail.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  public ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDeleteAccount) {
    this.rootView = rootView;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_account, null, false));
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    missingId: {
      id = R.id.tvDeleteAccount;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, tvDeleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
