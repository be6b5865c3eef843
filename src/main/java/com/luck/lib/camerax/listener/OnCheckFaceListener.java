/*
 * Hands an image path to a face check, which answers through OnCheckFaceResultListener.
 */
package com.luck.lib.camerax.listener;

public interface OnCheckFaceListener {

    void onCheck(String path, OnCheckFaceResultListener listener);
}
