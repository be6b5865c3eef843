/*
 * Screen that shows the photo path from the imgUrl extra as a round thumbnail and lets the user
 * pick one of six age labels. Picking a label restyles the previous choice and the new one,
 * tracked by selectedIndex. Back and Retake both call faceHeadListener.onReset and return
 * RESULT_CANCELED. Confirm calls onConfirm and returns RESULT_OK, and the system back press is
 * ignored.
 */
package com.qb.camera.module.home.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coroutine.internal.setClickAction
import app.mvp.BasePresenter
import app.mvp.BaseView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gdic.wecam.android.R
import com.luck.lib.camerax.CustomCameraConfig
import com.bumptech.glide.Glide
import com.qb.camera.databinding.ActivityYoungToOldPictureBinding
import com.melrelio.core.module.BaseActivity

class YoungToOldPictureActivity : BaseActivity<ActivityYoungToOldPictureBinding, BaseView, BasePresenter<*>>(), BaseView {
    override fun getViewBinding(): ActivityYoungToOldPictureBinding {
        return ActivityYoungToOldPictureBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val filePath = intent.getStringExtra("imgUrl")
        // CenterCrop runs before CircleCrop, so the image first fills the view's square and is
        // then masked to a circle; a missing extra passes null to load.
        Glide
            .with(this)
            .load(filePath)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    CircleCrop()
                )
            )
            .into(binding.ivFaceHead)
        // The order here fixes each label's index, from tvAge0 at 0 to tvAge5 at 5, and that index
        // is what selectedIndex stores.
        ageViews = arrayOf(
            binding.tvAge0,
            binding.tvAge1,
            binding.tvAge2,
            binding.tvAge3,
            binding.tvAge4,
            binding.tvAge5
        )

        for (i in 0 until ageViews.size) {
            ageViews[i].setClickAction {
                // Tapping the label that is already selected leaves everything as it is.
                if (selectedIndex == i) {
                    return@setClickAction
                }
                //取消当前的选择
                if (selectedIndex in ageViews.indices) {
                    ageViews[selectedIndex].setBackgroundResource(R.drawable.bg_young_to_old_pic_unselect)
                    ageViews[selectedIndex].setTextColor(
                        ContextCompat.getColor(
                            this@YoungToOldPictureActivity, R.color.color_black_85
                        )
                    )
                }
                //切换选中状态
                selectedIndex = i
                if (selectedIndex in ageViews.indices) {
                    ageViews[selectedIndex].setBackgroundResource(R.drawable.bg_young_to_old_pic_select)
                    ageViews[selectedIndex].setTextColor(
                        ContextCompat.getColor(
                            this@YoungToOldPictureActivity, R.color.white
                        )
                    )
                }
            }
        }
        binding.ivBack.setClickAction {
            CustomCameraConfig.faceHeadListener?.onReset()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.tvRetake.setClickAction {
            CustomCameraConfig.faceHeadListener?.onReset()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.tvConfirm.setClickAction {
            CustomCameraConfig.faceHeadListener?.onConfirm()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * -1 means no label is chosen yet; each label's click handler reads and then overwrites it.
     */
    private var selectedIndex: Int = -1

    /**
     * Assigned in onCreateFollow before any click handler can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ageViews: Array<AppCompatTextView>

    /**
     * The empty override ignores the system back press, so the user leaves through ivBack,
     * tvRetake or tvConfirm, each of which notifies faceHeadListener and sets a result.
     */
    override fun onBackPressed() {}
}
