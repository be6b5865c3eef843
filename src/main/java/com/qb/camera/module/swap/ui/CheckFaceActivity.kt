/*
 * Shows a chosen photo while face detection runs on it in the background and a scan bar sweeps up
 * and back over it. The detection callbacks report through faceUploadListener, which stores the
 * listener they pass. It then reports an error, uploads the photo through CheckFacePresenter, or
 * opens FaceUploadActivity to retry. The presenter's upload results and the retry screen's result
 * reach only that stored listener, so it must be set before either arrives. The retry result also
 * finishes this screen.
 */
package com.qb.camera.module.swap.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.galberio.entity.UploadFaceResultEntity
import app.media.GeneralUtils
import handlers.FaceDetectCallback
import handlers.FaceDetectCancelCallback
import handlers.FaceDetectErrorCallback
import handlers.ReverseAnimatorListener
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import listener.FaceUploadListener
import listener.FaceUploadResultListener
import com.qb.camera.App
import com.qb.camera.databinding.ActivityCheckFaceBinding
import com.melrelio.core.module.BaseActivity
import presenter.CheckFacePresenter
import contract.CheckFaceView
import base.BasePresenter
import base.BaseView
import coroutine.internal.setClickAction

class CheckFaceActivity : BaseActivity<ActivityCheckFaceBinding, BaseView, BasePresenter<*>>() , CheckFaceView{


    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var translationAnimator : ObjectAnimator ?= null
    var reverseAnimator : ObjectAnimator ?= null
    /**
     * Set in onDestroy and read by the forward animation's end handler, so no reverse run starts
     * afterwards.
     */
    var destroyed = false
    var uploadResultListener : FaceUploadResultListener?= null
    var faceUploadListener : FaceUploadListener?= null
    /**
     * Both are filled in the llScan post just before startTranslationAnimation reads them.
     */
    var startY = 0f
    var endY = 0f

    var imagePath = ""

    var uploadedFaceUrl = ""

    override fun getViewBinding(): ActivityCheckFaceBinding {
        return ActivityCheckFaceBinding.inflate(layoutInflater)
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        //statusBar margin
        with(binding.statusBar.layoutParams as ViewGroup.MarginLayoutParams){
            val resourceId = App.getApp().resources.getIdentifier("status_bar_height","dimen","android")
            // Looks up the platform status bar height by resource name; when no such resource
            // exists, the margin becomes -1.
            topMargin = if (resourceId > 0) App.getApp().resources.getDimensionPixelSize(resourceId) else -1
        }

        setTitleText("")
        //状态样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .removeSupportAllView()
            .navigationBarColor(R.color.color_f8f8f8)
            .fitsSystemWindows(false)
            .init()

        // Registered during onCreateFollow because launchers must be registered before the
        // Activity starts. Results are ignored unless faceUploadListener has stored a listener;
        // once one is stored, the screen finishes whatever the result.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            //处理结果
            if (uploadResultListener != null){
                if (result.resultCode == RESULT_OK){
                    //成功
                    //index
                    val index = result.data?.getIntExtra("path",-1)?:-1
                    val path = result.data?.getStringExtra("imagePath")
                    if (index >= 0 && path != null){
                        uploadResultListener?.onReplace(index,path)
                        //return the replacing face's url, as the picker passes it on
                        intent.putExtra("file_path",path)
                        setResult(RESULT_OK,intent)
                    }
                }else{
                    uploadResultListener?.onFail()
                }
                finish()
            }
        }

        // A missing extra becomes the text "null", so decoding fails below and the fallback size
        // is used.
        imagePath = intent.getStringExtra("imagePath").toString()

        // Posted so the view has been measured and its width and height are real.
        binding.ivFile.post {
            //image size
            with(binding.ivFile){
               val bitmap = BitmapFactory.decodeFile(imagePath)
                //default
                layoutParams.width = 0
                layoutParams.height = 0
                if (bitmap != null){
                    setImageBitmap(bitmap)
                    //横屏
                    if (bitmap.width > bitmap.height){
                        // Landscape: in a 900x1200 view the width is min(1600, 900) = 900 and the
                        // height is 675.
                        layoutParams.width = (4f/3f*this.height).coerceAtMost(this.width.toFloat()).toInt()
                        layoutParams.height = (3f/4f*this.width).toInt()
                    }else{
                        //竖屏
                        layoutParams.width = (3f/4f*this.height).toInt()
                        // Portrait: the width is 3/4 of the view height and the height is 4/3 of
                        // that, so a 1200-high view gives 900 by 1200.
                        layoutParams.height = (4f/3f*layoutParams.width).toInt()
                    }
                }else{
                    // No bitmap: the width is 12/9 of the height, so 1200 gives 1600.
                    layoutParams.width = (12f/9f*this.height).toInt()
                    layoutParams.height = this.height
                }
            }
        }
        //数据处理 人脸识别
        GeneralUtils.detectFacesAsync(
            this,
            imagePath,
            FaceDetectCallback(this),
            FaceDetectErrorCallback(this),
            FaceDetectCancelCallback(this)
        )
        // Positions are read after layout; with a top of 200 and a height of 400, the bar moves
        // from 200 to 100.
        binding.llScan.post {
            with(binding.llScan){
                startY = this.top.toFloat()
                endY = this.top - this.measuredHeight.toFloat()/4f
            }
            //post在start之前 执行动画
            startTranslationAnimation()
        }
        // The face check's handlers call this listener. A null success reports an error,
        // true uploads imagePath, and false opens FaceUploadActivity as a retry. The listener
        // passed in receives the later callbacks.
        faceUploadListener = FaceUploadListener { index, success, listener ->
            uploadResultListener = listener
            // The listener is stored before branching, since every branch and every later result
            // reports through it.
            when{
                success == null -> {
                    uploadResultListener?.onError()
                }
                success -> {
                    (mPresenter as CheckFacePresenter).uploadFace(imagePath)
                }
                else -> {
                    // The index and the retry flag go to FaceUploadActivity, and its result comes
                    // back to activityResultLauncher above.
                    val intent = Intent(this@CheckFaceActivity,FaceUploadActivity::class.java)
                    intent.putExtra(FaceUploadActivity.INTENT_KEY_INDEX,index)
                    intent.putExtra(FaceUploadActivity.INTENT_KEY_RETRY,true)
                    activityResultLauncher.launch(intent)
                }
            }
        }
        binding.ivBack.setClickAction {
            finish()
        }
    }

    fun startTranslationAnimation() {
        // Moves the bar linearly over 3 seconds. When it ends, the bar is flipped by rotationX 180
        // and a second animator runs it back from endY to startY, with ReverseAnimatorListener
        // attached.
        translationAnimator = ObjectAnimator.ofFloat(binding.llScan, "translationY", startY, endY).apply {
            duration = 3000 // 动画持续时间3S
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (destroyed) return
                    binding.llScan.rotationX = 180f
                    reverseAnimator = ObjectAnimator.ofFloat(binding.llScan, "translationY", endY, startY).apply {
                        duration = 3000 // 动画持续时间3S
                        interpolator = LinearInterpolator()
                        addListener(ReverseAnimatorListener(this@CheckFaceActivity))
                        start()
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Set before the cancels, since a cancel runs the end callback, which checks it.
        destroyed = true
        translationAnimator?.cancel()
        reverseAnimator?.cancel()
    }
    override fun createPresenter(): BasePresenter<*> {
        return CheckFacePresenter()
    }

    override fun showLoading() {
    }
    override fun hideLoading() {
    }

    /**
     * Upload failures from the presenter go to the stored listener; nothing happens if none is
     * stored yet.
     */
    override fun onFaceUploadError() {
        uploadResultListener?.onError()
    }

    override fun onFaceUploadSuccess(result: UploadFaceResultEntity?) {
        // A null result is dropped without notifying the listener.
        result ?: return
        //上传图片成功，缓存一次
        uploadedFaceUrl = result.imageUrl
        // The url is kept in uploadedFaceUrl and also passed under the key RECENT_UPLOAD_FACE_URL
        // before the listener hears of success.
        v_2.s("RECENT_UPLOAD_FACE_URL",uploadedFaceUrl)
        uploadResultListener?.onSuccess(result.imageUrl)
    }
}
