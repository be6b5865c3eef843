/*
 * Lets the user pick one image, either from the device's albums in a paged three-column grid or by
 * taking a photo, and then sends it back to the caller or on to another screen depending on the
 * intent extras. onCreateFollow reads the extras, wires the grid and the horizontal album row, and
 * asks for storage permission. Once that is granted, loadAlbums builds the media loader that
 * loadPictures and onLoadMore then page through, sharing page, albumId and pictureList. Camera
 * shots go through PictureSelector and return in onSelectFinish, and both paths end in
 * onMediaChosen. EventBus events either close the screen or mark the lists for reloading on the
 * next onResume.
 */
package com.qb.camera.module.camera.ui

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.IBridgeMediaLoader
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityChoosePictureBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.camera.adapter.ChoosePictureAdapter
import com.qb.camera.module.camera.adapter.ChoosePictureAlbumAdapter
import com.qb.camera.module.hair.ui.HairPaintActivity
import com.qb.camera.module.swap.ui.CheckFaceActivity
import com.qb.camera.widget.ChoosePictureDecoration
import com.qb.effect.ui.BeautyAndStickerActivity
import com.zs.easy.imgcompress.EasyImgCompress

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

import event.ChooserOpenEvent
import event.PhotoSavedEvent

import app.dispatch.TargetCallbackDispatcher

import app.picture.AlbumSelectListener
import app.picture.ChoosePictureLayoutListener
import app.picture.PictureClickListener

import app.ui.DevLog
import app.ui.DialogHelper
import app.ui.ImageCompressListener

import compress.CompressResultListener

import media.MediaPathUtils

import coroutine.internal.setClickAction as onViewClick

import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.AfterPermissionGranted

import presenter.ChoosePicturePresenter

import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import mvp.BaseView
import mvp.BasePresenter

import java.io.File

class ChoosePictureActivity : BasicActivity(), BaseView, IBridgePictureBehavior, EasyPermissions.PermissionCallbacks, OnRefreshLoadMoreListener {

    /**
     * Factory intents. The "again" function makes onMediaChosen return the picked media as this
     * activity's result. From 4 hides the camera button and sends the pick to the face check.
     */
    companion object intentFactory {
        fun createAgainIntent(context: Context, fromActivity: String): Intent {
            val intent = Intent(context, ChoosePictureActivity::class.java)
            intent.putExtra("function", "again")
            intent.putExtra("fromActivity", fromActivity)
            return intent
        }

        fun createCameraIntent(context: Context?): Intent {
            val intent = Intent(context, ChoosePictureActivity::class.java)
            intent.putExtra("from", 4)
            intent.putExtra("fromActivity", "other")
            return intent
        }
    }

    /**
     * Casts the base class's binding to this screen's type, which matches because getViewBinding
     * below inflates ActivityChoosePictureBinding.
     */
    private val mBinding: ActivityChoosePictureBinding
        get() = binding as ActivityChoosePictureBinding

    /**
     * Registered only when mFrom is 4, so for any other value it stays null and the face-check
     * branch of onMediaChosen is skipped.
     */
    var faceCheckLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var pictureAdapter: ChoosePictureAdapter? = null
    @JvmField var albumAdapter: ChoosePictureAlbumAdapter? = null
    /**
     * Set by loadAlbums. loadPictures calls it with ?., so a page request made before any album
     * load does nothing.
     */
    var mediaLoader: IBridgeMediaLoader? = null
    /**
     * The album whose pages loadPictures queries.
     */
    @JvmField var albumId: Long = 0L
    /**
     * Copied from the "from" extra. Values 1, 3 and 4 change the camera and routing behaviour
     * below.
     */
    var mFrom: Int = 0
    /**
     * Raised by the PhotoSavedEvent handler and consumed, once, by onResume.
     */
    var shouldReloadOnResume = false

    // 注意：用 var 才能在 init 对其赋值
    var storagePerms: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val cameraPerms = arrayOf(Manifest.permission.CAMERA)

    @JvmField var albumList = ArrayList<LocalMediaFolder>()
    var pictureList = ArrayList<LocalMedia>()
    var mFunction = ""
    /**
     * 1-based number of the next page to fetch. loadPictures increments it after each non-empty
     * page, and loadAlbums and the onResume reload reset it to 1.
     */
    @JvmField var page = 1

    @JvmField var topLayoutHeight = -1
    @JvmField var firstLoad = true

    /**
     * From API 33 onward, gallery access uses the READ_MEDIA_* permissions instead of the old
     * storage pair, so the array is chosen by SDK level before any check runs.
     */
    init {
        storagePerms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * If storage is already granted, it shows the list and loads albums at once. Otherwise it
     * requests with code 1024, which EasyPermissions ties to grantedPicture once everything is
     * granted.
     */
    private fun requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this, *storagePerms)) {
            mBinding.groupNoAccess.visibility = View.GONE
            mBinding.pictureSrl.visibility = View.VISIBLE
            loadAlbums()
        } else if (!EasyPermissions.hasPermissions(this, *storagePerms)) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission),
                1024,
                *storagePerms
            )
        }
    }

    private fun requestCameraPermission() {
        if (EasyPermissions.hasPermissions(this, *cameraPerms)) {
            grantedCamera()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission),
                1025,
                *cameraPerms
            )
        }
    }

    /**
     * EasyPermissions calls this by reflection when every permission for code 1024 is granted, so
     * it must keep taking no arguments.
     */
    @AfterPermissionGranted(1024)
    private fun grantedPicture() {
        mBinding.groupNoAccess.visibility = View.GONE
        mBinding.pictureSrl.visibility = View.VISIBLE
        loadAlbums()
    }

    /**
     * Loads the albums first so the grid is filled behind the camera. The shot then comes back
     * through onSelectFinish, because this activity implements IBridgePictureBehavior.
     */
    @AfterPermissionGranted(1025)
    private fun grantedCamera() {
        grantedPicture()
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCameraInterceptListener(CameraInterceptor(this, mFrom))
            .setCompressEngine(ImageCompressEngine())
            .setSandboxFileEngine(SandboxTransformEngine())
            .forResult()
    }

    /**
     * Loading and opening the camera are left to the annotated methods, so this only recolours the
     * camera button.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (perms.contains(Manifest.permission.CAMERA)) {
        }
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
        refreshCameraButton()
    }

    /**
     * Any denial shows the no-access dialog and greys the camera button if storage is still
     * missing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (perms.contains(Manifest.permission.CAMERA)) {
        }
        if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
        DialogHelper.showNoAccessPermissionDialog(this)
        refreshCameraButton()
    }

    /**
     * Starts over from page 1 with a fresh album list and a loader limited to still images without
     * GIFs. All albums are handed to TargetCallbackDispatcher.
     */
    fun loadAlbums() {
        albumList = ArrayList()
        page = 1
        mediaLoader = PictureSelector
            .create(this)
            .dataSource(SelectMimeType.ofImage())
            .isGif(false)
            .buildMediaLoader()
        mediaLoader?.loadAllAlbum(TargetCallbackDispatcher(this))
    }

    /**
     * Fetches page `page` of albumId, 20 items at a time. For example, page 1 returning 20
     * replaces the list, moves page to 2 and keeps load-more on. Page 2 returning 7 appends, moves
     * page to 3 and turns load-more off. Null or empty data leaves the list and page alone.
     */
    fun loadPictures() {
        mediaLoader?.loadPageMediaData(albumId, page, 20, object : OnQueryDataResultListener<LocalMedia>() {
            override fun onComplete(data: ArrayList<LocalMedia>?, currentPage: Boolean) {
                DevLog.i("getPagePicList OnQueryDataResultListener ${data?.size}")
                if (!data.isNullOrEmpty()) {
                    if (page == 1) {
                        pictureList.clear()
                        pictureList.addAll(data)
                    } else {
                        pictureList.addAll(data)
                    }
                    page++
                    val result = ArrayList(LinkedHashSet(pictureList))
                    pictureAdapter?.setList(result)

                    // A short page means the album has no more items.
                    if (data.size < 20) {
                        mBinding.pictureSrl.setEnableLoadMore(false)
                    } else {
                        mBinding.pictureSrl.setEnableLoadMore(true)
                    }
                }
                // Runs even when nothing came back, so the refresh and load-more indicators always
                // stop.
                mBinding.pictureSrl.finishRefresh()
                mBinding.pictureSrl.finishLoadMore()
            }
        })
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.choose_pic_title_text))

        // The title is pushed below the status bar by hand because the immersion bar below turns
        // off fitsSystemWindows and leaves the status bar transparent.
        val lp = mBinding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // 顶部留出状态栏高度，取不到时加 -1
        val statusBarResId = App.instance().resources.getIdentifier("status_bar_height", "dimen", "android")
        lp.topMargin += if (statusBarResId > 0) App.instance().resources.getDimensionPixelSize(statusBarResId) else -1

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.color_f8f8f8)
        immersionBar.statusBarDarkFont(true)
        immersionBar.removeSupportAllView()
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()

        // Read once here. onNewIntent refreshes only mFunction, so mFrom keeps its launch value.
        mFrom = intent.getIntExtra("from", 0)
        intent.getIntExtra("itemIndex", 0)
        // Taking photos is offered only when the caller is not "beauty" and not the face-check
        // flow, from 4.
        if ((intent.getStringExtra("fromActivity") ?: "") == "beauty" || mFrom == 4){
            mBinding.llCamera.visibility = View.GONE
        }else{
            mBinding.llCamera.visibility = View.VISIBLE
        }

        refreshCameraButton()
        // Three columns, spaced by ChoosePictureDecoration with the library's dp_20 dimension.
        val layoutManager = GridLayoutManager(this, 3)
        mBinding.choosePicRv.layoutManager = layoutManager

        mBinding.choosePicRv.addItemDecoration(
            ChoosePictureDecoration(
                resources.getDimension(com.luck.lib.camerax.R.dimen.dp_20).toInt()
            )
        )

        // Registration happens during creation, as the Activity Result API requires it before the
        // activity starts. A successful face check passes its data up to this activity's caller
        // and closes the chooser.
        if (mFrom == 4) {
            faceCheckLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
        }

        // The adapter starts on pictureList, and later pages replace its contents through setList.
        pictureAdapter = ChoosePictureAdapter(pictureList).also {
            mBinding.choosePicRv.adapter = it
        }

        (mBinding.choosePicRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Taps on grid items are handled by PictureClickListener.
        pictureAdapter?.setOnItemClickListener(PictureClickListener(this) )

        // Defaults to empty, so without "function" onMediaChosen routes by mFrom.
        mFunction = intent.getStringExtra("function") ?: ""

        // May load albums right away. The refresh layout's listeners are attached just after, and
        // only load-more is enabled.
        requestPicturePermission()

        // 下拉/上拉控制
        mBinding.pictureSrl.setEnableRefresh(false)
        mBinding.pictureSrl.setOnRefreshListener(this)
        mBinding.pictureSrl.setOnLoadMoreListener(this)

        // The album row scrolls horizontally, and taps go to AlbumSelectListener.
        albumAdapter = ChoosePictureAlbumAdapter(albumList)
        mBinding.rvAlbum.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvAlbum.adapter = albumAdapter
        albumAdapter?.setOnItemClickListener(AlbumSelectListener(this))

        // The camera button always asks for camera permission first, even when it is greyed out.
        mBinding.llCamera.onViewClick { requestCameraPermission() }

        // Opens this app's system settings page with request code 256, which onActivityResult
        // handles on return.
        mBinding.tvNoAccess.onViewClick {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", packageName, null))
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 256)
        }

        mBinding.imgClose.onViewClick { finish() }

        val layoutListener = ChoosePictureLayoutListener(this)
        // Gives ChoosePictureLayoutListener this activity for each global layout pass of
        // topLayout.
        mBinding.topLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, camera permission wins: grantedCamera loads the albums
        // and opens the camera. Otherwise only the gallery is loaded if storage was granted.
        if (requestCode == 256) {
            if (EasyPermissions.hasPermissions(this, *cameraPerms)) {
                grantedCamera()
            } else if (EasyPermissions.hasPermissions(this, *storagePerms)) {
                grantedPicture()
            }
        }
    }

    /**
     * Only the function mode is refreshed. The grid, mFrom and the loader keep their state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mFunction = intent?.getStringExtra("function") ?: ""
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so a saved photo causes only one reload.
        if (shouldReloadOnResume) {
            shouldReloadOnResume = false
            pictureList = ArrayList()
            albumList = ArrayList()
            page = 1
            loadAlbums()
        }
    }

    fun onMediaChosen(media: LocalMedia) {
        // In "again" mode the media is returned to the caller and nothing else opens, whatever
        // mFrom is.
        if (mFunction == "again") {
            val data = Intent()
            data.putExtra("imageMedia", media)
            setResult(RESULT_OK, data)
            finish()
            return
        } else {

            // from 3 opens hair painting with the chosen media, and 4 sends the compressed path to
            // the face check. Any other value opens BeautyAndStickerActivity with the picture.
            when (mFrom) {
                3 -> {
                    val it = Intent(this, HairPaintActivity::class.java)
                    it.putExtra("imageMedia", media)
                    it.putExtra("from", 0)
                    startActivity(it)
                }

                4 -> {
                    faceCheckLauncher?.let { launcher ->
                        val imagePath = media.compressPath
                        val intent = Intent(this, CheckFaceActivity::class.java).apply {
                            putExtra("imagePath", imagePath)
                        }
                        launcher.launch(intent)
                    }
                }

                else -> {
                    BeautyAndStickerActivity.start(this, "0", media.compressPath)
                }
            }
            return
        }
    }

    /**
     * Only the first selected item is used. Albums are reloaded first so that a new photo shows in
     * the grid.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        DevLog.i("onSelectFinish")
        val selects = PictureSelector.obtainSelectorList(result!!.mResultData)
        if (!selects.isNullOrEmpty()) {
            loadAlbums()
            val media = selects[0]
            onMediaChosen(media)
        }
    }

    // Refresh
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 目前不做下拉加载
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Fetches the next page, using the number left by the previous loadPictures call.
        loadPictures()
    }

    /**
     * The button looks active only while storage access is held, even though tapping it asks for
     * camera permission.
     */
    fun refreshCameraButton() {
        if (!EasyPermissions.hasPermissions(this, *storagePerms)) {
            mBinding.llCamera.setBackgroundResource(R.drawable.bg_select_take_photos_gray)
        } else {
            mBinding.llCamera.setBackgroundResource(R.drawable.bg_select_take_photos)
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return ChoosePicturePresenter()
    }

    override fun hideLoading() {
        // No-op
    }

    /**
     * Closes the chooser whenever a ChooserOpenEvent is posted, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: ChooserOpenEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshPictureList(event: PhotoSavedEvent) {
        // Only raises the flag, so the reload waits until the screen is visible again.
        shouldReloadOnResume = true
    }

    override fun showLoading() {
        // No-op
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityChoosePictureBinding.inflate(layoutInflater)
    }

    /**
     * From 1 closes the activity instead of opening a camera. Otherwise it opens SimpleCameraX
     * with auto-rotation, switching, manual focus and Glide-loaded previews.
     */
    class CameraInterceptor(
        private val activity: Activity,
        private val from: Int,
    ) : OnCameraInterceptListener {
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            if (from == 1) {
                activity.finish()
                return
            }

            val camera = SimpleCameraX.of()
            camera.isAutoRotation(true)
            camera.setCameraMode(cameraMode)
            camera.setCameraAroundState(true)
            camera.isManualFocusCameraPreview(true)
            // Shots are written to "Sandbox" under the app's external files directory. The
            // directory is created if it is missing, and the path is given with a trailing
            // separator.
            val customCameraDir =
                File(App.instance().getExternalFilesDir("")?.absolutePath, "Sandbox")
            if (!customCameraDir.exists()) customCameraDir.mkdirs()
            camera.setOutputPathDir("${customCameraDir.absolutePath}${File.separator}")
            camera.setImageEngine { contextLocal, url, imageView ->
                Glide.with(contextLocal).load(url).into(imageView)
            }
            camera.start(fragment.requireActivity(), fragment, requestCode)
        }
    }

    /**
     * Resolves the first source URI to a file path, compresses that file and reports the result
     * through the listener. Any further sources are ignored.
     */
    class ImageCompressEngine : CompressFileEngine {
        override fun onStartCompress(context: Context, sources: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener?) {
            val uri = sources[0]
            val appContext = context.applicationContext
            val sdkVersion = Build.VERSION.SDK_INT
            var path: String? = ""
            var selectedUri: Uri?
            if (DocumentsContract.isDocumentUri(appContext, uri)) {
                // For example, a document id such as "primary:DCIM/a.jpg" splits into type
                // "primary" and the relative part "DCIM/a.jpg". On Android Q and later that part
                // is placed under this app's Pictures directory. A type other than primary leaves
                // the path empty.
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    val split = documentId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        if (sdkVersion >= Build.VERSION_CODES.Q) {
                            path = "${appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${split[1]}"
                        } else {
                            @Suppress("DEPRECATION")
                            path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The downloads provider's document id is parsed as a number and appended to
                    // the public downloads URI before the data column is queried.
                    val id = DocumentsContract.getDocumentId(uri)
                    selectedUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLong()
                    )
                    path = MediaPathUtils.getDataColumn(appContext, selectedUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    // An id such as "image:42" selects the images collection and queries _id = 42.
                    // Types other than image, video or audio give a null collection URI.
                    val documentId = DocumentsContract.getDocumentId(uri)
                    val split = documentId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    selectedUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    path = MediaPathUtils.getDataColumn(appContext, selectedUri, selection, selectionArgs)
                }
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
                // For this photos authority, the last path segment is used as the path. Other
                // content URIs are queried for their data column.
                if ("com.google.android.apps.photos.content" == uri.authority) {
                    path = uri.lastPathSegment
                } else {
                    path = MediaPathUtils.getDataColumn(appContext, uri, null, null)
                }
            } else if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
                path = uri.path
            }
            val originFinalPath = path!!
            val callBack = CompressCallback(listener, sources)
            // Compresses the resolved path with both limits set to 2048. The outcome goes through
            // ImageCompressListener to CompressCallback.
            EasyImgCompress
                .withSinglePic(context, path)
                .maxPx(2048)
                .maxSize(2048)
                .enableLog(true)
                .setOnCompressSinglePicListener(
                    ImageCompressListener(originFinalPath, callBack)
                )
                .start()
        }

        /**
         * Maps compression outcomes onto the selector's key/value callback.
         */
        private class CompressCallback(
            private val listener: OnKeyValueResultCallbackListener?,
            private val sources: ArrayList<Uri>,
        ) : CompressResultListener {
            override fun onStart() {
                // No-op
            }

            override fun onSuccess(source: String, absoluteFile: String?) {
                listener?.onCallback(source, absoluteFile)
            }

            override fun onError(source: String) {
                // On failure, the first source URI string is reported with a null result.
                listener?.onCallback(sources[0].toString(), null)
            }
        }
    }

    /**
     * Copies the source into the app sandbox and reports the pair of the original path and the
     * returned sandbox path to the selector.
     */
    class SandboxTransformEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(context: Context, srcPath: String, mineType: String, call: OnKeyValueResultCallbackListener?) {
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }
}
