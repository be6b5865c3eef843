/*
 * Shows a finished result, either a picture or a video, and lets the user save it, go home, or
 * sign in and pay to lose the watermark. onCreateFollow reads the intent's type and paths and
 * picks currentPath: a uri is resolved through MediaStore, and types 3 and 4 take the watermarked
 * or clean file from the stored login's VIP state. Pictures load through Glide, while videos play
 * on a VideoPlayerThread that the TextureView callbacks start once a surface exists and stop when
 * it goes away. onResume checks the login again, so after a purchase the clean file replaces the
 * watermarked one on screen.
 */
package com.qb.camera.module.camera.ui

import a0.toast
import app.media.MediaHelper

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.DialogBarDelegate
import com.gyf.immersionbar.DialogBarRetriever
import com.bumptech.glide.Glide
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.pay.ChoosePayActivity

import h8.ActivityResultHelper

import java.io.File

import k8.SavePicturePresenter

import app.picture.PreviewLayoutChangeListener
import app.picture.ResultLayoutListener
import app.picture.ResultWidthListener
import app.picture.SavePictureBitmapTarget

import app.ui.DevLog
import app.ui.VideoPlayerThread
import app.ui.WindowSizeUtil

import m5.UserHolder
import m8.ResultView
import m9.ImageTransform
import na.ProcessResult
import model.PhotoItem
import coroutine.internal.setClickAction
import app.init.CacheCleaner
import app.splash.LoginDialog
import xa.BasePresenter

class SavePictureResultActivity : BasicActivity(),
    ResultView, TextureView.SurfaceTextureListener {

    /**
     * Wraps the TextureView's texture; set in onSurfaceTextureAvailable, released and nulled in
     * onSurfaceTextureDestroyed, and reused by onResume when it restarts playback.
     */
    private var surface: Surface? = null
    /**
     * Only one player is kept; onResume interrupts the old one before it builds a new one.
     */
    private var videoThread: VideoPlayerThread? = null

    /**
     * The file on screen; onCreateFollow chooses it first, and onResume switches it to
     * resultPathNoWater once the user's VIP is active.
     */
    private var currentPath: String? = null
    private var resultPath: String? = null
    private var resultPathNoWater: String? = null
    @JvmField var resultBarWidth = 0

    /**
     * Both are kept as single instances so that refreshWatermarkVisibility can remove the same
     * object before adding it, leaving one registration however often onResume runs.
     */
    private val layoutChangeListener = PreviewLayoutChangeListener(this);
    private val globalLayoutListener = ResultWidthListener(this);
    /**
     * Replaced on each picture load; the previous instance is removed from the image first.
     */
    var imgLayoutListener: View.OnLayoutChangeListener? = null

    @JvmField var cachedWidth = 0
    @JvmField var cachedHeight = 0

    // 1 and 3 show a picture, 2 and 4 play a video
    private var resultFileType = 1
    /**
     * Opens the login dialog and routes the sign-in results from onActivityResult.
     */
    private val pickerHelper = ActivityResultHelper()

    private val resultBinding: ActivitySavePictureResultBinding
        get() = binding as ActivitySavePictureResultBinding

    /**
     * Types other than 1 to 4, or a null currentPath, leave both views hidden. For videos this
     * only hooks the texture listener; playback begins in onSurfaceTextureAvailable.
     */
    private fun showResultMedia() {
        when (resultFileType) {
            1, 3 -> {
                if (currentPath == null) return
                resultBinding.imgResultPict.visibility = View.VISIBLE
                // The image is capped at 75% of the content height, e.g. 2000 px of content gives
                // a maxHeight of 1500.
                resultBinding.imgResultPict.maxHeight =
                    (WindowSizeUtil.getContentHeight(this) * 7.5F / 10).toInt()
                Glide.with(this)
                    .asBitmap()
                    .load(currentPath)
                    .transform(ImageTransform())
                    .into(resultBinding.imgResultPict)
                // A second load with no transform hands the plain bitmap to
                // SavePictureBitmapTarget alongside the transformed one shown in the view.
                Glide.with(this)
                    .asBitmap()
                    .load(currentPath)
                    .into(SavePictureBitmapTarget(this))
                // On the first call imgLayoutListener is still null. On later calls from onResume,
                // removing it first stops listeners piling up.
                resultBinding.imgResultPict.removeOnLayoutChangeListener(imgLayoutListener)
                imgLayoutListener = ResultLayoutListener(this)
                resultBinding.imgResultPict.addOnLayoutChangeListener(imgLayoutListener)
            }

            2, 4 -> {
                if (currentPath == null) return
                resultBinding.videoCard.visibility = View.VISIBLE
                resultBinding.resultTextureView.surfaceTextureListener = this;
            }
        }
    }

    /**
     * The button sits inside resultLin, offset from its top-start corner. For resultWidth 700 with
     * dp_10 at 30 px: margin 200, padding 66.67, so marginStart 236 and topMargin 36 after
     * truncation.
     */
    fun adjustWatermarkMargin(resultWidth: Int) {
        val margin = (resultWidth / 3.5F)
        val padding = margin / 3
        val padding10 = resources.getDimension(com.luck.lib.camerax.R.dimen.dp_10)
        (resultBinding.closeWaterMarkIv.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = (margin + padding - padding10).toInt()
            topMargin = (padding - padding10).toInt()
            topToTop = R.id.resultLin
            startToStart = R.id.resultLin
        }.also {
            // Assigning the params back is what makes the view lay out again with the new margins.
            resultBinding.closeWaterMarkIv.layoutParams = it
        }
    }

    /**
     * Types 1 and 2 never show the close-watermark button. For 3 and 4 it shows while no login is
     * known or the VIP is expired, and the layout listeners are attached only in that case.
     */
    private fun refreshWatermarkVisibility() {
        if (resultFileType == 1 || resultFileType == 2) {
            resultBinding.closeWaterMarkIv.visibility = View.GONE
        } else {
            // If no login is in memory, one is read back through v_2.d under the same "LOGIN_BEAN"
            // key that onLoginSuccess writes.
            if (UserHolder.loginBean == null)
                UserHolder.loginBean = v_2.d?.decodeParcelable(
                    "LOGIN_BEAN", UserEntity::class.java
                )
            // "!= false" treats a missing login and a null vipIsExpired the same as an expired
            // one.
            if (UserHolder.loginBean?.vipIsExpired != false) {
                resultBinding.closeWaterMarkIv.visibility = View.VISIBLE
                resultBinding.closeWaterMarkIv.setClickAction {
                    // The login is read again on tap, since it may have arrived after the button
                    // was set up.
                    if (UserHolder.loginBean == null)
                        UserHolder.loginBean = v_2.d?.decodeParcelable(
                            "LOGIN_BEAN", UserEntity::class.java
                        )
                    if (UserHolder.loginBean == null) {
                        // When signed out, the dialog opens with setupImmersionBar as one
                        // callback. The other styles the dialog's own bars.
                        pickerHelper.showLoginDialog(6,
                            { setupImmersionBar() },
                            { dialog: LoginDialog ->
                                // immersion bar bound to the login dialog
                                val manager = DialogBarRetriever.Holder.INSTANCE
                                // The dialog class name and identity hash go into the tag, so each
                                // dialog instance gets its own fragment. A delegate is created
                                // only when that fragment has none.
                                val tag = "${manager.tag}${LoginDialog::class.java.name}" +
                                        "${System.identityHashCode(dialog)}.tag.notOnly."
                                val fragment = manager.getSupportFragment(supportFragmentManager, tag, false)
                                if (fragment.delegate == null) {
                                    fragment.delegate = DialogBarDelegate(this, dialog)
                                }
                                val bar = fragment.delegate.immersionBar
                                bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                                bar.barParams.fullScreen = true
                                bar.init()
                            })
                    } else {
                        // When signed in, the tap goes straight to the pay screen with 4.
                        ChoosePayActivity.launcher.start(this, 4)
                    }
                }
                resultBinding.resultLin.removeOnLayoutChangeListener(layoutChangeListener)
                resultBinding.resultLin.addOnLayoutChangeListener(layoutChangeListener)
                resultBinding.resultLin.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                resultBinding.resultLin.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            } else {
                resultBinding.closeWaterMarkIv.visibility = View.GONE
            }
        }
    }

    /**
     * A null user is ignored. Otherwise the user is stored both under "LOGIN_BEAN" and in
     * UserHolder, so later checks find it, and then the pay screen opens with from=4.
     */
    override fun onLoginSuccess(user: UserEntity?) {
        if (user != null) {
            v_2.d?.encode("LOGIN_BEAN", user)
            UserHolder.loginBean = user
            pickerHelper.clear(0)
            Intent(this, ChoosePayActivity::class.java).apply {
                putExtra("from", 4)
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * Also passed to the login dialog as a callback, so the activity's bar style is applied again
     * from there.
     */
    private fun setupImmersionBar() {
        val bar = ImmersionBar.with(this)
        bar.barColor(R.color.white)
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.statusBarDarkFont(true)
        bar.removeSupportAllView()
        bar.fitsSystemWindows(true)
        bar.init()
    }

    override fun getViewBinding(): ActivitySavePictureResultBinding {
        return ActivitySavePictureResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return SavePicturePresenter()
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        setupImmersionBar()

        setTitleText("")

        // A missing extra means type 1, a picture.
        resultFileType = intent.getIntExtra("result_file_type", 1)
        DevLog.error("mwj $resultFileType")
        val uri = intent.getParcelableExtra<Uri>("result_uri")
        resultPath = intent.getStringExtra("result_path")
        resultPathNoWater = intent.getStringExtra("result_path_no_water")
        // A uri, as from createPictureIntent, is turned into a file path through its MediaStore
        // DATA column, or uri.path when the query gives no cursor. Types 3 and 4 show the
        // watermarked file unless the VIP is active. All other types show the clean path.
        currentPath = if (uri != null) {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = managedQuery(uri, proj, null, null, null)
            if (cursor == null) {
                uri.path
            } else {
                val dataColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(dataColumn)
            }
        } else if (resultFileType == 3 || resultFileType == 4) {
            if (UserHolder.loginBean == null)
                UserHolder.loginBean = v_2.d?.decodeParcelable(
                    "LOGIN_BEAN", UserEntity::class.java
                )
            if (UserHolder.loginBean?.vipIsExpired != false) {
                resultPath
            } else {
                resultPathNoWater
            }
        } else {
            resultPathNoWater
        }

        // A type 2 video is copied to Movies as soon as the screen opens. A type 4 video is copied
        // only when the user taps save.
        if (resultFileType == 2)
            MediaHelper.copyToMovies(currentPath)
        resultBinding.homeIv.setClickAction {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        showResultMedia()
        refreshWatermarkVisibility()

        // The tap handler below branches on this label, not on the type: the save label copies the
        // file, and any other label just closes the screen.
        if (resultFileType == 3 || resultFileType == 4) {
            resultBinding.tvRepair.text = getString(R.string.edit_photo_result_save)
        } else {
            getString(R.string.capture_ok).toast()
            resultBinding.tvRepair.text = getString(R.string.edit_photo_result_repair)
        }
        resultBinding.tvRepair.setClickAction {

            if (resultBinding.tvRepair.text == getString(R.string.edit_photo_result_save)) {
                // Type 3 copies the shown file into the public Pictures folder under its own name.
                // On success it toasts and returns. If the copy fails or the path is null, it
                // falls through, and the type 4 check below is false, so nothing else happens.
                if (resultFileType == 3) {
                    var success = false
                    val path = currentPath
                    if (path != null) {
                        val outDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).absolutePath
                        val inFile = File(path)
                        val outFile = File(outDir, inFile.name)
                        success = MediaHelper.copyFile(inFile, outFile, true)
                    }
                    if (success) {
                        getString(R.string.capture_ok).toast()
                        return@setClickAction
                    }
                }
                // A toast appears only when copyToMovies reports true.
                if (resultFileType == 4 && MediaHelper.copyToMovies(currentPath)) {
                    getString(R.string.capture_ok).toast()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * The casts hold because createPresenter always returns a SavePicturePresenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 carries Google sign-in's result; codes 2 and 3 go through handleResult().
        // Both hand the account's token to the presenter.
        when (requestCode) {
            1 -> {
                pickerHelper.handleSignInResult(data) { (mPresenter as SavePicturePresenter).loginByGoogleToken(it) }
            }

            2, 3 -> {
                pickerHelper.handleResult(data) { (mPresenter as SavePicturePresenter).loginByGoogleToken(it) }
            }
        }
    }

    override fun onEmptyResult() {
    }

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped before CacheCleaner is started.
        videoThread?.interrupt()
        CacheCleaner().start()
    }

    /**
     * Runs on return from login or payment, so the button and the shown file follow the latest VIP
     * state. The file is switched only when the VIP is active and the clean path differs from the
     * one on screen.
     */
    override fun onResume() {
        super.onResume()
        refreshWatermarkVisibility()
        if (resultFileType == 3 || resultFileType == 4) {
            if (UserHolder.loginBean == null)
                UserHolder.loginBean = v_2.d?.decodeParcelable(
                    "LOGIN_BEAN", UserEntity::class.java
                )
            if (UserHolder.loginBean?.vipIsExpired == false &&
                !resultPathNoWater.equals(currentPath, false)
            ) {
                currentPath = resultPathNoWater
                // Pictures just reload through showResultMedia. A video gets a fresh player on the
                // existing surface, after the old player is interrupted.
                if ((resultFileType != 2 && resultFileType != 4) || currentPath == null) {
                    showResultMedia()
                } else {
                    videoThread?.interrupt()
                    videoThread = currentPath?.let {
                        VideoPlayerThread(
                            surface!!,
                            resultBinding.resultTextureView,
                            it,
                            this@SavePictureResultActivity
                        ) { width, height ->
                            resultBinding.resultLin.apply {
                                layoutParams.width = width
                                layoutParams.height = height
                                layoutParams = layoutParams
                            }
                        }
                    }
                    videoThread?.start()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Called again whenever the TextureView gets a new texture, so playback restarts with the
     * current currentPath.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(surface)
        videoThread = currentPath?.let {
            VideoPlayerThread(
                this.surface!!,
                resultBinding.resultTextureView,
                it,
                this@SavePictureResultActivity
            ) { width, height ->
                resultBinding.resultLin.apply {
                    layoutParams.width = width
                    layoutParams.height = height
                    layoutParams = layoutParams
                }
            }
        }
        videoThread!!.start()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture. The player drawing into it
     * is stopped and the Surface wrapping it released here; a new texture starts both again.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        videoThread?.interrupt()
        this.surface?.release()
        this.surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object {
        /**
         * Type 1 with only a uri; no paths are set, so onCreateFollow resolves currentPath from
         * the uri. onCreateFollow does not read home_sticker_type.
         */
        fun createPictureIntent(context: Context?, uri: Uri, homeStickerType: String): Intent {
            val intent = Intent(context, SavePictureResultActivity::class.java)
            intent.putExtra("result_uri", uri)
            intent.putExtra("result_file_type", 1)
            intent.putExtra("home_sticker_type", homeStickerType)
            return intent
        }

        fun createResultIntent(
            context: Context,
            result: ProcessResult,
            homeStickerType: String,
            resultType: Int?
        ): Intent {
            val intent = Intent(context, SavePictureResultActivity::class.java)
            // Both paths are passed through. The type then decides in onCreateFollow which one is
            // shown.
            intent.putExtra("result_path", result.resultPath)
            intent.putExtra("result_path_no_water", result.noWaterMarkResultPath)
            intent.putExtra("result_file_type", resultType)
            intent.putExtra("home_sticker_type", homeStickerType)
            return intent
        }

        /**
         * The effects camera's file, shown as a result of the given type: for the watermarked kinds (3, 4) the
         * file is the watermarked one and its clean copy lies beside it (noWaterMarkPath).
         */
        fun createIntent(context: Context, photo: PhotoItem, homeStickerType: String, resultType: Int): Intent {
            // For type 3 and photoPath /d/p.jpg, the result is /d/p.jpg and the clean copy is
            // /d/clean_p.jpg. For types 1 and 2, both extras hold /d/p.jpg.
            val clean = if (resultType == 3 || resultType == 4) noWaterMarkPath(photo.photoPath) else photo.photoPath
            return createResultIntent(context, ProcessResult(photo.photoPath, clean), homeStickerType, resultType)
        }

        /** Where the clean copy of a watermarked result file lies. */
        @JvmStatic
        fun noWaterMarkPath(path: String): String = File(File(path).parentFile, "clean_" + File(path).name).path
    }
}
