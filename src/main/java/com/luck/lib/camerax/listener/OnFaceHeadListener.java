/*
 * Pairs a reset callback with a confirm callback, neither taking arguments nor returning anything.
 */
package com.luck.lib.camerax.listener;

public interface OnFaceHeadListener {

    /**
     * 重置头像
     */
    void onReset();

    /**
     * 确认头像
     */
    void onConfirm();
}
