/*
 * Function object that forwards each call to listener.onNoFace, or does nothing without a
 * listener.
 */
package com.qb.camera.module.home.ui

import com.luck.lib.camerax.listener.OnCheckFaceResultListener

/**
 * 无人脸回调
 */
class NoFaceCallback(val listener: OnCheckFaceResultListener?) : () -> Unit {
    override fun invoke() {
        listener?.onNoFace()
    }
}
