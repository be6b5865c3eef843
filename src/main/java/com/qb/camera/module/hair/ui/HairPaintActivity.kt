/*
 * Lets the user pick a person photo, overlay hairstyle images on it and save the merged picture.
 * The chosen LocalMedia can arrive in three ways: the launching intent's "imageMedia" extra, the
 * ChoosePictureActivity result for request 256, or the picture selector's onSelectFinish. In each
 * case its compressPath becomes figurePath and is passed to layoutCompose. onCreateFollow builds
 * two hairstyle categories from assets and wires a FeatureSelectView, whose category and content
 * lists share one CenterLayoutManager and the same flattened lists. A looping demo video runs on
 * videoTexture through a VideoPlayerThread once the texture is ready, and saveComposite rescales
 * every overlay from screen coordinates onto the full-size figure before saving it and opening the
 * result page.
 */
package com.qb.camera.module.hair.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.gdic.wecam.android.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.camera.adapter.CategoryAdapter
import com.qb.camera.module.camera.adapter.ContentAdapter
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.widget.CenterLayoutManager
import com.qb.camera.widget.TopLayoutManager
import event.ChooserOpenEvent
import event.FinishEvent
import event.PhotoSavedEvent
import event.UserInfoEvent
import coroutine.internal.setClickAction as setOnClickCallback
import app.feature.ui.CategoryClickListener
import app.feature.ui.ContentClickListener
import app.feature.ui.ContentSelectListener
import app.feature.ui.ExitDialogCallback
import listener.AddPersonClickListener
import media.BitmapSaver
import model.CategoryItem
import model.ContentItem
import model.TemplateItem
import mvp.BasePresenter
import mvp.BaseView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.HairPaintPresenter
import pub.devrel.easypermissions.EasyPermissions
import app.media.MediaHelper as ScreenUtils
import toast.ToastUtils
import utils.AppLog
import app.ui.DialogHelper
import app.ui.MergeImageEntity
import app.ui.VideoPlayerThread
import java.util.ArrayList
import java.util.Objects

class HairPaintActivity : BasicActivity(), BaseView, TextureView.SurfaceTextureListener,
    EasyPermissions.PermissionCallbacks, IBridgePictureBehavior {
    /**
     * Created in onCreateFollow; later lines use !! on it, so it must not be reset to null after
     * that.
     */
    var featureSelectView: FeatureSelectView? = null
    /**
     * Wraps the TextureView's SurfaceTexture; set in onSurfaceTextureAvailable and cleared when
     * the texture is destroyed.
     */
    var surface: Surface? = null
    /**
     * Null until the texture first becomes available, so onDestroy interrupts it with a safe call.
     */
    var videoThread: VideoPlayerThread? = null
    var isPending: Boolean = false
    /**
     * Only its size is read here: more than one entry makes back and home ask for confirmation
     * before leaving.
     */
    var selectedImages = ArrayList<String>()

    /**
     * Compressed path of the chosen person image; an empty value makes saveComposite stop with the
     * "no person selected" toast.
     */
    var figurePath = ""
    var enabled = true

    /**
     * The cast holds because getViewBinding always inflates ActivityHairPaintPictureBinding.
     */
    private val hairBinding: ActivityHairPaintPictureBinding
        get() = binding as ActivityHairPaintPictureBinding

    /**
     * Reads a LocalMedia from the "imageMedia" extra; a null intent or a missing extra leaves the
     * screen unchanged. A non-null one hides homeBGroup and replaces the figure.
     */
    fun loadMediaFromIntent(resultData: Intent?) {
        var selectedMedia: LocalMedia? = resultData?.getParcelableExtra("imageMedia")
        if (selectedMedia != null) {
            hairBinding.homeBGroup.visibility = View.GONE
            // Measures the file only when a dimension is unknown and the type is an image, e.g.
            // width 0 with height 1080 triggers MediaUtils.getImageSize.
            if ((selectedMedia.width == 0 || selectedMedia.height == 0)
                && PictureMimeType.isHasImage(selectedMedia.mimeType)
            ) {
                val imageExtraInfo = MediaUtils.getImageSize(App.accessor.getContext(), selectedMedia.path)
                selectedMedia.width = imageExtraInfo.width
                selectedMedia.height = imageExtraInfo.height
            }
            // Debug logging of every path variant and the size; nothing below depends on it.
            AppLog.info("文件名: ${selectedMedia.fileName}")
            AppLog.info("是否压缩:${selectedMedia.isCompressed}")
            AppLog.info("压缩:${selectedMedia.compressPath}")
            AppLog.info("初始路径:${selectedMedia.path}")
            AppLog.info("绝对路径:${selectedMedia.realPath}")
            AppLog.info("是否开启原图:${selectedMedia.isOriginal}")
            AppLog.info("原图路径:${selectedMedia.originalPath}")
            AppLog.info("沙盒路径:${selectedMedia.sandboxPath}")
            AppLog.info("原始宽高: ${selectedMedia.width}x${selectedMedia.height}")
            AppLog.info("文件大小: ${PictureFileUtils.formatAccurateUnitFileSize(selectedMedia.size)}")
            // Uses only compressPath; when it is null figurePath becomes "" and the editor shows
            // no figure.
            figurePath = selectedMedia.compressPath ?: ""
            hairBinding.layoutCompose.setFigureImage(figurePath)
        }
    }

    /**
     * 打开图片选择页，重新选择人物图片
     */
    fun launchChooser() {
        // Hides the blur and error overlays before leaving, so they are not shown when this screen
        // returns with a new figure.
        hairBinding.blurView.visibility = View.GONE
        hairBinding.loadError.visibility = View.GONE
        // Notifies other EventBus subscribers that the chooser is opening; request code 256 must
        // match the check in onActivityResult.
        EventBus.getDefault().post(ChooserOpenEvent())
        val chooseIntent = Intent(this, ChoosePictureActivity::class.java)
        chooseIntent.putExtra("function", "again")
        chooseIntent.putExtra("fromActivity", "other")
        startActivityForResult(chooseIntent, 256)
    }

    /**
     * Supplies the layout that hairBinding later casts back to its concrete type.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityHairPaintPictureBinding.inflate(layoutInflater)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Repeats the bar setup from setWindowFlag; called from onResume and onSelectFinish so the
     * navigation bar is hidden again after another screen or picker was shown.
     */
    fun hideNavigation() {
        val barConfig = ImmersionBar.with(this)
        barConfig.statusBarColor(R.color.transparent)
        barConfig.statusBarDarkFont(true)
        barConfig.removeSupportAllView()
        barConfig.navigationBarColor(R.color.color_f8f8f8)
        barConfig.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        barConfig.init()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Only a successful return for request 256 loads the new media; a cancelled pick keeps the
     * current figure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 256 && resultCode == RESULT_OK) {

            Log.i("kzhu", "binding.layoutCompose before child count ${hairBinding.layoutCompose.childCount}")
            loadMediaFromIntent(data)
        }
    }

    /**
     * The confirmation dialog differs from the home button's only in the false passed to
     * ExitDialogCallback.
     */
    override fun onBackPressed() {
        if (selectedImages.size > 1) {
            DialogHelper.showBaseDialog(
                this, "提示", "还未保存，退出会丢失结果，您确定要退出吗？", "退出",
                "保存", ExitDialogCallback(this, false)
            )
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // Same media handling as loadMediaFromIntent, except setFigureImage runs later, after all
        // listeners are set, and runs even when no extra was passed.
        var intentMedia: LocalMedia? = intent.getParcelableExtra("imageMedia")
        if (intentMedia != null) {
            hairBinding.homeBGroup.visibility = View.GONE
            if ((intentMedia.width == 0 || intentMedia.height == 0)
                && PictureMimeType.isHasImage(intentMedia.mimeType)
            ) {
                val imageExtraInfo = MediaUtils.getImageSize(App.accessor.getContext(), intentMedia.path)
                intentMedia.width = imageExtraInfo.width
                intentMedia.height = imageExtraInfo.height
            }
            AppLog.info("文件名: ${intentMedia.fileName}")
            AppLog.info("是否压缩:${intentMedia.isCompressed}")
            AppLog.info("压缩:${intentMedia.compressPath}")
            AppLog.info("初始路径:${intentMedia.path}")
            AppLog.info("绝对路径:${intentMedia.realPath}")
            AppLog.info("是否开启原图:${intentMedia.isOriginal}")
            AppLog.info("原图路径:${intentMedia.originalPath}")
            AppLog.info("沙盒路径:${intentMedia.sandboxPath}")
            AppLog.info("原始宽高: ${intentMedia.width}x${intentMedia.height}")
            AppLog.info("文件大小: ${PictureFileUtils.formatAccurateUnitFileSize(intentMedia.size)}")
            figurePath = intentMedia.compressPath ?: ""
        }

        // the demo video starts once the texture's surface is there (onSurfaceTextureAvailable)
        hairBinding.videoTexture.surfaceTextureListener = this
        // The BackClickListener receives this activity and the literal 2.
        hairBinding.ivBack.setOnClickListener(com.luck.lib.camerax.BackClickListener(this, 2))
        // Without more than one selected image this opens MainActivity but does not finish this
        // activity.
        hairBinding.backHomeIv.setOnClickCallback {
            if (selectedImages.size > 1) {
                DialogHelper.showBaseDialog(
                    this, "提示", "还未保存，退出会丢失结果，您确定要退出吗？", "退出",
                    "保存", ExitDialogCallback(this, true)
                )
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        hairBinding.tvAddPerson.setOnClickListener(AddPersonClickListener(this, 2))
        // saveTv and saveBtn run the same saveComposite path.
        hairBinding.saveTv.setOnClickCallback {
            saveComposite(this@HairPaintActivity)
        }
        hairBinding.saveBtn.setOnClickCallback {
            saveComposite(this@HairPaintActivity)
        }
        hairBinding.imgComposeHelp.setOnClickCallback {
            // 已添加发型时，显示操作按钮并加深背景
            if (!hairBinding.layoutCompose.getImageViews().isEmpty()) {
                val operateLayout = hairBinding.layoutCompose.operateLayout
                if (!operateLayout.isOperateShown) {
                    operateLayout.isOperateShown = true
                    val operateView = operateLayout.operateView
                    if (operateView != null) {
                        operateView.findViewById<View>(R.id.tvCloseOp)!!.visibility = View.VISIBLE
                        operateView.findViewById<View>(R.id.tvScaleOp)!!.visibility = View.VISIBLE
                        operateView.findViewById<View>(R.id.tvFlipOp)!!.visibility = View.VISIBLE
                        operateView.findViewById<View>(R.id.tvCenter)!!.visibility = View.VISIBLE
                    }
                    operateLayout.setBackgroundColor(operateLayout.resources.getColor(R.color.color_black_50))
                }
            }
        }
        hairBinding.layoutCompose.setFigureImage(figurePath)


        // Builds 19 templates per category from bundled assets. For i = 7, s is "07", so the
        // thumbnail is list_07.png and the image is woman_7.png. For i = 12, s is the Int 12,
        // giving list_12.png.
        var hair = arrayListOf<TemplateItem>()
        for (i in 1..19) {
            val s = if (i < 10) "0" + i else i
            var wrap =
                TemplateItem(i.toString(), "", "file:///android_asset/hairstyle/girl/list_$s.png",
                    "file:///android_asset/hairstyle/girl/woman_${i}.png", "", "")
            hair.add(wrap)
        }
        var manHair = arrayListOf<TemplateItem>()
        // Same loop for the second list, but the full image also uses the padded s, e.g.
        // man_07.png for i = 7.
        for (i in 1..19) {
            val s = if (i < 10) "0" + i else i
            var wrap =
                TemplateItem(i.toString(), "", "file:///android_asset/hairstyle/boy/list_$s.png",
                    "file:///android_asset/hairstyle/boy/man_$s.png", "", "")
            manHair.add(wrap)
        }

        // List order fixes the category indexes: "Long" is 0 and "Short" is 1; the names become
        // the labels in the category strip.
        val categoryList = arrayListOf<CategoryItem>(CategoryItem("", "Long", "", hair),
            CategoryItem("", "Short", "", manHair))
        // 2. 创建FeatureSelectView
        featureSelectView = FeatureSelectView(this)

    // The close icon and, further down, the make-photo text are hidden for this screen.
    featureSelectView?.closeImageView?.visibility = View.GONE
        // 3. 提取所有分类的名称
        val layoutManager = CenterLayoutManager(featureSelectView!!.context)
        // The CenterLayoutManager created above is shared with the category click, scroll and
        // content click listeners, so they all drive the same category strip.
        val categoryNames = categoryList.map { it.name }
        val categoryAdapter = CategoryAdapter(categoryNames)
        featureSelectView?.categoryRecyclerView?.layoutManager = layoutManager
        featureSelectView?.categoryRecyclerView?.adapter = categoryAdapter
        // 默认选中第一个分类
        categoryAdapter.selectedPosition = 0

        // Hidden so the selector shows only categories and hairstyle content.
        featureSelectView?.makePhotoTextView?.visibility = View.GONE

        // 1. 合并所有分类中的模板
        val allTemplates = mutableListOf<TemplateItem>()
        // Flattened in category order, parallel to allTemplates: positions 0..18 are "Long" and
        // 19..37 are "Short", so position p in either list is the same hairstyle. Each ContentItem
        // carries its category name and the thumbnail path.
        val allContentList = arrayListOf<ContentItem>()
        for (category in categoryList) {
            allTemplates.addAll(category.templateList)
            val contentItems = category.templateList.map { template ->
                ContentItem(
                    category.name,
                    "", // 子分类为空
                    template.image
                )
            }
            allContentList.addAll(contentItems)
        }
        // The view keeps the full TemplateItem list, while the adapter shows the matching
        // ContentItems built from the same templates.
        featureSelectView?.contentList = allTemplates
        featureSelectView?.layoutManager = TopLayoutManager(featureSelectView!!.context)
        featureSelectView?.contentAdapter = ContentAdapter(allContentList)
        // 设置布局管理器（必须）
        featureSelectView?.contentRecyclerView?.layoutManager = featureSelectView?.layoutManager
        // 绑定适配器

        featureSelectView?.contentRecyclerView?.adapter = featureSelectView?.contentAdapter
        // 设置点击监听
        categoryAdapter.setOnItemClickListener(
            CategoryClickListener(
                categoryAdapter,
                layoutManager,
                featureSelectView!!,
                categoryList,
                allContentList
            )
        )
        // 添加滚动监听
        featureSelectView?.contentRecyclerView?.addOnScrollListener(
            ContentScrollListener(
                allContentList,
                categoryList,
                categoryAdapter,
                layoutManager
            )
        )

        // Debug log only.
        Log.i("kzhu", "ContentAdapter onItemClick $categoryList ")
        // Receives the same flattened list, category list, adapter and layout manager as the
        // scroll listener, so clicks and scrolling see consistent positions.
        featureSelectView?.contentAdapter?.setOnItemClickListener(
            ContentClickListener(
                featureSelectView!!,
                allContentList,
                categoryList,
                categoryAdapter,
                layoutManager
            )
        )
        // -1 lies outside the 0..37 content positions, so no hairstyle is marked when the view
        // opens.
        featureSelectView!!.setContentSelection(-1)
        // The select listener gets this activity, through which picked hairstyles reach the
        // compose area.
        featureSelectView!!.setOnContentItemClickListener(ContentSelectListener(this, featureSelectView!!))
        // Added to the container only after all adapters and listeners are attached.
        hairBinding.featureSelectFl.addView(featureSelectView)

    }

    /**
     * Interrupts the video thread if one was started.
     */
    override fun onDestroy() {
        super.onDestroy()
        Objects.requireNonNull(mPresenter as HairPaintPresenter?)
        videoThread?.interrupt()

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Only request code 1024 leads on to the image chooser.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1024) {
            launchChooser()
        }
    }

    /**
     * Shows the no-access dialog for any denial, whatever the request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        DialogHelper.showNoAccessPermissionDialog(this)
    }

    /**
     * The presenter type must match the HairPaintPresenter cast in onDestroy.
     */
    override fun createPresenter(): BasePresenter<*> {
        return HairPaintPresenter()
    }

    /**
     * MAIN thread mode makes finish() run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: FinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserInfo(event: UserInfoEvent) {
    }

    /**
     * Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied
     * above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since returning from another activity can show the bars
        // again.
        hideNavigation()
    }

    /**
     * Uses only the first picked item and wraps it under "imageMedia" so loadMediaFromIntent
     * handles it as it handles chooser results; a null or empty selection returns without changes.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult) {
        hideNavigation()
        AppLog.info("onSelectFinish")
        val selectedList = PictureSelector.obtainSelectorList(result.mResultData)
        if (selectedList == null || selectedList.isEmpty()) return
        val intent = Intent()
        intent.putExtra("imageMedia", selectedList[0])
        loadMediaFromIntent(intent)
    }

    /**
     * Each time the texture becomes available, a new Surface and a new player thread are created;
     * the demo video is the bundled video_hair.mp4 asset.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surface)
        val fileDescriptor = resources.assets.openFd("video_hair.mp4")
        videoThread = VideoPlayerThread(this.surface!!, hairBinding.videoTexture, fileDescriptor, this).apply {
            start()
        }
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; only the Surface
     * reference is dropped here, and the thread is interrupted in onDestroy.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surface = null
        return true
    }

    override fun setWindowFlag() {
        super.setWindowFlag()
        // supportRequestWindowFeature takes effect only before content is set, so this hook must
        // run before the layout is attached.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val barConfig = ImmersionBar.with(this)
        barConfig.statusBarColor(R.color.transparent)
        barConfig.statusBarDarkFont(true)
        barConfig.removeSupportAllView()
        barConfig.navigationBarColor(R.color.color_f8f8f8)
        barConfig.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        barConfig.init()
    }

    companion object {
        const val defaultIndex = 0

        // 将添加的发型按屏幕到原图的比例合成到人物图上，保存后跳转结果页
        @JvmStatic
        fun saveComposite(activity: HairPaintActivity) {
            // Two guards run in order: no person path, then no hairstyle overlays; each shows its
            // own toast and saves nothing.
            if (activity.figurePath.isNullOrEmpty()) {
                ToastUtils.showToast(activity.getString(R.string.edit_compose_no_select_person_feature_text))
                return
            }
            if (activity.hairBinding.layoutCompose.getImageViews().isEmpty()) {
                ToastUtils.showToast(activity.getString(R.string.edit_picture_no_select_feature_text))
                return
            }
            // Each overlay keeps its bitmap, final on-screen position, rotation and flip state;
            // the merge loop reads them as image, point, rotate and mirror.
            val imageViews = activity.hairBinding.layoutCompose.getImageViews()
            val mergeImageEntityList = imageViews.map {
                MergeImageEntity(
                    it.currentBitmap, it.finalXY, it.currentRotation, it.isFlipped, it.bitmapWidth, it.bitmapHeight
                )
            }
            // A null background leaves bitmap null, which leads to the capture_fail toast below.
            val baseMap = activity.hairBinding.layoutCompose.backgroundBitmap
            var bitmap: Bitmap? = null
            if (baseMap != null) {
                // Maps screen pixels to figure pixels on the assumption that the figure spans the
                // screen width. Example: a figure 3000 px wide on a 1080 px screen gives a scale
                // of about 2.78, so an overlay at x = 100 is drawn at about 278.
                val scale = baseMap.width * 1.0f / ScreenUtils.getScreenWidth()
                bitmap = Bitmap.createBitmap(baseMap.width, baseMap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(baseMap, 0f, 0f, null)
                mergeImageEntityList.forEach {
                    val matrix = Matrix()
                    // A negative x scale mirrors the overlay horizontally. Because postScale comes
                    // before postRotate, rotation is applied to the already scaled image.
                    if (it.mirror) {
                        matrix.postScale(-scale, scale)
                    } else {
                        matrix.postScale(scale, scale)
                    }
                    matrix.postRotate(it.rotate)
                    // The new bitmap is sized to the bounds of the transformed overlay; the true
                    // flag enables filtering while scaling.
                    val hairBitmap = Bitmap.createBitmap(
                        it.image, 0, 0, it.image.width, it.image.height, matrix, true)
                    // Both x and y use the same width-based scale, so positions keep the screen's
                    // aspect.
                    canvas.drawBitmap(hairBitmap, it.point.x * scale, it.point.y * scale, null)
                }
                canvas.save()
                canvas.restore()
            }
            // The timestamp in the file name keeps repeated saves from reusing a name.
            val imagePath = bitmap?.let {
                BitmapSaver.saveBitmap(
                    it,
                    activity, "QB_IMG_" + System.currentTimeMillis() + ".jpg"
                )
            }
            // After a successful save, posts PhotoSavedEvent, passes the saved path to the result
            // page and finishes, so going back does not return to this editor.
            if (imagePath == null) {
                ToastUtils.showToast(activity.getString(R.string.capture_fail))
                return
            } else {
                EventBus.getDefault().post(PhotoSavedEvent())
                val saveIntent = Intent(activity, SavePictureResultActivity::class.java)
                saveIntent.putExtra("result_uri", imagePath)
                saveIntent.putExtra("result_file_type", 1)
                saveIntent.putExtra("home_sticker_type", "3")
                activity.startActivity(saveIntent)
                activity.finish()
            }
        }
    }
}
