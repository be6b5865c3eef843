/*
 * Function object that passes the given url to listener.onHaveFace, or does nothing without a
 * listener.
 */
package com.qb.camera.module.home.ui

import com.luck.lib.camerax.listener.OnCheckFaceResultListener

/**
 * 有人脸回调
 */
class HaveFaceCallback(val listener: OnCheckFaceResultListener?) : (String) -> Unit {
    override fun invoke(url: String) {
        listener?.onHaveFace(url)
    }
}
