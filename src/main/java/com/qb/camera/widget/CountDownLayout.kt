/*
 * Countdown of hours, minutes, seconds and milliseconds that repeats on a fixed 4,500,000 ms
 * cycle. Init inflates the layout and applies any text size, colour and style attributes to all
 * seven TextViews. It then loads a stored cycle start through v_2 and saves or realigns it. Last,
 * it starts a CountDownTimerImpl, passing this view and the time left. updateTime turns a
 * millisecond value into the zero-padded fields.
 */
package com.qb.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.gdic.wecam.android.R.styleable
import com.qb.camera.databinding.LayoutCountDownBinding
import handlers.CountDownTimerImpl
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.properties.Delegates

@SuppressLint("SetTextI18n")
class CountDownLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var countDownTimer: CountDownTimerImpl? = null

    /**
     * Assigned in init straight after inflation. The attribute setters below need it, and reading
     * it any earlier throws IllegalStateException.
     */
    private var binding: LayoutCountDownBinding by Delegates.notNull()

    var onTimerFinished: OnTimerFinishedListener? = null
        private set
    fun setOnTimerFinishedListener(onTimerFinished: OnTimerFinishedListener) {
        this.onTimerFinished = onTimerFinished
    }

    interface OnTimerFinishedListener {
        fun onFinish()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_count_down, this, true)
        binding = LayoutCountDownBinding.bind(this)
        // The text size is in px, and the style is a string.
        context.obtainStyledAttributes(attributeSet, styleable.CountDownLayout).apply {
            // Walking indexCount with getIndex visits only attributes set in XML, so absent ones
            // leave the layout's own text styling untouched.
            for (i in 0 until indexCount) {
                when (getIndex(i)) {
                    styleable.CountDownLayout_countDownTextSize ->
                        setTextSize(getDimension(getIndex(i), 0F))
                    styleable.CountDownLayout_countDownTextColor ->
                        setTextColor(getColor(getIndex(i), Color.WHITE))
                    styleable.CountDownLayout_countDownTextStyle ->
                        getString(getIndex(i))?.let { setTextStyle(it) }
                }
            }
            recycle()
        }
        // A null store and a missing key both give 0, which counts as no stored start.
        val lastTimestamp = v_2.d?.decodeLong(
            "last_count_down_vip",
            0L
        ) ?: 0L
        val currentTimestamp =
            System.currentTimeMillis()
        // 倒计时按固定周期循环,超过一个周期时把起点对齐到当前周期
        val startTimestamp = if (lastTimestamp > 0L) {
            val timeCost =
                currentTimestamp - lastTimestamp
            // Example: a start stored 12,000,000 ms ago gives 12,000,000 % 4,500,000 = 3,000,000.
            // The new start is then 3,000,000 ms ago, and 1,500,000 ms remain.
            if (timeCost >= COUNT_DOWN_LIMIT_TIME) {
                val cycleStart = currentTimestamp - timeCost % COUNT_DOWN_LIMIT_TIME
                v_2.s(
                    "last_count_down_vip",
                    cycleStart
                )
                cycleStart
            } else lastTimestamp
        } else {
            // On the first run, the current time is saved as the cycle start, so the full cycle
            // remains.
            v_2.s(
                "last_count_down_vip",
                currentTimestamp
            )
            currentTimestamp
        }
        // Remaining time, kept in a mutable LongRef for the timer. It lies between 1 and 4,500,000
        // ms whenever the stored start is not later than now.
        val totalTime = Ref.LongRef()
        totalTime.element =
            COUNT_DOWN_LIMIT_TIME - (currentTimestamp - startTimestamp)
        countDownTimer = CountDownTimerImpl(this, totalTime)
        countDownTimer?.start()
    }

    /**
     * Each of the colour, size and style setters applies to the digit and colon views alike, so
     * the whole display stays uniform.
     */
    private fun setTextColor(@ColorInt color: Int) {
        binding.hourTv.setTextColor(color)
        binding.colonTv1.setTextColor(color)
        binding.minuteTv.setTextColor(color)
        binding.colonTv2.setTextColor(color)
        binding.secondTv.setTextColor(color)
        binding.colonTv3.setTextColor(color)
        binding.millisTv.setTextColor(color)
    }

    private fun setTextSize(size: Float) {
        binding.hourTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.colonTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.colonTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.secondTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.colonTv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.millisTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun setTextStyle(char: String) {
        // Strips a "0x" prefix and parses the rest as decimal, so "0x1" gives 1. Text that is not
        // a number throws NumberFormatException.
        val style = char.replace("0x", "").toInt()
        binding.hourTv.setTypeface(binding.hourTv.typeface, style)
        binding.colonTv1.setTypeface(binding.colonTv1.typeface, style)
        binding.minuteTv.setTypeface(binding.minuteTv.typeface, style)
        binding.colonTv2.setTypeface(binding.colonTv2.typeface, style)
        binding.secondTv.setTypeface(binding.secondTv.typeface, style)
        binding.colonTv3.setTypeface(binding.colonTv3.typeface, style)
        binding.millisTv.setTypeface(binding.millisTv.typeface, style)
    }

    fun updateTime(timeParam: Long) {
        var time = timeParam.toFloat()
        // Example: 3,723,045 ms gives 1 hour, 2 minutes, 3 seconds and 45 ms, shown as 01, 02, 03
        // and 045.
        val hour = floor(time / (60 * 60 * 1000)).toInt()
        time -= hour * 60 * 60 * 1000
        val minute = floor(time / (60 * 1000)).toInt()
        time -= minute * 60 * 1000
        val second = floor(time / 1000).toInt()
        time -= second * 1000
        val millisecond = time.toInt()
        binding.hourTv.text = if (hour < 10) "0$hour" else "$hour"
        binding.minuteTv.text = if (minute < 10) "0$minute" else "$minute"
        binding.secondTv.text = if (second < 10) "0$second" else "$second"
        binding.millisTv.text =
            when {
                // Milliseconds pad to three digits: 7 becomes 007 and 45 becomes 045.
                millisecond < 10 -> "00$millisecond"
                millisecond in 10..99 -> "0$millisecond"
                else -> "$millisecond"
            }
    }

    companion object {
        private const val COUNT_DOWN_LIMIT_TIME = 4500000L
    }

}
