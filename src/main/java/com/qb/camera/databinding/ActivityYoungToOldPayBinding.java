/*
 * Binds the pay screen's layout. inflate builds the view tree from
 * R.layout.activity_young_to_old_pay and hands it to bind. bind finds eight child views by id and
 * passes them, with the cast root, to the constructor. The lookups run in a fixed order inside a
 * labeled block, and the first one that comes back null breaks out. That view's id is then turned
 * into its resource name for the thrown NullPointerException. getRoot returns the root, so the
 * layout's top view must be a ConstraintLayout or the cast fails.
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

/**
 * 变老功能支付页面的布局
 */
public final class ActivityYoungToOldPayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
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
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;

    /**
     * Stores the views as given and does no lookup itself, so arguments must follow this order;
     * the five text views share a type, so a swap among them still compiles.
     */
    public ActivityYoungToOldPayBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull AppCompatImageView closeIv,
                                        @NonNull AppCompatTextView tvContinue,
                                        @NonNull AppCompatTextView tvPrivacyPolicy,
                                        @NonNull AppCompatTextView tvRestore,
                                        @NonNull AppCompatTextView tvTermsOfService,
                                        @NonNull AppCompatTextView tvTitle,
                                        @NonNull View viewLine1,
                                        @NonNull View viewLine2) {
        this.rootLayout = rootLayout;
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
        // Returns the same ConstraintLayout that bind cast from rootView, the top view of the
        // inflated layout.
        return rootLayout;
    }

    @NonNull
    public static ActivityYoungToOldPayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached, and without a parent the
        // root's layout_ attributes are not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.activity_young_to_old_pay, null, false));
    }

    @NonNull
    public static ActivityYoungToOldPayBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block id still holds the
        // missing view; e.g. if only tvRestore is absent, the first three lookups pass and the
        // message ends with the name of R.id.tvRestore.
        missingId: {
            id = R.id.closeIv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.tvContinue;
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

            // Reached only when all eight lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityYoungToOldPayBinding((ConstraintLayout) rootView, closeIv,
                tvContinue, tvPrivacyPolicy, tvRestore, tvTermsOfService, tvTitle, viewLine1,
                viewLine2);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
