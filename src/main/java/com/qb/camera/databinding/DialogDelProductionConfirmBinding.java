/*
 * Binds the delete-confirm dialog layout, a LinearLayout root holding a cancel and a confirm text
 * view. inflate builds the tree with no parent and passes it to bind, which looks up tvCancel and
 * then tvSure. On the first miss it throws a NullPointerException naming that id; otherwise it
 * builds the binding from the cast root and both views.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;

/**
 * 删除作品确认弹窗对应的布局
 */
public final class DialogDelProductionConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvSure;

    /**
     * Arguments are positional and the last two share a type, so swapping them compiles but binds
     * them wrongly.
     */
    public DialogDelProductionConfirmBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull AppCompatTextView tvCancel,
                                             @NonNull AppCompatTextView tvSure) {
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDelProductionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot itself.
        return bind(inflater.inflate(R.layout.dialog_del_production_confirm, null, false));
    }

    @NonNull
    public static DialogDelProductionConfirmBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // Lookup order decides which id is reported when both are absent: tvCancel is checked
        // first, so its name appears.
        missingId: {
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvSure;
            AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout; any other type
            // throws ClassCastException.
            return new DialogDelProductionConfirmBinding((LinearLayout) rootView, tvCancel, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
