package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 最近列表引导弹窗布局
 */
public final class DialogRecentGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Arguments are positional; rootLayout comes first and is what getRoot returns.
     */
    public DialogRecentGuideBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
