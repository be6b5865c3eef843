/*
 * Keeps a frame view and an inflated label layout in step with one selected image view, and turns
 * raw touches into drags or taps. showImage makes both overlays visible and calls updateLayout,
 * which copies the image's bitmap size, position and rotation onto them. Callers must call
 * updateLayout again whenever the image moves or changes. Touch handling keeps the last point and
 * a moved flag across events. The listeners, set directly or through the setOn methods, decide
 * what a drag or a tap does.
 */
package com.qb.camera.module.hair.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.feature.ui.ClickDispatcher
import com.gdic.wecam.android.R
import coroutine.internal.setClickAction

/**
 * The layer over the hair editor's stickers: a frame (helpView) and the operation labels
 * (operateView: close, flip, scale, move) follow the selected sticker (imageItem). A drag reports
 * its steps to the move listener, a tap its point to the action-up listener.
 */
class OperateImageLayout(context: Context) : FrameLayout(context) {

    var imageItem: FigureImageView? = null

    var helpView: View? = null

    var operateView: View? = null

    /** True while the operation labels are shown (the help button shows them). */
    var isOperateShown: Boolean = false

    var closeListener: (() -> Unit)? = null
    @JvmField
    var flipListener: (() -> Unit)? = null
    var moveListener: ((Float, Float) -> Unit)? = null
    var actionUpListener: ((Float, Float) -> Unit)? = null

    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    /**
     * The minimum distance in pixels, scaled for the device, before a touch counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        helpView = View(context).apply {
            background = GradientDrawable().apply {
                setStroke(resources.getDimensionPixelSize(R.dimen.dp_1), Color.WHITE)
            }
            visibility = View.INVISIBLE
        }
        // Added at zero size; updateLayout gives it its real size once an image is shown.
        addView(helpView, LayoutParams(0, 0))
        operateView = LayoutInflater.from(context).inflate(R.layout.layout_edit_image_help, this, false)
        operateView?.visibility = View.INVISIBLE
        addView(operateView, LayoutParams(0, 0))
        // The lambda reads closeListener at click time, so a listener set after construction still
        // takes effect.
        operateView?.findViewById<View>(R.id.tvCloseOp)?.setClickAction { closeListener?.invoke() }
        operateView?.findViewById<View>(R.id.tvFlipOp)?.setOnClickListener(ClickDispatcher(this, 0))
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setOnFlipListener(listener: () -> Unit) {
        flipListener = listener
    }

    fun setOnMoveListener(listener: (Float, Float) -> Unit) {
        moveListener = listener
    }

    fun setOnActionUpListener(listener: (Float, Float) -> Unit) {
        actionUpListener = listener
    }

    /** Selects the sticker and puts the frame over it. */
    fun showImage(image: FigureImageView) {
        imageItem = image
        helpView?.visibility = View.VISIBLE
        operateView?.visibility = View.VISIBLE
        updateLayout()
    }

    /** Moves the frame and the labels to the selected sticker's place, size and rotation. */
    fun updateLayout() {
        // There is nothing to follow until showImage has set an image.
        val image = imageItem ?: return
        for (view in listOfNotNull(helpView, operateView)) {
            // Sizes come from bitmapWidth and bitmapHeight, so both overlays match the image's
            // bitmap dimensions instead of being measured.
            view.layoutParams = (view.layoutParams as LayoutParams).apply {
                width = image.bitmapWidth
                height = image.bitmapHeight
            }
            view.x = image.x
            view.y = image.y
            view.rotation = image.rotation
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                // Before the first drag, distance is measured from the down point, so small jitter
                // is ignored but not lost. With a touchSlop of 8, a move of 5 px reports nothing.
                // A later move to 10 px from the down point reports dx 10, and after that each
                // move reports its delta from the previous one.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true
                    lastX = event.x
                    lastY = event.y
                    moveListener?.invoke(dx, dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A gesture that never passed the slop counts as a tap and reports the point where
                // the finger lifted.
                if (!moved) {
                    actionUpListener?.invoke(event.x, event.y)
                }
            }
        }
        // Returning true for ACTION_DOWN is what makes the later move and up events arrive here.
        return true
    }
}
