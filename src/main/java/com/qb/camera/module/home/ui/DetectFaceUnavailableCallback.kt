/*
 * Function object that forwards each call to listener.onDetectFaceUnavailable, or does nothing
 * without a listener.
 */
package com.qb.camera.module.home.ui

import com.luck.lib.camerax.listener.OnCheckFaceResultListener

/**
 * 人脸检测不可用回调
 */
class DetectFaceUnavailableCallback(val listener: OnCheckFaceResultListener?) : () -> Unit {
    override fun invoke() {
        listener?.onDetectFaceUnavailable()
    }
}
