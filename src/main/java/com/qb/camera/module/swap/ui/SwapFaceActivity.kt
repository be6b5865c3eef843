/*
 * Shows one swap-face template, lets the user pick a face for each face slot, and sends the swap
 * request. The template arrives as a SwapMediaEntity in the intent, which decides how many slots
 * show and whether the pro gate applies. Picked face URLs go into faceImages, one entry per
 * template face, and the whole list is sent once any slot has a URL. Image swaps come back through
 * onSwapResult. Video swaps give a record id to onConvertRecord, which polls every second through
 * delayedCallback until onVideoResult gets a video URL. Both paths then open
 * SwapFaceResultActivity through resultLauncher.
 */
package com.qb.camera.module.swap.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import app.net.callback.CancelCollectObserver
import app.net.callback.CollectObserver
import app.net.callback.SwapImageObserver
import app.net.callback.SwapVideoObserver
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivitySwapFaceBinding
import com.qb.camera.databinding.LayoutSwapFaceBinding
import com.melrelio.core.module.BaseActivity
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.pay.ChoosePayActivity
import app.galberio.entity.RepoSwapFaceImageEntity
import app.galberio.entity.RepoSwapFaceVideoEntity
import app.galberio.entity.ReqFaceImageEntity
import app.galberio.entity.ReqSwapFaceEntity
import app.galberio.entity.SwapFaceVideoResultEntity
import app.galberio.entity.SwapMediaEntity
import event.CollectEvent
import event.PaySuccessEvent
import event.RecentFaceDeletedEvent
import e9.CancelCollectCallback
import e9.CollectCallback
import e9.SwapImageCallback
import e9.SwapPresenter
import e9.SwapVideoCallback
import app.swap.handlers.Add2ClickListener
import app.swap.handlers.SwapFaceActivityPlayListener
import app.swap.handlers.AddClickListener
import app.swap.handlers.CancelCollectAnimListener
import app.swap.handlers.CollectAnimListener
import app.swap.handlers.Exchange2ClickListener
import app.swap.handlers.ExchangeClickListener
import app.swap.handlers.Target2ClickListener
import app.swap.handlers.TargetClickListener
import g9.SwapView
import h8.ActivityResultHelper
import app.net.HttpService
import app.net.applySchedulers
import app.ui.DevLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import m5.UserHolder
import coroutine.internal.setClickAction as onClick
import org.greenrobot.eventbus.ThreadMode
import rg.ImageLoader
import app.splash.LoginDialog
import xa.BasePresenter
import delegate.BindingHolder

class SwapFaceActivity : BaseActivity<ActivitySwapFaceBinding, SwapView, BasePresenter<*>>(), SwapView {

    /**
     * Assigned in onCreateFollow once layout_swap_face has been inflated into facePicLin; all the
     * face-slot views (add, target, exchange, original) are read through it.
     */
    private var faceBinding: LayoutSwapFaceBinding by BindingHolder()
    /**
     * Taken from the MEDIA_ENTITY extra; when it is null, the template-dependent steps wrapped in
     * mediaEntity?.apply or let are skipped.
     */
    var mediaEntity: SwapMediaEntity? = null
        private set
    /**
     * Public flag kept in step with onResume and onPause so code outside this class can tell
     * whether the screen is paused.
     */
    var paused = false
    /**
     * Starts true, so video templates begin silent until the sound button is tapped.
     */
    private var muted = true
    /**
     * The same helper shows the login dialog in checkLogin and reads the login result in
     * onActivityResult.
     */
    private val loginHelper = ActivityResultHelper()
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var handler: Handler? = null
    /**
     * Slot that launchRecentList opened the recent list for; the result callback writes the chosen
     * URL into faceImages at this index.
     */
    private var selectedIndex = 0
    /**
     * Number of empty slots after the last recent-face deletion, recomputed in onEventUserInfo.
     */
    private var clearedCount = 0
    /**
     * Set only when a single-face template is prefilled from the stored recent upload.
     */
    var recentFaceUrl = ""
        private set
    /**
     * Video convert record id from onConvertRecord; delayedCallback queries with it and
     * onVideoResult passes it on as MEDIA_ID.
     */
    private var mediaId = ""
    /**
     * Built in onCreateFollow with one entry per faceList item, in the same order, each starting
     * with an empty URL that means the slot is unfilled.
     */
    var faceImages: ArrayList<ReqFaceImageEntity> = ArrayList()

    // polls the video swap result for the current record id
    private val delayedCallback = Runnable {
        (mPresenter as SwapPresenter).queryVideoResult(mediaId)
    }

    override fun getViewBinding(): ActivitySwapFaceBinding {
        return ActivitySwapFaceBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BasePresenter<*> {
        return SwapPresenter()
    }

    /**
     * The result launcher must be registered here, before the activity is started, because
     * registerForActivityResult cannot be called later in the lifecycle.
     */
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.color_f8f8f8)
        immersionBar.statusBarDarkFont(true)
        immersionBar.removeSupportAllView()
        immersionBar.fitsSystemWindows(true)
        immersionBar.init()
        setTitleText("")
        //结果返回回调
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                // Any screen launched here that returns code 1 has that code passed on to this
                // activity's caller, and this screen closes as well.
                setResult(1)
                finish()
            } else if (result.resultCode == RESULT_OK) {
                // A face picked in the recent list fills the slot that was tapped.
                val faceUrl = result.data?.getStringExtra("faceImageUrl")
                if (!faceUrl.isNullOrEmpty()) {
                    // selectedIndex was set by launchRecentList just before launching, so the URL
                    // lands in the slot the user tapped.
                    faceImages[selectedIndex].imageUrl = faceUrl
                    binding.swapFaceTv.isEnabled = true
                    binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_select)
                    // Index 0 maps to the first slot's views and any other index to the second
                    // slot's views.
                    val first = selectedIndex == 0
                    val targetIv = if (first) faceBinding.targetIv else faceBinding.target2Iv
                    ImageLoader.load(faceUrl, targetIv)
                    targetIv.visibility = View.VISIBLE
                    (if (first) faceBinding.addIv else faceBinding.add2Iv).visibility = View.GONE
                    (if (first) faceBinding.exchangeIv else faceBinding.exchange2Iv).visibility = View.VISIBLE
                }
            }
        }
        // A missing extra gives null, and the cast to the nullable type then yields null rather
        // than throwing.
        mediaEntity = intent.getSerializableExtra("MEDIA_ENTITY") as SwapMediaEntity?
        val view = layoutInflater.inflate(R.layout.layout_swap_face, binding.facePicLin, false)
        binding.facePicLin.addView(view)
        // With v_2.d null, or the flag missing or false, the comparison is not true, so the hint
        // shows once and the flag is then written as true to hide it on later visits.
        if (v_2.d?.decodeBool("SHOW_ADD_FACE_HINT", false) != true) {
            binding.tvAddFaceHint.visibility = View.VISIBLE
            v_2.s("SHOW_ADD_FACE_HINT", true)
        } else {
            binding.tvAddFaceHint.visibility = View.GONE
        }
        // The binding is taken from the view just inflated, not inflated again, so it refers to
        // the view that was added to facePicLin.
        faceBinding = LayoutSwapFaceBinding.bind(view)
        mediaEntity?.apply {
            if (faceList.isNotEmpty()) {
                // Sizes above two match no branch and leave the inflated layout as it is; an empty
                // faceList hides the slot row but keeps its space because INVISIBLE is used.
                when (faceList.size) {
                    1 -> {
                        faceBinding.face2Cl.visibility = View.GONE
                        ImageLoader.load(faceList[0].fileUrl, faceBinding.originalIv)
                        faceBinding.addIv.visibility = View.VISIBLE
                        faceBinding.targetIv.visibility = View.GONE
                    }

                    2 -> {
                        ImageLoader.load(faceList[0].fileUrl, faceBinding.originalIv)
                        faceBinding.addIv.visibility = View.VISIBLE
                        faceBinding.targetIv.visibility = View.GONE
                        faceBinding.face2Cl.visibility = View.VISIBLE
                        ImageLoader.load(faceList[1].fileUrl, faceBinding.original2Iv)
                        faceBinding.add2Iv.visibility = View.VISIBLE
                        faceBinding.target2Iv.visibility = View.GONE
                    }
                }
            } else {
                binding.facePicLin.visibility = View.INVISIBLE
            }
        }
        faceBinding.addIv.onClick(AddClickListener(this))
        faceBinding.targetIv.onClick(TargetClickListener(this))
        faceBinding.exchangeIv.onClick(ExchangeClickListener(this))
        faceBinding.add2Iv.onClick(Add2ClickListener(this))
        faceBinding.target2Iv.onClick(Target2ClickListener(this))
        faceBinding.exchange2Iv.onClick(Exchange2ClickListener(this))
        mediaEntity?.apply {
            val bundle = Bundle()
            bundle.putString("template_id", id)
            bundle.putString("template_category_id", categoryId)
            bundle.putString("is_pro", if (vip) "YES" else "NO")
            binding.collectIv.isSelected = collected
            binding.needVipIv.visibility = if (vip) View.VISIBLE else View.GONE
            if (faceList.isNotEmpty()) {
                for (entity in faceList) {
                    // Each entry keeps the template face's own index so the server can match it,
                    // and its URL stays empty until a face is picked.
                    val imageEntity = ReqFaceImageEntity(entity.index, "")
                    faceImages.add(imageEntity)
                }
                // Only single-face templates are prefilled from RECENT_UPLOAD_FACE_URL;
                // selectedIndex is still 0 here, so the first slot is filled and the swap button
                // is enabled.
                if (faceList.size == 1) {
                    val recentUrl = v_2.d?.decodeString("RECENT_UPLOAD_FACE_URL", "") ?: ""
                    if (!TextUtils.isEmpty(recentUrl)) {
                        recentFaceUrl = recentUrl
                        faceImages[selectedIndex].imageUrl = recentFaceUrl
                        binding.swapFaceTv.isEnabled = true
                        binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_select)
                        ImageLoader.load(recentUrl, faceBinding.targetIv)
                        faceBinding.targetIv.visibility = View.VISIBLE
                        faceBinding.addIv.visibility = View.GONE
                        faceBinding.exchangeIv.visibility = View.VISIBLE
                    }
                }
            }
            if (vip) {
                //pro请刷新用户数据
                if (UserHolder.user == null) {
                    UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
                }
                // Pro means a user exists whose vipIsExpired is false: a null user gives null ==
                // false, which is false, and an expired user gives true == false, which is also
                // false.
                val pro = UserHolder.user?.vipIsExpired == false
                if (!pro) {
                    // Non-pro users viewing a pro template see the get-pro text and VIP icon, and
                    // the button stays highlighted so tapping it leads to the pay screen.
                    binding.swapFaceTv.text = getText(R.string.swap_face_get_pro_text)
                    binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_select)
                    binding.ivSwapFaceVip.visibility = View.VISIBLE
                }
            }
        }

        //换脸
        binding.llSwapFace.onClick {
            // Tracking runs before the login check, so the tap is counted even when the login
            // dialog interrupts it.
            trackSwapClick(1)
            if (!checkLogin(5)) return@onClick
            if (mediaEntity?.vip == true) {
                //pro视频请刷新用户数据
                if (UserHolder.user == null) {
                    UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
                }
                val pro = UserHolder.user?.vipIsExpired == false
                if (!pro) {
                    // Non-pro users are sent to ChoosePayActivity and no request goes out;
                    // onEventPaySuccess later restores the normal button.
                    ChoosePayActivity.launcher.start(this@SwapFaceActivity, 3)
                    return@onClick
                }
            }
            // The loop only checks that at least one slot has a URL; the request then carries the
            // whole faceImages list, empty slots included, and break sends it once. With no URL in
            // any slot, nothing is sent.
            for (image in faceImages) {
                if (!TextUtils.isEmpty(image.imageUrl)) {
                    mediaEntity?.apply {
                        val request = ReqSwapFaceEntity(id, faceImages)
                        val presenter = mPresenter as SwapPresenter
                        // The request type follows mediaEntity.mediaType, while the preview at the
                        // end of onCreateFollow follows the MEDIA_TYPE extra; both compare against
                        // "IMAGE".
                        if (mediaType == "IMAGE") {
                            // The progress overlay is shown and the request sent only while the
                            // presenter still holds a view.
                            if (presenter.view != null) {
                                presenter.getView()?.showSwapProgress()
                                HttpService.Holder.instance.api().swapFaceImage(request).applySchedulers()
                                    .subscribe(SwapImageObserver(SwapImageCallback(presenter)))
                            }
                        } else {
                            if (presenter.view != null) {
                                presenter.getView()?.showSwapProgress()
                                HttpService.Holder.instance.api().swapFaceVideo(request).applySchedulers()
                                    .subscribe(SwapVideoObserver(SwapVideoCallback(presenter)))
                            }
                        }
                    }
                    break
                }
            }
        }
        // The tap toggles on the template's current collected flag; showCollected and
        // showCancelCollect flip that flag once the server answers.
        binding.collectIv.onClick {
            if (!checkLogin(4)) return@onClick
            mediaEntity?.apply {
                if (collected) {
                    mediaEntity?.let { media ->
                        val map = ArrayMap<String, Any?>()
                        // The request map carries only the template id under "id".
                        map["id"] = media.id
                        val presenter = mPresenter as SwapPresenter
                        if (presenter.view != null) {
                            HttpService.Holder.instance.api().cancelCollect(map).applySchedulers()
                                .subscribe(CancelCollectObserver(CancelCollectCallback(presenter)))
                        }
                    }
                } else {
                    mediaEntity?.let { media ->
                        trackSwapClick(3)
                        val map = ArrayMap<String, Any?>()
                        map["id"] = media.id
                        val presenter = mPresenter as SwapPresenter
                        if (presenter.view != null) {
                            HttpService.Holder.instance.api().collect(map).applySchedulers()
                                .subscribe(CollectObserver(CollectCallback(presenter)))
                        }
                    }
                }
            }
        }
        // the sound button of a video template: selected while the video plays with sound
        binding.voiceIv.onClick {
            // The new mute state goes to the player and the button together, so the button is
            // selected exactly when sound is on.
            muted = !muted
            binding.modelVideoView.setMute(muted)
            binding.voiceIv.isSelected = !muted
        }
        // A missing image URL is replaced with an empty string when loading.
        val imageUrl = intent.getStringExtra("MEDIA_IMAGE_URL")
        if (intent.getStringExtra("MEDIA_TYPE") == "IMAGE") {
            binding.modelIv.visibility = View.VISIBLE
            binding.modelVideoView.visibility = View.GONE
            binding.voiceIv.visibility = View.GONE
            // Posting to mediaConL delays loading or playback until the container has been
            // attached, rather than running it in the middle of onCreateFollow.
            binding.mediaConL.post {
                ImageLoader.load(imageUrl ?: "", binding.modelIv)
            }
        } else {
            binding.modelVideoView.visibility = View.VISIBLE
            binding.voiceIv.visibility = View.VISIBLE
            binding.mediaConL.post {
                playMedia()
            }
        }
    }

    /**
     * These request codes belong to the login dialog started by checkLogin; either branch passes
     * the returned account to the presenter's login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: sign-in result, 2 and 3: other login results
        if (requestCode == 1) {
            DevLog.info("mwj RC_SIGN_IN")
            loginHelper.handleSignInResult(data) { account: String ->
                (mPresenter as SwapPresenter).login(account)
            }
        } else if (requestCode == 2 || requestCode == 3) {
            loginHelper.handleLoginResult(data) { account: String ->
                (mPresenter as SwapPresenter).login(account)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Resuming the player pairs with pauseVideo in onPause, so a video left paused in the
        // background carries on when the screen returns.
        binding.modelVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        pauseVideo()
    }

    /**
     * Returns true when a user is in UserHolder, loading it from the stored LOGIN_BEAN first if
     * needed. Otherwise it opens the login dialog under the given request code and returns false,
     * and the caller stops. Callers use 5 for swap, 4 for collect and 3 for the recent list.
     */
    private fun checkLogin(requestCode: Int): Boolean {
        if (UserHolder.user == null) {
            UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        if (UserHolder.user == null) {
            // The first block reapplies this screen's bar styling and the second darkens the
            // navigation bar while the dialog is up.
            loginHelper.showLoginDialog(requestCode, {
                val immersionBar = ImmersionBar.with(this)
                immersionBar.statusBarColor(R.color.transparent)
                immersionBar.navigationBarColor(R.color.color_f8f8f8)
                immersionBar.statusBarDarkFont(true)
                immersionBar.removeSupportAllView()
                immersionBar.fitsSystemWindows(true)
                immersionBar.init()
            }) { _: LoginDialog ->
                val immersionBar = ImmersionBar.with(this)
                immersionBar.navigationBarColor(R.color.color_black_50)
                immersionBar.fitsSystemWindows(true)
                immersionBar.init()
            }
            return false
        }
        return true
    }

    /**
     * Click types are 1 for the swap button, 2 for the add-face icon and 3 for favorite; other
     * values add no click type.
     */
    private fun trackSwapClick(click: Int) {
        mediaEntity?.apply {
            val bundle = Bundle()
            when (click) {
                //换脸按钮
                1 -> bundle.putString("swap_face_click_type", "Swap_face_button")

                //上传图片按钮
                2 -> bundle.putString("swap_face_click_type", "Add_face_avatar_ico")

                //收藏按钮
                3 -> bundle.putString("swap_face_click_type", "Favorite_ico")
            }
            if (UserHolder.user == null) {
                UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            }
            bundle.putString("wecam_user_id", UserHolder.user?.id)
            bundle.putString("template_id", id)
            bundle.putString("is_pro", if (vip) "YES" else "NO")
            bundle.putInt("number_template_avatar", faceList.size)
            // Counts slots that already have a URL; with two faces and only the first filled this
            // gives 1.
            var size = 0
            for (entity in faceImages) if (!TextUtils.isEmpty(entity.imageUrl)) size++
            bundle.putInt("number_swap_avatar", size)
        }
    }

    /**
     * Saves the signed-in user, stores it in UserHolder and closes the login dialog, then updates
     * the swap button to the new pro state.
     */
    override fun showUserInfo(userEntity: UserEntity?) {
        if (userEntity != null) {
            v_2.d?.encode("LOGIN_BEAN", userEntity)
            UserHolder.user = userEntity
            loginHelper.dismissDialog(0)
            val vip = mediaEntity?.vip == true
            if (vip) {
                if (UserHolder.user == null) {
                    UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
                }
            }
            val pro = UserHolder.user?.vipIsExpired == false
            // A free template or a pro user gets the normal swap text, and the background follows
            // whether a face has been chosen yet.
            if (!vip || pro) {
                binding.swapFaceTv.text = getText(R.string.string_swap_face)
                binding.llSwapFace.setBackgroundResource(
                    if (!binding.swapFaceTv.isEnabled)
                        R.drawable.bg_swap_face_unselect else R.drawable.bg_swap_face_select
                )
                binding.ivSwapFaceVip.visibility = View.GONE
                return
            }
            binding.swapFaceTv.text = getText(R.string.swap_face_get_pro_text)
            binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_select)
        }
    }

    override fun showCollected() {
        // The local flag changes first so the next tap on collectIv sends cancelCollect.
        mediaEntity?.collected = true
        binding.collectIv.isSelected = true
        binding.collectIv.visibility = View.INVISIBLE
        binding.lottieCollect.visibility = View.VISIBLE
        binding.lottieCancelCollect.visibility = View.INVISIBLE
        // collectIv stays invisible while the Lottie animation plays; the listener is given this
        // activity.
        binding.lottieCollect.addAnimatorListener(CollectAnimListener(this))
        binding.lottieCollect.playAnimation()
        // The event carries the template id, or an empty string when mediaEntity is null, together
        // with the new collected state.
        EventBus.getDefault()
            .post(CollectEvent(mediaEntity?.id ?: "", true))
    }

    override fun showCancelCollect() {
        // Mirror of showCollected: the flag is cleared so the next tap sends collect again.
        mediaEntity?.collected = false
        binding.collectIv.isSelected = false
        binding.collectIv.visibility = View.INVISIBLE
        binding.lottieCollect.visibility = View.INVISIBLE
        binding.lottieCancelCollect.visibility = View.VISIBLE
        binding.lottieCancelCollect.addAnimatorListener(CancelCollectAnimListener(this))
        binding.lottieCancelCollect.playAnimation()
        EventBus.getDefault()
            .post(CollectEvent(mediaEntity?.id ?: "", false))
    }

    /**
     * Opens the result screen once the polled result has a video URL. Otherwise it posts
     * delayedCallback again after 1000 ms, so queries repeat each second. Before onConvertRecord
     * runs, handler is null and nothing is posted.
     */
    override fun onVideoResult(result: SwapFaceVideoResultEntity?) {
        if (result != null && !TextUtils.isEmpty(result.videoUrl) && mediaEntity != null) {
            hideSwapProgress()
            val videoUrl = result.videoUrl
            // The id passed on is the convert record id, not one taken from the video result.
            val id = mediaId
            val mediaEntity = mediaEntity!!
            val intent = Intent(this, SwapFaceResultActivity::class.java).apply {
                putExtra("MEDIA_ENTITY", mediaEntity)
                putExtra("MEDIA_TYPE", mediaEntity.mediaType)
                putExtra("MEDIA_URL", videoUrl)
                putExtra("MEDIA_ID", id)
                putExtra("FROM", 0)
            }
            resultLauncher?.launch(intent)
        } else {
            handler?.postDelayed(delayedCallback, 1000)
        }
    }

    /**
     * Unlike the video path there is no retry: a null result leaves the progress overlay showing.
     */
    override fun onSwapResult(result: RepoSwapFaceImageEntity?) {
        if (result != null && mediaEntity != null) {
            hideSwapProgress()
            val url = result.operateMediaUrl
            // For images, the id sent to the result screen comes from the swap response itself.
            val id = result.id
            val mediaEntity = mediaEntity!!
            val intent = Intent(this, SwapFaceResultActivity::class.java).apply {
                putExtra("MEDIA_ENTITY", mediaEntity)
                putExtra("MEDIA_TYPE", mediaEntity.mediaType)
                putExtra("MEDIA_URL", url)
                putExtra("MEDIA_ID", id)
                putExtra("FROM", 0)
            }
            resultLauncher?.launch(intent)
        }
    }

    /**
     * The first poll is sent one second after the record id arrives; delayedCallback reads mediaId
     * at run time, so the new id has to be stored before posting.
     */
    override fun onConvertRecord(repoSwapFaceVideoEntity: RepoSwapFaceVideoEntity?) {
        if (repoSwapFaceVideoEntity != null && !TextUtils.isEmpty(repoSwapFaceVideoEntity.videoConvertFaceRecordId)) {
            mediaId = repoSwapFaceVideoEntity.videoConvertFaceRecordId
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(delayedCallback, 1000)
        }
    }

    fun pauseVideo() {
        // Checking isPlaying avoids pausing a player that is not playing.
        if (binding.modelVideoView.isPlaying) {
            binding.modelVideoView.pause()
        }
    }

    fun playMedia() {
        mediaEntity?.apply {
            // The current mute state is applied before play so the sound button's state carries
            // over when playback starts.
            binding.modelVideoView.setMute(muted)
            binding.modelVideoView.setVodListener(SwapFaceActivityPlayListener(this@SwapFaceActivity))
            // The URL played is the entity's mediaUrl, not the MEDIA_IMAGE_URL extra used for
            // image previews.
            binding.modelVideoView.play(mediaUrl)
        }
    }

    override fun showSwapProgress() {
        binding.clLoading.visibility = View.VISIBLE
        binding.lottieFaceLoading.playAnimation()
    }

    override fun hideSwapProgress() {
        binding.clLoading.visibility = View.GONE
        binding.lottieFaceLoading.cancelAnimation()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun onEmptyState() {}
    override fun onDestroy() {
        super.onDestroy()
        binding.lottieFaceLoading.cancelAnimation()
        // Removes the pending poll so no query runs after the screen is gone.
        handler?.removeCallbacks(delayedCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPaySuccess(event: PaySuccessEvent) {
        binding.swapFaceTv.text = getText(R.string.string_swap_face)
        binding.llSwapFace.setBackgroundResource(
            if (binding.swapFaceTv.isEnabled)
                R.drawable.bg_swap_face_select else R.drawable.bg_swap_face_unselect
        )
        binding.ivSwapFaceVip.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserInfo(event: RecentFaceDeletedEvent) {
        // Clears only the first slot whose URL matches the event, then resets that slot's picture.
        // clearedCount counts the slots left empty, for the two-face case.
        for (i in faceImages.indices) {
            val entity = faceImages[i]
            if (entity.imageUrl == event.url) {
                entity.imageUrl = ""
                clearedCount = faceImages.count { it.imageUrl.isEmpty() }
                when (i) {
                    0 -> {
                        faceBinding.addIv.visibility = View.VISIBLE
                        faceBinding.targetIv.visibility = View.GONE
                        // Resource id 0 clears the drawable, so the hidden view keeps no stale
                        // face picture.
                        faceBinding.targetIv.setImageResource(0)
                    }

                    1 -> {
                        faceBinding.add2Iv.visibility = View.VISIBLE
                        faceBinding.target2Iv.visibility = View.GONE
                        faceBinding.target2Iv.setImageResource(0)
                    }
                }
                // With one face, clearing its slot leaves nothing to send, so the button is
                // disabled. With two faces it is disabled only once both slots are empty. For
                // example, fill both slots and have both URLs removed: the count reaches 2.
                when (faceImages.size) {
                    1 -> {
                        binding.swapFaceTv.isEnabled = false
                        binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_unselect)
                    }

                    2 -> {
                        if (clearedCount == 2) {
                            binding.swapFaceTv.isEnabled = false
                            binding.llSwapFace.setBackgroundResource(R.drawable.bg_swap_face_unselect)
                        }
                    }
                }
                break
            }
        }
    }

    companion object {
        /**
         * Callable from the slot click listeners, since the companion can reach this activity's
         * private members. The tap is tracked first and login checked with code 3. selectedIndex
         * is set before launching so the result callback fills the right slot.
         */
        fun launchRecentList(activity: SwapFaceActivity, index: Int) {
            activity.trackSwapClick(2)
            if (!activity.checkLogin(3)) return
            activity.selectedIndex = index
            activity.resultLauncher?.launch(Intent(activity, RecentListActivity::class.java))
        }
    }
}
