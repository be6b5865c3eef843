/*
 * Binds the creation page, whose root is a MultipleStatusView wrapping a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree with no parent and calls bind. bind finds rvTemplate and
 * then templateSrl, and throws a NullPointerException naming the first one absent. The root view
 * is cast and passed twice, so statusView1 and statusView2 refer to the same object, which getRoot
 * returns.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gdic.wecam.android.R;
import com.qb.camera.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 作品页面布局
 */
public final class FragmentCreationBinding implements ViewBinding {
    /**
     * This status view, not templateSrl, is the outermost view of the page.
     */
    @NonNull
    public final MultipleStatusView statusView1;
    @NonNull
    public final RecyclerView rvTemplate;
    @NonNull
    public final MultipleStatusView statusView2;
    @NonNull
    public final SmartRefreshLayout templateSrl;

    /**
     * Positions one and three both take a MultipleStatusView, so swapping them compiles; bind
     * passes the same root to both.
     */
    public FragmentCreationBinding(@NonNull MultipleStatusView statusView1,
                                   @NonNull RecyclerView rvTemplate,
                                   @NonNull MultipleStatusView statusView2,
                                   @NonNull SmartRefreshLayout templateSrl) {
        this.statusView1 = statusView1;
        this.rvTemplate = rvTemplate;
        this.statusView2 = statusView2;
        this.templateSrl = templateSrl;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return statusView1;
    }

    @NonNull
    public static FragmentCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the view is returned detached and its root layout attributes
        // are not applied.
        return bind(inflater.inflate(R.layout.fragment_creation, null, false));
    }

    @NonNull
    public static FragmentCreationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one is named.
        int id;
        // rvTemplate is checked before templateSrl, so if both are missing the message names
        // rvTemplate.
        missingId: {
            id = R.id.rvTemplate;
            RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplate == null) {
                break missingId;
            }

            id = R.id.templateSrl;
            SmartRefreshLayout templateSrl = ViewBindings.findChildViewById(rootView, id);
            if (templateSrl == null) {
                break missingId;
            }

            // statusView2 gets no lookup of its own: it is the root cast again, so a layout whose
            // root is not a MultipleStatusView fails here with ClassCastException.
            MultipleStatusView statusView2 = (MultipleStatusView) rootView;
            return new FragmentCreationBinding((MultipleStatusView) rootView, rvTemplate,
                statusView2, templateSrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
