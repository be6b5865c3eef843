/*
 * One no-argument callback, onConfirm, with no return value.
 */
package com.luck.lib.camerax.listener;

public interface OnFaceHeadConfirmListener {
     void onConfirm();
}
