/*
 * Square circular progress ring drawn in two passes. First a full circle is drawn with the base
 * paint. Then an arc starts at an angle picked by an XML attribute and sweeps progress percent of
 * 360 degrees, using a linear gradient shader. Attributes are read once in init, and setting
 * current stores the value and invalidates so onDraw repaints. onMeasure forces both sides to the
 * smaller of the two given sizes.
 */
package com.qb.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.media.MediaHelper
import com.gdic.wecam.android.R
import com.gdic.wecam.android.R.styleable

/**
 * 圆弧进度条
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    private var basePaint: Paint? = null
    private var progressPaint: Paint? = null

    private var progress = 0
    /**
     * Values 1 to 4 select -180, -90, 0 and 90 degrees; any other value leaves startAngle at 0.
     */
    private var startMode = 1 //进度条起始位置
    private var startAngle = 0f //起始角
    private var strokeWidth = 0f //环的宽度
    private val gradientColors = intArrayOf(
        Color.parseColor("#8F57F4"),
        Color.parseColor("#8F57F4")
    ) //渐变色
    private var strokeColor = -0x10000

    interface OnAnimProgressListener {

    }

    init {
        // attrs is forced non-null, so this view can only be created from XML.
        val ta = context.obtainStyledAttributes(attrs!!, styleable.CircleProgressView)
        startMode = ta.getInt(styleable.CircleProgressView_location_start, 1)
        strokeWidth = ta.getDimension(
            styleable.CircleProgressView_circle_progress_width,
            MediaHelper.dpToPixels(4.0F).toFloat()
        )
        strokeColor = ta.getColor(styleable.CircleProgressView_circle_progress_color, strokeColor)
        ta.recycle()
        basePaint = Paint().apply {
            isAntiAlias = true
        }
        basePaint?.strokeWidth = strokeWidth
        basePaint?.style = Paint.Style.FILL_AND_STROKE
        basePaint?.color = ContextCompat.getColor(context, R.color.transparent)
        basePaint?.strokeCap = Paint.Cap.ROUND
        progressPaint = Paint().apply {
            isAntiAlias = true
        }
        progressPaint?.style = Paint.Style.STROKE
        progressPaint?.strokeWidth = strokeWidth
        progressPaint?.strokeCap = Paint.Cap.ROUND
        when (startMode) {
            1 -> startAngle = -180f
            2 -> startAngle = -90f
            3 -> startAngle = 0f
            4 -> startAngle = 90f
        }
    }

    /**
     * onDraw treats this value as a percentage, and each assignment triggers a redraw.
     */
    var current: Int
        get() = progress
        set(progress) {
            this.progress = progress
            invalidate()
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the ring inside the view: a 100 px view with an 8 px
        // stroke draws the oval from 4 to 96.
        val rectf = RectF(
            strokeWidth / 2,
            strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2
        )
        canvas.drawArc(rectf, 0f, 360f, false, basePaint!!)
        //渐变色
        val linearGradient = LinearGradient(
            strokeWidth, strokeWidth, measuredWidth - strokeWidth,
            measuredHeight - strokeWidth, gradientColors, null, Shader.TileMode.MIRROR
        )
        // The gradient spans the view's diagonal, inset by the stroke width, and is rebuilt on
        // every draw so it follows size changes.
        progressPaint?.shader = linearGradient
        // Integer math runs before the float conversion: progress 33 gives 33 * 360 / 100 = 118
        // degrees, not 118.8.
        val angle = (progress * 360 / 100).toFloat()
        canvas.drawArc(rectf, startAngle, angle, false, progressPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Spec modes are ignored, so a 300 by 200 spec measures 200 by 200.
        width = Math.min(width, height)
        setMeasuredDimension(width, width)
    }

    fun setOnAnimProgressListener(listener: OnAnimProgressListener?) {
    }
}
