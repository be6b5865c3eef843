/*
 * Inflates the feature-selection panel into this ConstraintLayout and keeps references to its
 * category list, content list, make-photo text and close button. Callers assign the content
 * adapter and TopLayoutManager fields and register listeners. The close button is bound at
 * construction to a CloseClickAction that wraps this view. setContentSelection drives the content
 * list by scrolling to the chosen item and marking it in the adapter.
 */
package com.qb.camera.module.hair.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gdic.wecam.android.R
import com.qb.camera.module.camera.adapter.ContentAdapter
import com.qb.camera.widget.TopLayoutManager
import coroutine.internal.CoroutineUtils
import feature.CloseClickAction
import model.TemplateItem

class FeatureSelectView(context: Context) : ConstraintLayout(context, null, 0) {
    var contentList: List<TemplateItem> = ArrayList()

    lateinit var categoryRecyclerView: RecyclerView
    lateinit var contentRecyclerView: RecyclerView
    lateinit var makePhotoTextView: TextView
    var closeImageView: ImageView? = null

    var closeListener: OnCloseClickListener? = null
    @JvmField
    var contentListener: OnContentItemClickListener? = null

    @JvmField
    var contentAdapter: ContentAdapter? = null
    @JvmField
    var layoutManager: TopLayoutManager? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_feature_select, this, true)

        // 初始化控件
        categoryRecyclerView = findViewById<RecyclerView>(R.id.category_rv)!!
        // The !! lookups make construction throw if layout_feature_select lacks these ids; only
        // the close button is optional, and it gets its click action only when found.
        contentRecyclerView = findViewById<RecyclerView>(R.id.content_rv)!!
        makePhotoTextView = findViewById<TextView>(R.id.make_photo_tv)!!
        closeImageView = findViewById(R.id.close_iv)
        closeImageView?.apply {
            CoroutineUtils.setClickAction(this, CloseClickAction(this@FeatureSelectView))
        }
    }

    fun setContentSelection(position: Int) {
        // A negative position skips the scroll but is still stored as the adapter's selected
        // position.
        if (position >= 0) {
            // The scroll runs only once a layout manager has been assigned, and it is given a
            // fresh RecyclerView.State.
            layoutManager?.smoothScrollToPosition(contentRecyclerView, RecyclerView.State(), position)
        }
        contentAdapter?.apply {
            selectedPosition = position
            // Rebinds every item so both the old and the new selection redraw.
            notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setOnCloseClickListener(listener: OnCloseClickListener) {
        closeListener = listener
    }

    fun setOnMakePhotoClickListener(listener: OnMakePhotoClickListener) {
    }

    fun setOnContentItemClickListener(listener: OnContentItemClickListener) {
        contentListener = listener
    }

    interface OnCloseClickListener {
        fun onClick()
    }

    interface OnMakePhotoClickListener

    interface OnContentItemClickListener {
        fun onItemClick(position: Int)
    }
}
