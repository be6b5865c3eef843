/*
 * Holds the RelativeLayout root of the activity_feed_back layout and its three required children:
 * two edit fields and submitTv. inflate builds the layout without a parent and hands it to bind,
 * which finds edFeedbackContact, edFeedbackContent and submitTv in that order. If one is absent,
 * bind stops there and throws NullPointerException naming that id. A root other than
 * RelativeLayout fails the cast in the final return.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edFeedbackContact;

  @NonNull
  public final AppCompatEditText edFeedbackContent;

  @NonNull
  public final AppCompatTextView submitTv;

  /**
   * edFeedbackContact and edFeedbackContent share a type, so their argument order must match the
   * intended views.
   */
  public ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edFeedbackContact, @NonNull AppCompatEditText edFeedbackContent,
      @NonNull AppCompatTextView submitTv) {
    this.rootView = rootView;
    this.edFeedbackContact = edFeedbackContact;
    this.edFeedbackContent = edFeedbackContent;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller must attach getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named.
    int id;
    // Success returns from inside the block, so reaching its end means a break after a failed
    // lookup, with id left at that view.
    missingId: {
      id = R.id.edFeedbackContact;
      AppCompatEditText edFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (edFeedbackContact == null) {
        break missingId;
      }

      id = R.id.edFeedbackContent;
      AppCompatEditText edFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (edFeedbackContent == null) {
        break missingId;
      }

      id = R.id.submitTv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, contact before content.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, edFeedbackContact,
          edFeedbackContent, submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
