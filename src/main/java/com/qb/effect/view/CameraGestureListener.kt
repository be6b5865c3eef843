/*
 * Turns the gesture detector's callbacks into changes to the button's state and calls on the
 * hosting activity. A long press sets longPressed, which CameraButton.release() later acts on, and
 * tells the activity. A confirmed single tap clears both flags and takes a picture unless it comes
 * within 1000 ms of the previous tap.
 */
package com.qb.effect.view

import android.view.GestureDetector
import android.view.MotionEvent
import app.media.GeneralUtils
import com.qb.effect.base.BaseBarGLActivity

class CameraGestureListener(private val button: CameraButton) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(e: MotionEvent) {
        button.longPressed = true
        // Redraws at once so the view reflects the new state.
        button.postInvalidate()
        button.onProgressTouchListener?.let {
            (it as BaseBarGLActivity.ProgressTouchListener).activity.onLongPressChanged(true)
        }
    }



    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        button.longPressed = false
        button.isRectMode = false
        button.onProgressTouchListener?.let {
            val currentTimestamp = System.currentTimeMillis()
            // a tap less than a second after the previous one takes no picture
            val isFasterDoubleClick: Boolean = currentTimestamp - GeneralUtils.lastTimestamp < 1000
            // The timestamp is updated even when the tap is skipped, so a run of fast taps keeps
            // being ignored.
            GeneralUtils.lastTimestamp = currentTimestamp
           if (!isFasterDoubleClick){
               (it as BaseBarGLActivity.ProgressTouchListener).activity.takePicture()
           }
        }
        return super.onSingleTapConfirmed(e)
    }
}
