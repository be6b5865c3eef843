/*
 * Receives an image path to upload and reports the outcome through OnFaceUploadResultListener.
 */
package com.luck.lib.camerax.listener;

public interface OnFaceUploadListener {

    void onUpload(String path, OnFaceUploadResultListener listener);
}
