package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 删除作品确认弹窗对应的布局
 */
public final class DialogDelProductionConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Arguments are positional and the last two share a type; textView is taken from the third
     * argument.
     */
    public DialogDelProductionConfirmBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull AppCompatTextView view,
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
