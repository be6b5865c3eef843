/*
 * An editing surface that places stickers on a background figure. A background image view sits at
 * the bottom, FigureImageView stickers sit above it, and an OperateImageLayout on top reports
 * close, flip, move and tap-up gestures. imageViews holds the stickers in stacking order with the
 * last on top. selectedIndex names the sticker the operate layer shows, or -1 for none, and every
 * gesture handler bounds-checks it first. setFigureImage loads the background and sizes the layout
 * to it; addFeature loads a sticker, inserts it under the operate layer and selects it.
 */
package com.qb.camera.module.hair.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.luck.lib.camerax.R
import com.qb.camera.App
import app.feature.ui.StickerImageView
import app.media.MediaHelper

class HairPaintEditableLayout : FrameLayout {

    lateinit var backgroundImage: AppCompatImageView

    var backgroundBitmap: Bitmap? = null
        private set

    /**
     * 默认宽度）
     */
    var defaultWidth: Int = MediaHelper.getScreenWidth()

    /**
     * 默认动态高度）
     */
    var layoutHeight: Int = MediaHelper.getScreenWidth() * 4 / 3

    /**
     * 添加多个贴图
     */
    lateinit var operateLayout: OperateImageLayout

    /**
     * 贴纸集合
     */
    private val imageViews: ArrayList<FigureImageView> = ArrayList()

    /**
     * 当前操作的贴纸下标
     */
    private var selectedIndex: Int = -1

    val paint = Paint()

    //-------------------------- constructor -----------------------------

    constructor(context: Context) : super(context) {
        initListeners()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initListeners()
    }

    fun initListeners() {
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.dp_1)
        // Lets stickers that are moved or rotated past this layout's edges still draw outside it.
        clipChildren = false

        // ------------ 初始化 bg image view---------------------
        backgroundImage = AppCompatImageView(context)
        val layoutParams = LayoutParams(defaultWidth, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.TOP or Gravity.START
        backgroundImage.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(backgroundImage, layoutParams)

        operateLayout = OperateImageLayout(context)
        val layoutParams2 = LayoutParams(defaultWidth, LayoutParams.MATCH_PARENT)
        layoutParams2.gravity = Gravity.TOP or Gravity.START
        // Added last, the operate layer sits on top; addFeature inserts stickers at its index so
        // they stay below it.
        addView(operateLayout, layoutParams2)
        operateLayout.setOnCloseListener {
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                removeView(imageViews[selectedIndex])
                // The view and the list entry are removed at the same index, so imageViews stays
                // in step with the child order.
                imageViews.removeAt(selectedIndex)
                selectedIndex = -1
                // 点击关闭后删除 imageViewGroup 中的选择框
                operateLayout.imageItem = null
                operateLayout.helpView?.visibility = View.INVISIBLE
                // 自动选中最上层的贴
                if (imageViews.isNotEmpty()) {
                    // The topmost remaining sticker becomes selected; with none left, the
                    // selection stays -1 and the frame stays hidden.
                    selectedIndex = imageViews.size - 1
                    operateLayout.showImage(imageViews[selectedIndex])
                }
            }
        }

        operateLayout.setOnFlipListener {
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                val stickerImageView = imageViews[selectedIndex]
                // flipped is what isFlipped reports, and a scaleX of -1 mirrors the drawn image to
                // match.
                if (stickerImageView.flipped) {
                    stickerImageView.flipped = false
                    stickerImageView.scaleX = 1.0f
                } else {
                    stickerImageView.flipped = true
                    stickerImageView.scaleX = -1.0f
                }
            }
        }

        operateLayout.setOnMoveListener { dx, dy ->
            if (selectedIndex >= 0 && selectedIndex < imageViews.size) {
                // Move deltas go into the selected sticker's translation and leave its layout
                // position alone.
                imageViews[selectedIndex].x += dx
                imageViews[selectedIndex].y += dy
                operateLayout.updateLayout()
            }
        }

        operateLayout.setOnActionUpListener { x: Float, y: Float ->
            if (imageViews.size < 2) {
                return@setOnActionUpListener
            }
            // 从最上层开始查找包含触点的贴纸
            val hitIndex: Int = (imageViews.size - 1 downTo 0).firstOrNull {
                val arr = imageViews[it].getCornerPoints()
                val p1 = crossProduct(arr[0], arr[1], arr[2], arr[3], x.toInt().toFloat(), y.toInt().toFloat())
                val p2 = crossProduct(arr[6], arr[7], arr[4], arr[5], x.toInt().toFloat(), y.toInt().toFloat())
                val p3 = crossProduct(arr[2], arr[3], arr[6], arr[7], x.toInt().toFloat(), y.toInt().toFloat())
                val p4 = crossProduct(arr[4], arr[5], arr[0], arr[1], x.toInt().toFloat(), y.toInt().toFloat())
                // Opposite edges are walked in opposite directions, so a point between them gets
                // the same sign from both. For example, corners (0,0), (100,0), (0,50), (100,50)
                // and a touch at (50,20) give p1 = 2000 and p2 = 3000, which is a hit. A point
                // exactly on an edge gives 0 and counts as a miss.
                p1 * p2 > 0 && p3 * p4 > 0
            } ?: -1
            Log.i("HairPaintEditableLayout", "LayoutOperate onActionUpListener $hitIndex")

            if (hitIndex != -1) {
                if (selectedIndex == hitIndex) {
                    return@setOnActionUpListener
                }
                selectedIndex = hitIndex
                operateLayout.showImage(imageViews[selectedIndex])
            } else {
                // A miss clears the selection to -1 and hides the operate frame.
                selectedIndex = hitIndex
                operateLayout.imageItem = null
                operateLayout.helpView?.visibility = View.INVISIBLE
            }
        }
    }

    //-------------------------- 初始化加载图片 -----------------------------

    fun setFigureImage(backgroundUrl: String) {
        Log.i("HairPaintEditableLayout", "setFigureImage " + backgroundUrl)
        // An empty URL shows the bundled white background without resizing, so layoutHeight keeps
        // its 4:3 default.
        if (backgroundUrl.isEmpty()) {
            backgroundBitmap = BitmapFactory.decodeResource(resources, com.gdic.wecam.android.R.drawable.ic_compose_white_bg)
            backgroundImage.setImageBitmap(backgroundBitmap)
            return
        }
        Glide.with(context).asBitmap().load(backgroundUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(o: Bitmap, transition: Transition<in Bitmap>?) {
                var resource = o
                layoutParams.width = defaultWidth
                // Height follows the bitmap's aspect ratio at defaultWidth: a 1000x2000 bitmap at
                // width 1080 gives 2160.
                layoutHeight = (defaultWidth * 1f * resource.height / resource.width).toInt()
                var screenHeight = MediaHelper.getScreenHeight()
                val statusBarHeight = App.getApp().resources.getIdentifier("status_bar_height", "dimen", "android")
                // Adds the status bar height when that system dimension exists, and otherwise
                // subtracts 1.
                screenHeight += if (statusBarHeight > 0) App.getApp().resources.getDimensionPixelSize(statusBarHeight) else -1
                // If the height would leave less than dp_140 of the screen, it is capped and the
                // bitmap is cropped from the top to the same ratio. For example, a screen height
                // of 2400 with dp_140 at 420 px caps 2160 to 1980, keeping 1000 * 1980 / 1080 =
                // 1833 rows.
                if (screenHeight - resources.getDimension(R.dimen.dp_140) < layoutHeight) {
                    layoutHeight = screenHeight - resources.getDimension(R.dimen.dp_140).toInt()
                    resource = Bitmap.createBitmap(resource, 0, 0, resource.width, resource.width * layoutHeight / defaultWidth)
                }
                // Assumes this layout already has layout params, which it gets when added to a
                // parent.
                layoutParams.height = layoutHeight
                backgroundBitmap = resource
                backgroundImage.setImageBitmap(backgroundBitmap)
                backgroundImage.layoutParams = backgroundImage.layoutParams.apply {
                    height = layoutHeight
                }
                requestLayout()
            }

            override fun onLoadCleared(drawable: Drawable?) {

            }
        })
    }

    /**
     * Loads the sticker image and puts it on the figure as the top sticker: half the layout's
     * width, centred, below the operate layer, and selected.
     */
    fun addFeature(url: String) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(o: Bitmap, transition: Transition<in Bitmap>?) {
                val sticker = FigureImageView(context)
                sticker.setImageBitmap(o)
                // scaleRatio is set before any resizing, so setScaleBitmap keeps this bitmap's
                // height-to-width ratio.
                sticker.scaleRatio = o.height * 1f / o.width
                val width = defaultWidth / 2
                val height = (width * sticker.scaleRatio).toInt()
                val params = LayoutParams(width, height)
                params.gravity = Gravity.TOP or Gravity.START
                addView(sticker, indexOfChild(operateLayout), params)
                // Centres the sticker: at a defaultWidth of 1080 it is 540 wide at x 270, and y is
                // half the height left over.
                sticker.place((defaultWidth - width) / 2f, (layoutHeight - height) / 2f, width, height, 0f)
                imageViews.add(sticker)
                // The new sticker is last in the list and just under the operate layer, so it is
                // topmost and becomes selected.
                selectedIndex = imageViews.size - 1
                operateLayout.showImage(sticker)
            }

            override fun onLoadCleared(drawable: Drawable?) {
            }
        })
    }

    /**
     * The sign tells which side of the directed line from (x1,y1) to (x2,y2) the point lies on; 0
     * means the point is on the line.
     */
    fun crossProduct(x1: Float, y1: Float, x2: Float, y2: Float, px: Float, py: Float): Float {
        return (py - y1) * (x2 - x1) - (px - x1) * (y2 - y1)
    }

    val foregroundBitmap: Bitmap?
        get() = null

    /**
     * Returns the sticker list itself, bottom to top, typed as read-only.
     */
    fun getImageViews(): List<StickerImageView> = imageViews

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
