/*
 * Binds a scrolling layout: a ScrollView root holding two images and thirteen text views, each
 * looked up once by id. inflate builds the tree without a parent and passes it to bind. bind walks
 * the fifteen ids in declaration order and constructs the object only if all are found; otherwise
 * it throws, naming the first missing id. Unlike the other bindings here, the root field is called
 * rootLayout, but getRoot still returns it.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * View references for the Mine page: the profile, the Pro entry and the menu rows.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ScrollView; getRoot returns this field.
     */
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final AppCompatImageView headIv;
    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final AppCompatImageView proIv;
    @NonNull
    public final AppCompatTextView tryProTv;
    @NonNull
    public final AppCompatTextView tvAccount;
    @NonNull
    public final AppCompatTextView tvAppVersionValue;
    @NonNull
    public final AppCompatTextView tvCreation;
    @NonNull
    public final AppCompatTextView tvFavorite;
    @NonNull
    public final AppCompatTextView tvFeedback;
    @NonNull
    public final AppCompatTextView tvLogout;
    @NonNull
    public final AppCompatTextView tvPrivacyAgreement;
    @NonNull
    public final AppCompatTextView tvRateApp;
    @NonNull
    public final AppCompatTextView tvUseTerm;
    @NonNull
    public final AppCompatTextView vipDescribeTv;
    @NonNull
    public final AppCompatTextView vipNameTv;

    /**
     * Assigns all sixteen views unchecked; use bind to get the guarantee that none is absent.
     */
    public FragmentMineBinding(@NonNull ScrollView rootLayout, @NonNull AppCompatImageView headIv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView proIv,
            @NonNull AppCompatTextView tryProTv, @NonNull AppCompatTextView tvAccount,
            @NonNull AppCompatTextView tvAppVersionValue, @NonNull AppCompatTextView tvCreation,
            @NonNull AppCompatTextView tvFavorite, @NonNull AppCompatTextView tvFeedback,
            @NonNull AppCompatTextView tvLogout, @NonNull AppCompatTextView tvPrivacyAgreement,
            @NonNull AppCompatTextView tvRateApp, @NonNull AppCompatTextView tvUseTerm,
            @NonNull AppCompatTextView vipDescribeTv, @NonNull AppCompatTextView vipNameTv) {
        this.rootLayout = rootLayout;
        this.headIv = headIv;
        this.nameTv = nameTv;
        this.proIv = proIv;
        this.tryProTv = tryProTv;
        this.tvAccount = tvAccount;
        this.tvAppVersionValue = tvAppVersionValue;
        this.tvCreation = tvCreation;
        this.tvFavorite = tvFavorite;
        this.tvFeedback = tvFeedback;
        this.tvLogout = tvLogout;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvRateApp = tvRateApp;
        this.tvUseTerm = tvUseTerm;
        this.vipDescribeTv = vipDescribeTv;
        this.vipNameTv = vipNameTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent the root's layout_ attributes are dropped and nothing is attached; the
     * caller adds getRoot() to its container.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false));
    }

    /**
     * Works on a tree inflated elsewhere, as long as that tree holds all fifteen ids.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // Each failed lookup breaks out to the throw with id still set, so the first miss in this
        // order is the one reported. If tvFeedback and vipNameTv are both absent, the message
        // names tvFeedback.
        missingId: {
            id = R.id.headIv;
            AppCompatImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.proIv;
            AppCompatImageView proIv = ViewBindings.findChildViewById(rootView, id);
            if (proIv == null) {
                break missingId;
            }

            id = R.id.tryProTv;
            AppCompatTextView tryProTv = ViewBindings.findChildViewById(rootView, id);
            if (tryProTv == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvAppVersionValue;
            AppCompatTextView tvAppVersionValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersionValue == null) {
                break missingId;
            }

            id = R.id.tvCreation;
            AppCompatTextView tvCreation = ViewBindings.findChildViewById(rootView, id);
            if (tvCreation == null) {
                break missingId;
            }

            id = R.id.tvFavorite;
            AppCompatTextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvFavorite == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvPrivacyAgreement;
            AppCompatTextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tvRateApp;
            AppCompatTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
            if (tvRateApp == null) {
                break missingId;
            }

            id = R.id.tvUseTerm;
            AppCompatTextView tvUseTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvUseTerm == null) {
                break missingId;
            }

            id = R.id.vipDescribeTv;
            AppCompatTextView vipDescribeTv = ViewBindings.findChildViewById(rootView, id);
            if (vipDescribeTv == null) {
                break missingId;
            }

            id = R.id.vipNameTv;
            AppCompatTextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
            if (vipNameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView, even when all children
            // were found.
            return new FragmentMineBinding((ScrollView) rootView, headIv, nameTv, proIv, tryProTv,
                tvAccount, tvAppVersionValue, tvCreation, tvFavorite, tvFeedback, tvLogout,
                tvPrivacyAgreement, tvRateApp, tvUseTerm, vipDescribeTv, vipNameTv);
        }
        // getResourceName gives the package:type/entry form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
