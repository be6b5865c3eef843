/*
 * Layout inflated from layout_feature_select. If its close image is present, it gets a
 * CloseClickAction built with this view. setOnCloseClickListener stores the listener in
 * closeListener, which is publicly readable.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gdic.wecam.android.R
import coroutine.internal.setClickAction
import handlers.CloseClickAction

class FeatureSelectView : ConstraintLayout {

    var contentList: ArrayList<Any> = arrayListOf()
        private set

    var closeListener: OnCloseClickListener? = null
        /**
         * Only setOnCloseClickListener can write this value.
         */
        private set

    interface OnCloseClickListener {
        fun onClick()
    }
    fun setOnCloseClickListener(listener: OnCloseClickListener) {
        this.closeListener = listener
    }
    fun setOnMakePhotoClickListener(listener: OnMakePhotoClickListener) {

    }
    fun setOnContentItemClickListener(listener: OnContentItemClickListener) {

    }
    fun setContentSelection(index: Int) {

    }
    interface OnContentItemClickListener {

    }
    interface OnMakePhotoClickListener {

    }
    /**
     * Both shorter constructors chain to the three-argument one, which alone inflates the layout
     * and wires the close button.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_feature_select, this, true)
        // Nullable lookup: a layout without close_iv simply gets no click action, and no error is
        // raised.
        val closeIv: ImageView? = findViewById(R.id.close_iv)
        closeIv?.setClickAction(CloseClickAction(this))
    }
}
