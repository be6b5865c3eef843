/*
 * Upload outcome callbacks: success carries a path, error carries nothing.
 */
package com.luck.lib.camerax.listener;

public interface OnFaceUploadResultListener {

    void onSuccess(String path);

    void onError();
}
