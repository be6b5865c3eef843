package com.qb.camera.module.home.ui

import com.luck.lib.camerax.listener.OnFaceUploadListener
import com.luck.lib.camerax.listener.OnFaceUploadResultListener

/** The age camera's face upload: the age effect works on the picture itself, so it passes straight through. */
object LocalFaceUploadAction : OnFaceUploadListener {
    override fun onUpload(path: String, listener: OnFaceUploadResultListener) {
        listener.onSuccess(path)
    }
}
