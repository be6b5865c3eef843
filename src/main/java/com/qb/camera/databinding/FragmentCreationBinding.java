package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 作品页面布局
 */
public final class FragmentCreationBinding implements ViewBinding {
    /**
     * This status view, not refreshLayout, is the outermost view of the page.
     */
    @NonNull
    public final MultipleStatusView statusView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MultipleStatusView statusView2;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * statusView1 and statusView2 share a type, so swapping them compiles but changes which view
     * getRoot returns.
     */
    public FragmentCreationBinding(@NonNull MultipleStatusView statusView1,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull MultipleStatusView statusView2,
                                   @NonNull SmartRefreshLayout refreshLayout) {
        this.statusView1 = statusView1;
        this.recyclerView = recyclerView;
        this.statusView2 = statusView2;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return statusView1;
    }
}
