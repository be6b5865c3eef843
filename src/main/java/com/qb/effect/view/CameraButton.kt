/*
 * Draws a record button as a filled centre, a thin ring and a progress arc, and drives them with
 * animators from touch events. A touch down starts animSet: backgroundAnim moves the ring from
 * outerRadius toward pointRadius, then pointAnim shrinks the centre while progressAnim fills the
 * arc, and rectAnim then switches the centre to a rounded square. On up or cancel, release()
 * reports a finished long press to the hosting activity and, if animSet is still running, animates
 * every value back from where it stopped. Radii given as -1 are resolved in onMeasure, and the
 * lazy animators read their values on first use, so measuring must come before the first touch.
 */
package com.qb.effect.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import app.media.MediaHelper
import com.gdic.wecam.android.R
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.effect.base.BaseBarGLActivity
import model.PhotoItem
import kotlin.math.ceil
import kotlin.math.min

class CameraButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : View(context, attrs, defStyleAttr) {

    /**
     * One paint serves all three draw passes, so onDraw sets its shader, style and stroke width
     * again before each pass.
     */
    private val paint = Paint()

    /**
     * Set once in init and fed every touch event before onTouchEvent handles it.
     */
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Must be a BaseBarGLActivity.ProgressTouchListener, because release() and
     * CameraGestureListener cast it to that type to reach its activity, and the cast fails for any
     * other implementation.
     */
    var onProgressTouchListener: OnProgressTouchListener? = null

    /**
     * progressAnim counts up to this value, and onDraw divides progress by it to get the fraction
     * of the full circle to sweep.
     */
    private var maxProgress: Int = 100

    /**
     * Ring radius at rest, in px. A value of -1 from the attributes is replaced in onMeasure, and
     * the reset animation returns the ring to this radius.
     */
    private var outerRadius: Int = 0

    /**
     * Radius at which the ring is actually drawn. backgroundAnim and resetBackgroundAnim change
     * it.
     */
    private var strokeRadius: Float = 0f

    /**
     * Length of backgroundAnim in ms, 100 unless the attribute sets it.
     */
    private var backgroundDuration: Long = 0

    /**
     * Radius that backgroundAnim moves the ring toward. A value of -1 is replaced in onMeasure.
     */
    private var pointRadius: Int = 0

    /**
     * Radius of the drawn circle. In rect mode rectAnim still writes it, but the square is drawn
     * from rectSize and cornerRadius instead.
     */
    private var pointRadiusValue: Float = 0f

    /**
     * The drawn centre radius at rest, which release() brings the centre back to.
     */
    private var restPointRadiusValue: Float = 0f

    /**
     * Split evenly between pointAnim and rectAnim, so the default of 500 ms gives 250 ms to each.
     */
    private var animDuration: Long = 0

    /**
     * Width of the progress arc, and also how far the arc's bounds are inset from every edge of
     * the view.
     */
    private var strokeWidth: Int = 0

    /**
     * Angle in degrees where the arc starts, measured clockwise from the positive x axis as Canvas
     * does, so the default of 270 starts it at the top.
     */
    private var startAngle = 0

    /**
     * Time in ms that progressAnim takes to fill the arc from 0 to maxProgress, 10000 by default.
     */
    private var progressDuration = 0

    /**
     * Set by CameraGestureListener.onLongPress. release() acts on it only once and then clears it.
     */
    var longPressed: Boolean = false

    /**
     * Chooses between the rounded square and the circle in onDraw, and also chooses the ring's
     * gradient.
     */
    var isRectMode: Boolean = false

    /**
     * Runs from 0 to maxProgress. progressAnim and resetProgressAnim write it.
     */
    private var progress: Int = 0

    private var measuredHeight: Int = 0

    private var measuredWidth: Int = 0

    /**
     * Side of the rect-mode square, 40 dp.
     */
    private var rectSize: Float = 0f

    /**
     * Corner radius of the square, 8 dp. rectAnim also ends pointRadiusValue on this value.
     */
    private var cornerRadius: Float = 0f
    var mShader: LinearGradient? = null

    /**
     * Reads the value stored by onMeasure, not the size the view was laid out with.
     */
    private val floatViewWidth: Float
        get() = measuredWidth.toFloat()
    private val floatViewHeight: Float
        get() = measuredHeight.toFloat()


    /**
     * progressDuration and maxProgress are read the first time this is accessed, so later changes
     * to them have no effect.
     */
    private val progressAnim: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            duration = progressDuration.toLong()
            setIntValues(0, maxProgress)
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Int
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * For an animated fraction t, radius = outer + (point − outer)·t; for example, outer 60, point
     * 40 and t 0.5 give 50. Both fields are read on every frame, not fixed when the animator is
     * built.
     */
    private val backgroundAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = backgroundDuration
            setFloatValues(0f, 1f)
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val temp = it.animatedValue as Float
                strokeRadius = outerRadius + (pointRadius - outerRadius) * temp
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Shrinks the drawn centre from its rest size to half of rectSize, 20 dp, the size of the
     * square drawn in rect mode. The start value is taken at first touch, after onMeasure has
     * replaced a -1 radius.
     */
    private val pointAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = animDuration / 2
            setFloatValues(restPointRadiusValue, rectSize / 2)
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Keeps the circle drawn while it shrinks, even if a previous run left rect mode
                // on.
                isRectMode = false

                pointRadiusValue = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Setting isRectMode on every frame makes onDraw switch to the square from rectAnim's first
     * frame onward.
     */
    private val rectAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = animDuration / 2
            setFloatValues(rectSize / 2, cornerRadius)
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                isRectMode = true
                pointRadiusValue = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * pointAnim and progressAnim start together when backgroundAnim ends, and rectAnim follows
     * pointAnim.
     */
    private val animSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(backgroundAnim).before(pointAnim).before(progressAnim)
            play(pointAnim).before(rectAnim)
        }
    }

    /**
     * Lasts 200 ms. release() sets its start and end values just before each reset.
     */
    private val resetBackgroundAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                strokeRadius = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    private val resetPointAnim: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            duration = 200
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                pointRadiusValue = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * A duration of 0 makes progress jump straight to its end value, 0, instead of winding back.
     */
    private val resetProgressAnim: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            duration = 0
            interpolator = LinearInterpolator()

            addUpdateListener {
                progress = it.animatedValue as Int
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Runs the three reset animators together, so the ring, the centre and the progress all return
     * at the same time.
     */
    private val resetAnimSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            play(resetBackgroundAnim).with(resetPointAnim).with(resetProgressAnim)
        }
    }


    /**
     * Chains to the three-argument constructor with a defStyleAttr of 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads the styleable attributes. A -1 default for a dimension means onMeasure works it out
     * later from the view size.
     */
    init {

        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND

        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CameraRecordButton)
        val defaultColor =
            typedArray.getColor(R.styleable.CameraRecordButton_background_color, ContextCompat.getColor(getContext(), R.color.color_white_70))
        val possibleOuterRadius =
            typedArray.getDimensionPixelSize(R.styleable.CameraRecordButton_background_normal_radius, -1)
        outerRadius = possibleOuterRadius

        // Takes -1 along with outerRadius when the attribute is absent, and onMeasure then
        // replaces both.
        strokeRadius = outerRadius.toFloat()
        backgroundDuration =
            typedArray.getInt(R.styleable.CameraRecordButton_background_duration, 100)
                .toLong()

        val pointColor = typedArray.getColor(R.styleable.CameraRecordButton_point_color, -1)

        pointRadiusValue =
            typedArray.getDimensionPixelSize(R.styleable.CameraRecordButton_point_normal_radius, -1)
                .toFloat()
        pointRadius = pointRadiusValue.toInt()
        // Stores the rest size so that pointAnim and the reset have a fixed value to start from
        // and return to.
        restPointRadiusValue = pointRadiusValue
        animDuration =
            typedArray.getInt(R.styleable.CameraRecordButton_point_duration, 500).toLong()


        val progressColor = typedArray.getColor(
            R.styleable.CameraRecordButton_progress_color,
            Color.parseColor("#27B24A")
        )

        strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.CameraRecordButton_progress_width, -1)
        startAngle = typedArray.getInt(R.styleable.CameraRecordButton_progress_start_angle, 270)
        progressDuration =
            typedArray.getInt(R.styleable.CameraRecordButton_progress_duration, 10000)

        typedArray.recycle()

        // Half of this, 20 dp, is where pointAnim ends and rectAnim starts, so the circle's radius
        // meets half the square's side.
        rectSize = MediaHelper.dpToPixels(40f).toFloat()
        cornerRadius = MediaHelper.dpToPixels(8f).toFloat()

        // Long press must stay enabled for CameraGestureListener.onLongPress to fire while the
        // button is held.
        gestureDetector = GestureDetectorCompat(getContext(), CameraGestureListener(this)).apply {
            setIsLongpressEnabled(true)
        }


    }


    /**
     * Draws in three passes: the filled centre, a 1 dp ring at strokeRadius, and the progress arc.
     * Each pass uses a new vertical gradient that spans the view's height.
     */
    override fun onDraw(canvas: Canvas) {
        mShader = LinearGradient(
            0f, 0f, 0f, floatViewHeight,
            Color.parseColor("#574FFF"),
            Color.parseColor("#FF68DD"),
            Shader.TileMode.CLAMP)
        paint.shader = mShader
        paint.style = Paint.Style.FILL

        if (isRectMode) {
            // The square is centred in the view: with a width of 200 and a rectSize of 120, it
            // runs from 40 to 160.
            var rect = RectF(
                (floatViewWidth-rectSize)/2, (floatViewHeight-rectSize)/2,
                (floatViewWidth-rectSize)/2+rectSize,(floatViewHeight-rectSize)/2+rectSize
                )
            canvas.drawRoundRect(rect,cornerRadius,cornerRadius,paint)
        }else{

        canvas.drawCircle(floatViewWidth / 2f, floatViewHeight / 2f, pointRadiusValue, paint)
        }
        // The ring gets a different gradient in rect mode from the one used around the circle.
        mShader = if (isRectMode){
            LinearGradient(
                0f, 0f, 0f, floatViewHeight,
                Color.parseColor("#1A000000"),
                Color.parseColor("#1A000000"),
                Shader.TileMode.CLAMP)

        }else {

            LinearGradient(
                0f, 0f, 0f, floatViewHeight,
                Color.parseColor("#574FFF"),
                Color.parseColor("#FF68DD"),
                Shader.TileMode.CLAMP
            )
        }
        paint.shader = mShader
        paint.strokeWidth = MediaHelper.dpToPixels(1f).toFloat()
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(floatViewWidth / 2f, floatViewHeight / 2f, strokeRadius, paint)

        // Fraction of the circle to sweep: a progress of 50 out of 100 gives 0.5, which becomes
        // 180°.
        val offsets = (progress.toFloat() / maxProgress.toFloat())
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        mShader = LinearGradient(
            0f, 0f, 0f, floatViewHeight,
            Color.parseColor("#574FFF"),
            Color.parseColor("#FF68DD"),
            Shader.TileMode.CLAMP
        )
        paint.shader = mShader
        // Insetting the bounds by strokeWidth on every side keeps the thick stroke inside the
        // view.
        canvas.drawArc(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            floatViewWidth - strokeWidth.toFloat(),
            floatViewHeight - strokeWidth.toFloat(),
            startAngle.toFloat(),
            360 * offsets,
            false,
            paint
        )

        super.onDraw(canvas)
    }

    /**
     * Keeps the size given by the measure spec, except in UNSPECIFIED mode, where it falls back to
     * 150 px.
     */
    fun measureSize(measureSpec: Int): Int {
        val mode = View.MeasureSpec.getMode(measureSpec)
        var size = View.MeasureSpec.getSize(measureSpec)

        // AT_MOST and EXACTLY keep the given size
        when (mode) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY -> {}
            View.MeasureSpec.UNSPECIFIED -> size = 150
            else -> size = 0
        }

        return size
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measuredHeight = measureSize(heightMeasureSpec)
        measuredWidth = measureSize(widthMeasureSpec)


        // Radii are resolved only when both sides are nonzero. Each check runs once in effect,
        // because a resolved value is no longer -1.
        if (measuredHeight != 0 && measuredWidth != 0) {

            if (outerRadius == -1) {
                // Half of the smaller side, rounded up: 200×161 gives min 161, then 80.5, then 81.
                outerRadius =
                    ceil((min(measuredHeight, measuredWidth) / 2f)
                        .toDouble()).toFloat().toInt()
                // Puts the ring 1 dp inside the computed edge.
                strokeRadius = outerRadius.toFloat() - MediaHelper.dpToPixels(1f)
            }

            if (pointRadius == -1) {
                pointRadius =
                    ceil((min(measuredHeight, measuredWidth) / 2f)
                        .toDouble()).toFloat().toInt()
                // Puts the centre circle 5 dp inside the computed radius, so a gap shows between
                // it and the ring.
                pointRadiusValue = pointRadius.toFloat() - MediaHelper.dpToPixels(5f)
                restPointRadiusValue = pointRadiusValue
            }

            if (strokeWidth == -1) {
                strokeWidth = MediaHelper.dpToPixels(1f).toInt()
            }
        }

        // The view takes the size the fields were worked out from, 150 px for an unbounded side.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector first, so long-press and tap detection run alongside
        // the handling below.
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // A new run starts only when neither set is running. Returning true keeps the rest
                // of the gesture coming to this view.
                if(!animSet.isRunning && !resetAnimSet.isRunning) {
                    animSet.start()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                release()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called on up or cancel. It first reports a finished long press to the activity, then drops
     * rect mode and rolls back a running animSet.
     */
    fun release() {
        if (longPressed) {

            longPressed = false
            val listener = onProgressTouchListener
            if (listener != null) {
                val activity = (listener as BaseBarGLActivity.ProgressTouchListener).activity
                // Pairs with the onLongPressChanged(true) call from
                // CameraGestureListener.onLongPress.
                activity.onLongPressChanged(false)

                // Without a recorded file there is no result to open.
                if (activity.photoPath != null) {
                    val photoPath = activity.photoPath ?: ""
                    val fileName = activity.fileName ?: ""
                    var image =  PhotoItem(fileName, photoPath)
                    val title: String = activity.getSelectTitle()
                    // The two branches pass the same item and title, and differ only in the last
                    // argument of createIntent.
                    if (title == BaseBarGLActivity.AGE_EFFECT_TITLE){
                        activity.startActivity(SavePictureResultActivity.createIntent(activity,
                            image,
                            activity.getSelectTitle(), 4))
                    }else{
                        activity.startActivity(SavePictureResultActivity.createIntent(activity,
                            image,
                            activity.getSelectTitle(), 2))
                    }
                    // The activity closes itself after opening the result screen only when its
                    // entry status is 3.
                    val status = activity.entryConfig.status
                    if (status == 3){
                        activity.finish()
                    }
                }
            }
        }
        // Switches the centre back to a circle right away, before the reset starts.
        if (isRectMode) {
            isRectMode = false
        }

        // The reset values are taken from the current state, so it starts from wherever animSet
        // stopped. If animSet has already finished, no reset runs.
        if (animSet.isRunning) {
            animSet.cancel()
            resetBackgroundAnim.setFloatValues(strokeRadius, outerRadius.toFloat())

            resetPointAnim.setFloatValues(pointRadiusValue, restPointRadiusValue)

            resetProgressAnim.setIntValues(progress, 0)
            resetAnimSet.start()
        }



    }

    /**
     * Has no members. Callers cast it to BaseBarGLActivity.ProgressTouchListener to reach the
     * activity.
     */
    interface OnProgressTouchListener

}
