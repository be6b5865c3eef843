package handlers

import android.os.CountDownTimer
import com.qb.camera.widget.CountDownLayout
import kotlin.jvm.internal.Ref

/**
 * Counts down the time left in totalTime, showing it on the layout every 10 ms, and tells the
 * layout's listener when it reaches zero.
 */
class CountDownTimerImpl(private val layout: CountDownLayout, totalTime: Ref.LongRef) :
    CountDownTimer(totalTime.element, 10L) {

    override fun onTick(millisUntilFinished: Long) {
        layout.updateTime(millisUntilFinished)
    }

    override fun onFinish() {
        layout.onTimerFinished?.onFinish()
    }
}
