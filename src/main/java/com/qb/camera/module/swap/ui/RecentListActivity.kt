/*
 * Shows a three-column, paged list of recent face images and returns the one the user picks to the
 * caller as the faceImageUrl extra, or lets the user supply a new face. A new face comes either
 * from a gallery screen launched through chooseLauncher or from the camera. A camera tap passes an
 * optional guide dialog and a permission check before PictureSelector opens; CameraInterceptor
 * then swaps in SimpleCameraX, which checks for faces and uploads through the presenter. Pages
 * load in loadRecentPage and land in showRecentList, which advances page and switches load more on
 * or off. Upload replies reach the camera only through the faceUploadListener field, so it must be
 * set before the upload starts.
 */
package com.qb.camera.module.swap.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import account.UserHolder
import contract.RecentListView
import app.galberio.entity.RecentEntity
import app.galberio.entity.UploadFaceResultEntity
import event.RecentFaceDeletedEvent
import coroutine.internal.setClickAction as onThrottleClick
import http.ApiResult
import app.net.HttpService
import app.net.applySchedulers
import listener.RecentDeleteListener as DeleteListener
import app.net.callback.RecentDeleteObserver
import app.net.callback.RecentListObserver
import recent.FaceUploadCallback
import presenter.RecentDeleteCallback
import presenter.RecentListPresenter
import presenter.RecentListCallback
import app.ui.DevLog
import app.ui.NetworkChecker
import app.media.GeneralUtils
import com.qb.camera.module.home.ui.DetectFaceUnavailableCallback
import com.qb.camera.module.home.ui.HaveFaceCallback
import com.qb.camera.module.home.ui.NoFaceCallback
import org.greenrobot.eventbus.EventBus

import com.android.billingclient.api.v_2
import com.bumptech.glide.Glide
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.luck.lib.camerax.SimpleCameraX
import com.luck.lib.camerax.listener.OnCheckFaceResultListener
import com.luck.lib.camerax.listener.OnFaceUploadResultListener
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityRecentListBinding
import com.qb.camera.databinding.DialogRecentGuideBinding
import com.melrelio.core.module.BaseActivity
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.swap.adapter.RecentListAdapter
import com.qb.camera.widget.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import java.io.File
import java.util.ArrayList

class RecentListActivity : BaseActivity<ActivityRecentListBinding, RecentListView, RecentListPresenter>(), RecentListView,
    IBridgePictureBehavior, OnLoadMoreListener {
    companion object {

        const val DEFAULT_INDEX: Int = 0

        /**
         * 记录选择照片的点击类型
         */
        @JvmStatic
        fun recordChooseClick(context: RecentListActivity, type: Int) {
            // Maps type 1, 2 and 3 to a click-type label and adds the user id; any other type adds
            // only the user id.
            val map = Bundle().apply {
                when (type) {
                    1 -> putString(
                        "choose_photo_click_type",
                        "Recent_photo"
                    )

                    2 -> putString(
                        "choose_photo_click_type",
                        "Add_photo_camera"
                    )

                    3 -> putString(
                        "choose_photo_click_type",
                        "Add_photo_gallery"
                    )
                }
                // 缓存中没有登录用户时从 MMKV 读取
                if (UserHolder.user == null) {
                    UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
                }
                putString("wecam_user_id", UserHolder.user?.id)
            }
        }
    }

    /**
     * 要授权匹配权限组数组
     */
    val cameraPermissions = arrayOf(
        "android.permission.CAMERA"
    )

    /**
     * Set from each non-null reply in onUploadSuccess.
     */
    @JvmField
    var uploadedFaceUrl = ""

    /**
     * Next page to request; showRecentList raises it by one only while fewer items are shown than
     * the server's total.
     */
    var page = 1
    /**
     * True until the first non-null list result arrives; while it is true, the loading and error
     * states cover the whole view.
     */
    var isFirstLoad = true

    @JvmField
    var chooseLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityRecentListBinding {
        return ActivityRecentListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RecentListPresenter {
        return RecentListPresenter()
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.recent_list_title_text))

        ImmersionBar.with(this)
            .statusBarColor(R.color.color_fafafa)
            .navigationBarColor(R.color.color_f8f8f8)
            .statusBarDarkFont(true)
            .removeSupportAllView()
            .fitsSystemWindows(true)
            .init()

        val bundle = Bundle().apply {
            putString("other_page_title", "choose_photo")
        }

        //从相册区选择图片
        chooseLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val path: String? = data.getStringExtra("file_path")
                        if (!path.isNullOrEmpty()) {
                            val intent = Intent().apply {
                                putExtra("faceImageUrl", path)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }

        // Retry asks for the same page, since page only moves after a successful result.
        binding.recentMsv.setOnRetryClickListener { v -> loadRecentPage() }

        // Pull-to-refresh stays off; load more starts off and is switched on by showRecentList
        // once the server's total exceeds the shown count.
        binding.recentSrl.setEnableRefresh(false)
        binding.recentSrl.setEnableLoadMore(false)
        binding.recentSrl.setOnLoadMoreListener(this)

        loadRecentPage()

        adapter = RecentListAdapter(ArrayList())
        binding.rvRecent.adapter = adapter
        binding.rvRecent.layoutManager = GridLayoutManager(this@RecentListActivity, 3)
        // Adds the spacing decoration only once; a second one would double every gap.
        if (binding.rvRecent.itemDecorationCount == 0) {
            binding.rvRecent.addItemDecoration(
                GridSpacingItemDecoration(resources.getDimension(R.dimen.dp_16).toInt())
            )
        }

        // selectedPosition is recorded before the request so that deleteCurrentItem later removes
        // the row for this id; no request is sent while the presenter has no view.
        adapter?.setDeleteListener(DeleteListener { _, position ->
            adapter?.getItem(position)?.apply {
                selectedPosition = position
                val deleteParams = ArrayMap<String, Any>()
                deleteParams["id"] = id
                val presenter = mPresenter
                if (presenter.getView() != null) {
                    HttpService.Holder.instance.deleteRecent(deleteParams).applySchedulers()
                        .subscribe(RecentDeleteObserver(RecentDeleteCallback(presenter)))
                }
            }
        })

        // Picking a recent item returns its imageUrl to the caller and closes this screen.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this@RecentListActivity.adapter?.getItem(position)?.apply {
                recordChooseClick(this@RecentListActivity, 1)
                val intent = Intent().apply {
                    putExtra("faceImageUrl", imageUrl)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        binding.tvCamera.onThrottleClick {
            recordChooseClick(this@RecentListActivity, 2)
            // The guide shows only when the SHOW_RECENT_GUIDE_DIALOG lookup isn't true, a missing
            // store included; its button dismisses it and then runs the permission check, and
            // touches outside don't close it.
            if (v_2.d?.decodeBool("SHOW_RECENT_GUIDE_DIALOG", false) != true) {
                val confirmAction = { checkCameraPermission() }
                val guideBinding = DialogRecentGuideBinding.inflate(LayoutInflater.from(this@RecentListActivity))
                val dialog: Dialog = AlertDialog.Builder(this@RecentListActivity, R.style.DialogTheme)
                    .setView(guideBinding.root)
                    .create()
                val window = dialog.window
                window?.decorView?.setPadding(0, 0, 0, 0)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                guideBinding.tvSure.onThrottleClick {
                    dialog.dismiss()
                    confirmAction()
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                v_2.s("SHOW_RECENT_GUIDE_DIALOG", true)
            } else {
                checkCameraPermission()
            }
        }

        binding.tvGallery.onThrottleClick {
            recordChooseClick(this@RecentListActivity, 3)
            val intent = ChoosePictureActivity.createCameraIntent(this@RecentListActivity)
            chooseLauncher?.launch(intent)
        }
    }

    fun checkCameraPermission() {
        if (EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            gratedCamera()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission), 1025,
                *cameraPermissions
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what lets EasyPermissions match code 1025 to the annotated
        // gratedCamera.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 开启相机
     */
    @AfterPermissionGranted(1025)
    private fun gratedCamera() {
        // PictureSelector's own camera is replaced by CameraInterceptor, and SandboxFileEngine
        // copies each picked file into app storage.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCameraInterceptListener(
                CameraInterceptor(
                    this@RecentListActivity
                )
            )
            .setSandboxFileEngine(SandboxFileEngine())
            .forResult()
    }

    class SandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Reports srcPath paired with the path of its sandbox copy; with a null callback no
            // copy is made, because the arguments are never evaluated.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * 开启相机
     */
    inner class CameraInterceptor(
        val context: Activity
    ) : OnCameraInterceptListener {

        val mode: Int = DEFAULT_INDEX

        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            if (mode == 1) {
                context.finish()
                return;
            }

            // Sets up SimpleCameraX with auto rotation, front and back switching, face checking
            // and manual focus, then starts it with the fragment's request code.
            SimpleCameraX.of().apply {
                isAutoRotation(true)
                setCameraMode(cameraMode)
                setCameraAroundState(true)
                isCheckFace(true)
                isManualFocusCameraPreview(true)
                // Shots go into a Sandbox folder under the app's external files directory, created
                // on first use; a trailing separator is added because the path is passed as a
                // directory.
                val sandboxDir = App.instance().getExternalFilesDir("")
                val customDir = File(sandboxDir?.absolutePath, "Sandbox")
                if (!customDir.exists()) customDir.mkdirs()
                setOutputPathDir(customDir.absolutePath + File.separator)
                setImageEngine { context, url, imageView ->
                    Glide.with(context).load(url).into(imageView)
                }
                // Each shot's path goes to detectFacesAsync, with the camera's listener wrapped
                // once for each possible outcome.
                setCheckFaceListener { path, listener ->
                    GeneralUtils.detectFacesAsync(this@RecentListActivity, path, HaveFaceCallback(listener),
                        NoFaceCallback(listener), DetectFaceUnavailableCallback(listener))
                }
                setDetectFaceListener {
                }
                // These record the same click types 2 and 3 that the screen's own camera and
                // gallery buttons record.
                setFaceHeadConfirmListener {
                    recordChooseClick(this@RecentListActivity, 2)
                }
                setSelectGalleryListener {
                    recordChooseClick(this@RecentListActivity, 3)
                }
                // The shot is uploaded through the presenter; the camera's listener hears the
                // outcome too.
                setFaceUploadListener { path, cameraListener ->
                    this@RecentListActivity.faceUploadListener = object : OnFaceUploadResultListener {
                        override fun onError() {
                            cameraListener.onError()
                        }

                        // The camera hears of the success first; then the path goes back as
                        // faceImageUrl and the activity closes.
                        override fun onSuccess(faceImagePath: String) {
                            cameraListener.onSuccess(faceImagePath)
                            val intent = Intent().apply {
                                putExtra("faceImageUrl", faceImagePath)
                            }
                            context.setResult(RESULT_OK, intent)
                            context.finish()
                        }
                    }
                    val presenter = mPresenter
                    // No upload starts while the presenter has no view.
                    if (presenter.getView() != null) {
                        presenter.model.uploadFace(path, FaceUploadCallback(presenter))
                    }
                }
                start(fragment.requireActivity(), fragment, requestCode)
            }
        }
    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        DevLog.i("onSelectFinish")
    }

    override fun showRecentList(result: ApiResult<RecentEntity>?) {
        // A null result is shown as an empty list only while no item is shown, and leaves
        // isFirstLoad unchanged; the refresh indicators are finished.
        if (result == null) {
            if ((adapter?.itemCount ?: 0) == 0) binding.recentMsv.showEmpty()
            binding.recentSrl.finishRefresh()
            binding.recentSrl.finishLoadMore()
            return
        }
        // After this point the loading and error states no longer cover the list.
        isFirstLoad = false

        /**
         * 第一页为空时显示空列表
         */
        if (adapter?.itemCount == 0) {
            if (result.list.isEmpty()) {
                binding.recentMsv.showEmpty()
            } else {
                binding.recentMsv.showContent()
                adapter?.apply {
                    addData(result.list)
                }
            }
        } else {
            // Once items are shown, later pages are appended, while a page 1 result replaces the
            // whole list.
            if (page != 1) {
                adapter?.apply {
                    addData(result.list)
                }
            } else {
                adapter?.setList(result.list)
            }
        }

        // With a total of 50 and pageSize 21: after page 1 shows 21 items, page becomes 2; after
        // page 2 shows 42, it becomes 3; page 3 brings the count to 50, which turns load more off
        // and leaves page at 3.
        if ((adapter?.itemCount ?: 0) >= result.total) {
            binding.recentSrl.setEnableLoadMore(false)
        } else {
            page += 1
            binding.recentSrl.setEnableLoadMore(true)
        }
        binding.recentSrl.finishRefresh()
        binding.recentSrl.finishLoadMore()
    }

    override fun finishRefreshLoad() {
        // The error view covers the screen only before any list has arrived; after that the shown
        // items stay.
        if (isFirstLoad) {
            binding.recentMsv.showError()
        }
        binding.recentSrl.finishRefresh()
        binding.recentSrl.finishLoadMore()
    }

    override fun showLoading() {
        if (isFirstLoad) {
            binding.recentMsv.showLoading()
        }
    }

    /**
     * Removes the row chosen in the delete listener. If its image equals the value under
     * RECENT_UPLOAD_FACE_URL, that key is cleared, and a RecentFaceDeletedEvent carrying the url
     * is posted before the row is removed.
     */
    override fun deleteCurrentItem() {
        adapter?.getItem(selectedPosition)?.apply {
            val faceImageUrl = v_2.d?.decodeString("RECENT_UPLOAD_FACE_URL", "") ?: ""
            if (!TextUtils.isEmpty(faceImageUrl) && imageUrl == faceImageUrl) {
                v_2.d?.removeValueForKey("RECENT_UPLOAD_FACE_URL")
            }
            EventBus.getDefault().post(RecentFaceDeletedEvent(imageUrl))
            adapter?.removeAt(selectedPosition)
        }
    }

    var adapter: RecentListAdapter? = null

    var selectedPosition = 0

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadRecentPage()
    }

    /**
     * A null response is ignored, so the camera listener gets neither callback; otherwise imageUrl
     * is kept under RECENT_UPLOAD_FACE_URL, the key that deleteCurrentItem checks.
     */
    override fun onUploadSuccess(response: UploadFaceResultEntity?) {
        response?.apply {
            uploadedFaceUrl = imageUrl

            v_2.s("RECENT_UPLOAD_FACE_URL", uploadedFaceUrl)

            faceUploadListener?.onSuccess(imageUrl)
        }
    }

    override fun onUploadError() {
        faceUploadListener?.onError()
    }

    override fun dismissLoading() {
    }

    var checkFaceListener: OnCheckFaceResultListener? = null
    @JvmField
    var faceUploadListener: OnFaceUploadResultListener? = null

    /**
     * On return from the settings screen, the camera opens only if the permission is now held;
     * otherwise nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //当从设置界面返回之后，检查权限是否开启了
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, *cameraPermissions)) {
                gratedCamera()
            }
        }
    }

    /**
     * 最近列表
     */
    @SuppressLint("CheckResult")
    private fun loadRecentPage() {

        // When offline, no request is made and page is left unchanged, so a retry asks for the
        // same page. A shown list stays and only its load-more indicator is finished.
        if (!NetworkChecker.isConnected()) {
            if ((adapter?.itemCount ?: 0) == 0) binding.recentMsv.showNoNetwork()
            binding.recentSrl.finishLoadMore()
            return
        }

        val pageParams = ArrayMap<String, Any>()
        pageParams["page"] = page
        // Twenty-one items fill seven full rows of the three-column grid.
        pageParams["pageSize"] = 21
        val presenter = mPresenter
        // showLoading goes through the view, so the full-screen loader appears only on the first
        // load.
        if (presenter.getView() != null) {
            presenter.getView()?.showLoading()
            HttpService.Holder.instance.getRecentList(pageParams).applySchedulers()
                .subscribe(RecentListObserver(RecentListCallback(presenter)))
        }
    }
}
