/*
 * Shows a face-swap result passed in through the intent, either as an image or as a video, and
 * hides the watermark controls when the cached user's VIP has not expired. onCreateFollow reads
 * the intent extras and resolves the user. It then posts the image or video setup to mediaConL and
 * hands each button to a handler object that receives this activity. For watermark-free video,
 * onTaskCreated stores the task id and starts a one-second poll with finishRunnable on a
 * main-thread Handler. onVideoTaskResult re-posts that poll while no video URL is returned; once
 * one arrives, loadVideo downloads it and saveVideoResponse writes it to public Downloads and adds
 * it to the gallery. Image results go through onImageResult, where Glide loads the bitmap and
 * BitmapSaver stores it. onDestroy removes any pending poll.
 */
package com.qb.camera.module.swap.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.google.android.material.card.MaterialCardView
import com.gyf.immersionbar.ImmersionBar
import com.bumptech.glide.Glide
import com.qb.camera.databinding.ActivitySwapFaceResultBinding
import com.qb.camera.databinding.ToolbarLayoutBinding
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.widget.CameraVideoView
import com.melrelio.core.module.BaseActivity
import com.tencent.mmkv.MMKV

import app.galberio.entity.DownloadWaterMarkImgEntity
import app.galberio.entity.DownloadWaterMarkVideoEntity
import app.galberio.entity.DownloadWaterMarkVideoIdEntity
import app.galberio.entity.SwapMediaEntity

import presenter.VideoDownloadCallback
import presenter.SwapFaceResultPresenter

import app.swap.handlers.SwapResultPayClick
import app.swap.handlers.SwapResultExitAction
import app.swap.handlers.SwapResultDeleteDialog
import app.swap.handlers.SwapResultSaveAction
import app.swap.handlers.SwapResultImageShow
import app.swap.handlers.SwapResultMuteToggle
import app.swap.handlers.SwapResultPlayListener
import app.swap.handlers.SwapResultTaskPoll
import app.swap.handlers.SwapResultVideoSetup

import contract.SwapFaceView

import app.net.callback.DownloadObserver

import app.net.HttpService
import app.net.applySchedulers

import okhttp3.ResponseBody

import util.GalleryUtils
import app.ui.DevLog

import account.UserHolder

import media.BitmapSaver

import coroutine.internal.setClickAction

import event.PaySuccessEvent

import imageload.LoadTarget

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * GalbeRio function - Face swap results display page
 */
class SwapFaceResultActivity :
    BaseActivity<ActivitySwapFaceResultBinding, SwapFaceView, SwapFaceResultPresenter>(),
    SwapFaceView {

    /**
     * Stays null until onTaskCreated gets a non-null entity, so a re-poll from onVideoTaskResult
     * does nothing before a task exists.
     */
    private var handler: Handler? = null
    private var mediaEntity: SwapMediaEntity? = null
    /**
     * Stays empty when the MEDIA_URL extra is missing; setupVideoPlayer plays whatever this holds.
     */
    var mediaUrl: String = ""
    /**
     * Calling toString() on a missing MEDIA_ID extra stores the four-letter text "null" rather
     * than a Kotlin null.
     */
    var mediaId: String = ""
    /**
     * Read from the FROM extra, defaulting to 0; onBackPressed sets result 101011 only while this
     * is 0.
     */
    private var fromSource: Int = 0
    /**
     * Set from the created task's entity in onTaskCreated.
     */
    var taskId: String = ""
    /**
     * Computed as "user present and VIP not expired" in onCreateFollow and again in
     * onEventPaySuccess.
     */
    var vip: Boolean = false

    /**
     * Starts true, so setupVideoPlayer begins playback muted.
     */
    var mute: Boolean = true
    var paused: Boolean = false // Track pause state

    // 1: download, 2: watermark removal, 3: delete, 4: re-create
    fun reportFinishButton(button: Int) {
        // A button value outside 1 to 4 leaves swap_finish_button_type unset, but the user and
        // template keys are still added.
        val bundle = Bundle()
        when (button) {
            1 -> bundle.putString("swap_finish_button_type", "Download_ico")
            2 -> bundle.putString("swap_finish_button_type", "Watermark_ico")
            3 -> bundle.putString("swap_finish_button_type", "Delete_ico")
            4 -> bundle.putString("swap_finish_button_type", "Re-create")
        }
        // Falls back to the login bean persisted in MMKV when no user is held in memory; the
        // result may still be null.
        if (UserHolder.user == null) {
            UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        bundle.putString("wecam_user_id", UserHolder.user?.id)
        bundle.putString("template_id", mediaEntity?.id)
        bundle.putString("template_category_id", mediaEntity?.categoryId)
        // Reports the template's own vip flag, not the user's, and a null entity counts as "NO".
        bundle.putString("is_pro", if (mediaEntity?.vip == true) "YES" else "NO")
    }

    override fun createPresenter(): SwapFaceResultPresenter {
        return SwapFaceResultPresenter()
    }

    override fun getViewBinding(): ActivitySwapFaceResultBinding {
        // Inflated with no parent, so the root view itself becomes the binding root.
        val view = layoutInflater.inflate(R.layout.activity_swap_face_result, null, false)
        // Bind every required child; the id checked last names the missing view
        var missingId = R.id.facePicLin
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.facePicLin) != null) {
            missingId = R.id.ivDelete
            val ivDelete = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDelete)
            if (ivDelete != null) {
                missingId = R.id.ivDownload
                val ivDownload = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDownload)
                if (ivDownload != null) {
                    missingId = R.id.ivDownloadDone
                    val ivDownloadDone = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivDownloadDone)
                    if (ivDownloadDone != null) {
                        missingId = R.id.ivRemoveMark
                        val ivRemoveMark = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ivRemoveMark)
                        if (ivRemoveMark != null) {
                            missingId = R.id.mediaConL
                            val mediaConL = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mediaConL)
                            if (mediaConL != null) {
                                missingId = R.id.modelCardV
                                if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.modelCardV) != null) {
                                    missingId = R.id.modelIv
                                    val modelIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.modelIv)
                                    if (modelIv != null) {
                                        missingId = R.id.modelVideoView
                                        val modelVideoView = ViewBindings.findChildViewById<CameraVideoView>(view, R.id.modelVideoView)
                                        if (modelVideoView != null) {
                                            missingId = R.id.pbDownload
                                            val pbDownload = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbDownload)
                                            if (pbDownload != null) {
                                                // The toolbar is found under an androidx.media id
                                                // rather than an app id, and only its presence is
                                                // required.
                                                missingId = androidx.media.R.id.title
                                                val title = ViewBindings.findChildViewById<View>(view, androidx.media.R.id.title)
                                                if (title != null) {
                                                    ToolbarLayoutBinding.bind(title)
                                                    missingId = R.id.tvReCreate
                                                    val tvReCreate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvReCreate)
                                                    if (tvReCreate != null) {
                                                        missingId = R.id.voiceIv
                                                        val voiceIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.voiceIv)
                                                        if (voiceIv != null) {
                                                            missingId = R.id.waterMarkIv
                                                            val waterMarkIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.waterMarkIv)
                                                            if (waterMarkIv != null) {
                                                                // facePicLin and modelCardV are only required to
                                                                // exist; they are not passed into the binding.
                                                                return ActivitySwapFaceResultBinding(
                                                                    view as ConstraintLayout,
                                                                    ivDelete, ivDownload, ivDownloadDone, ivRemoveMark, mediaConL, modelIv,
                                                                    modelVideoView, pbDownload, tvReCreate, voiceIv, waterMarkIv
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message carries the full resource name of the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // Makes the status bar transparent with dark icons and sets the navigation bar color;
        // init() must come last to apply these settings.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.color_f8f8f8)
        immersionBar.statusBarDarkFont(true)
        immersionBar.removeSupportAllView()
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()

        setTitleText("")

        val bundle = Bundle()
        bundle.putString("other_page_title", "swap_finish")

        // Get data from intent
        mediaEntity = intent.getSerializableExtra("MEDIA_ENTITY") as SwapMediaEntity?
        mediaId = intent.getStringExtra("MEDIA_ID").toString()
        fromSource = intent.getIntExtra("FROM", 0)
        if (UserHolder.user == null) {
            val mmkv: MMKV? = v_2.d
            UserHolder.user = mmkv?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        val user = UserHolder.user
        // A null user counts as non-VIP, so the watermark and the removal button both stay
        // visible.
        vip = user != null && !user.vipIsExpired
        if (vip) {
            binding.waterMarkIv.visibility = View.GONE
            // INVISIBLE keeps the removal button's space in the layout, while the watermark is
            // taken out entirely with GONE.
            binding.ivRemoveMark.visibility = View.INVISIBLE
        } else {
            binding.waterMarkIv.visibility = View.VISIBLE
            binding.ivRemoveMark.visibility = View.VISIBLE
            // Only non-VIP users get the pay action on the watermark-removal button.
            binding.ivRemoveMark.setClickAction(SwapResultPayClick(this))
        }

        // Get media URL
        mediaUrl = intent.getStringExtra("MEDIA_URL") ?: ""
        // Any value other than "IMAGE", including a missing extra, takes the video branch below.
        val mediaType = intent.getStringExtra("MEDIA_TYPE")

        // Display media based on type
        if (mediaType == "IMAGE") {
            // Show image display
            binding.modelIv.visibility = View.VISIBLE
            binding.modelVideoView.visibility = View.GONE
            binding.voiceIv.visibility = View.GONE
            // Posting queues the display until after this method returns and the view is in the
            // window.
            binding.mediaConL.post(SwapResultImageShow(this))
        } else {
            // Show video display
            binding.modelVideoView.visibility = View.VISIBLE
            binding.voiceIv.visibility = View.VISIBLE
            // The video branch never hides modelIv, so it keeps its layout visibility.
            binding.mediaConL.post(SwapResultVideoSetup(this))
        }

        // Set click listeners
        // Re-create button
        binding.tvReCreate.setClickAction(SwapResultExitAction(this))

        // Delete button
        binding.ivDelete.setClickAction(SwapResultDeleteDialog(this))

        // Save button
        binding.ivDownload.setClickAction(SwapResultSaveAction(this, mediaType))

        // Sound on/off of the result video
        binding.voiceIv.setClickAction(SwapResultMuteToggle(this))
    }


    /**
     * A single instance is kept so that each postDelayed schedules the same object and onDestroy's
     * removeCallbacks can match it.
     */
    private val finishRunnable: Runnable = SwapResultTaskPoll(this)

    /**
     * A null entity is ignored, so no polling starts and taskId keeps its previous value.
     */
    override fun onTaskCreated(entity: DownloadWaterMarkVideoIdEntity?) {
        if (entity != null) {
            this.taskId = entity.taskId
            // Each call builds a fresh Handler and schedules the first poll one second later.
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(finishRunnable, 1000)
        }
    }

    override fun onImageResult(entity: DownloadWaterMarkImgEntity?) {
        if (entity != null) {
            loadImage(entity.imageUrl)
        }
    }

    override fun onVideoTaskResult(entity: DownloadWaterMarkVideoEntity?) {
        // isNullOrEmpty is also true when the entity itself is null, so a missing response keeps
        // polling every 1000 ms just like an empty URL.
        if (entity?.videoUrl.isNullOrEmpty()) {
            handler?.postDelayed(finishRunnable, 1000)
        } else {
            this@SwapFaceResultActivity.loadVideo(entity?.videoUrl ?: "")
        }
    }

    /**
     * A null body does nothing, so the progress bar and the disabled button are left as they were.
     */
    override fun saveVideoResponse(response: ResponseBody?) {
        if (response != null) {
            // Builds a path such as <public Downloads>/<app name>, and the file name below adds
            // the current milliseconds, e.g. QB_VIDEO_123456789.mp4.
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + this.getString(
                    R.string.app_name
                )
            val displayName = "QB_VIDEO_" + System.currentTimeMillis() + ".mp4"

            val file = File(path)
            if (!file.exists()) {
                // The return value of mkdirs is not checked; a directory that still does not exist
                // surfaces as an exception when the file is created.
                file.mkdirs()
            }
            DevLog.info("视频保存路径：$path/$displayName")

            val filePath = path + File.separator + displayName

            // Save to file
            var `is`: InputStream? = null
            var os: OutputStream? = null
            var videoFile: File? = null
            try {
                if (filePath != null) {
                    videoFile = File(filePath)
                    if (videoFile.exists().not()) videoFile.createNewFile()
                    response.contentLength()
                    // The loop copies the stream in 4096-byte chunks, and read returns -1 at end
                    // of stream to stop it.
                    val buf = ByteArray(4096)
                    `is` = response.byteStream()
                    os = FileOutputStream(videoFile)

                    var c: Int
                    while ((`is`.read(buf).also { c = it }) != -1) {
                        os.write(buf, 0, c)
                    }
                    os.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed copy leaves no file behind and gives the download button back.
                videoFile?.delete()
                resetDownloadUi()
            } finally {
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (os != null) {
                    try {
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // A failed copy deleted its file above, so only a complete file is added to the
            // gallery and shown as done.
            if (videoFile != null && videoFile.exists()) {
                val absolutePath = videoFile.absolutePath
                absolutePath?.let {
                    GalleryUtils.saveVideoToGallery(this@SwapFaceResultActivity, it)

                    // Swaps the progress bar for the done icon only after the gallery call
                    // returns.
                    binding.pbDownload.visibility = View.GONE
                    binding.ivDownloadDone.visibility = View.VISIBLE
                }

            }
        }
    }

    /**
     * Hides the progress bar and re-enables the download button; the failed-copy path of
     * saveVideoResponse calls this.
     */
    override fun resetDownloadUi() {
        binding.ivDownload.isEnabled = true
        binding.pbDownload.visibility = View.GONE
    }

    /**
     * Returns the same result code that onBackPressed sets when fromSource is 0.
     */
    override fun closeWithResult() {
        setResult(101011)
        finish()
    }

    /**
     * The image is saved as soon as Glide delivers it, so calling this both downloads and stores
     * the result.
     */
    fun loadImage(url: String?) {

        Glide.with(this).asBitmap().load(url)
            .into(object : LoadTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Any?) {
                    // The cast holds because the request was built with asBitmap().
                    val resourceBitmap = resource as Bitmap
                    binding.pbDownload.visibility = View.GONE
                    // Using current milliseconds in the name keeps repeated saves from overwriting
                    // each other.
                    val fileName = "QB_IMG_" + System.currentTimeMillis() + ".jpg"
                    BitmapSaver.save(
                        resourceBitmap,
                        this@SwapFaceResultActivity,
                        fileName
                    )
                    // The done icon is shown after BitmapSaver.save returns; this target gives no
                    // separate failure callback.
                    binding.ivDownloadDone.visibility = View.VISIBLE
                }
            })


    }

    /**
     * The download starts only while the presenter still has its view attached, and completion
     * reaches the presenter through VideoDownloadCallback.
     */
    fun loadVideo(url: String) {
        val presenter = mPresenter
        if (presenter.view != null) {
            val callback = VideoDownloadCallback(presenter)
            // Download the finished video file
            HttpService.instance.download(url).applySchedulers().subscribe(DownloadObserver(callback))
        }
    }

    /**
     * Mute is applied before play so the video starts in the current mute state, and the listener
     * is set before playback begins.
     */
    fun setupVideoPlayer() {
        // Setup video player
        binding.modelVideoView.setMute(mute)
        binding.modelVideoView.setVodListener(SwapResultPlayListener(this))

        binding.modelVideoView.play(mediaUrl)
    }

    /**
     * Pausing is skipped when nothing is playing.
     */
    fun pauseVideo() {
        if (binding.modelVideoView.isPlaying) {
            binding.modelVideoView.pause()

        }
    }

    /**
     * The result must be set before super, which finishes the activity.
     */
    override fun onBackPressed() {
        if (fromSource == 0) {
            setResult(101011)
        }
        super.onBackPressed()
    }

    /**
     * Removes a poll still queued on the handler so it cannot run after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(finishRunnable)
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPaySuccess(event: PaySuccessEvent) {
        if (UserHolder.user == null) {
            val mmkv: MMKV? = v_2.d
            UserHolder.user = mmkv?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        val user = UserHolder.user
        vip = user != null && !user.vipIsExpired
        // The watermark is hidden after any payment event, even if the recomputed vip is still
        // false.
        binding.waterMarkIv.visibility = View.GONE
        binding.ivRemoveMark.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The flag is set before the video is paused.
        paused = true
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The resume call is made even when the video was never paused, e.g. on the first resume
        // or in image mode.
        binding.modelVideoView.resume()
    }
}
