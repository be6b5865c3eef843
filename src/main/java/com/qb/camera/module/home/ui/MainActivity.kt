/*
 * Hosts a three-page ViewPager2 (swap, home, mine) that changes page only through the bottom tab
 * views, since swiping is disabled, and restyles the system bars on every page change. The mine
 * page needs a login: requireLogin restores a saved user or starts Google sign-in through
 * ActivityResultHelper, onActivityResult passes the results to MinePresenter, and onLoginSuccess
 * stores the user and finishes the navigation. onCameraClick picks a flow from selectedHomeItem,
 * opening either the beauty activity or a PictureSelector camera set up by the nested
 * CameraInterceptor and SandboxUriTransformEngine. Permission results go through EasyPermissions,
 * and a granted camera request calls onCameraClick again.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.v
import com.gdic.wecam.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.gyf.immersionbar.ImmersionBar
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.qb.camera.App
import com.qb.camera.databinding.ActivityMainBinding
import com.qb.camera.module.base.BasicActivity
import com.qb.camera.module.home.adapter.MainAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.MineFragment
import com.qb.camera.module.swap.ui.SwapFragment
import com.qb.effect.ui.BeautyAndStickerActivity
import com.melrelio.core.module.BaseActivity
import contract.MineView
import coroutine.internal.setClickAction
import face.FaceDetectListener
import app.media.MediaHelper
import login.ActivityResultHelper
import login.SignOutCompleteListener
import manager.ResourceManager
import mvp.BasePresenter
import pub.devrel.easypermissions.helper.PermissionHelper
import presenter.MinePresenter
import session.UserHolder
import app.ui.DevLog
import app.ui.DialogHelper
import app.ui.WindowSizeUtil
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class MainActivity : BasicActivity(), MineView, IBridgePictureBehavior,
    EasyPermissions.PermissionCallbacks {

    /**
     * Shared by requireLogin, onLoginSuccess and onActivityResult; signOutOfGoogle also hands it a
     * new sign-in client.
     */
    private val loginHelper = ActivityResultHelper()

    /**
     * When set, onLoginSuccess runs this action in place of switching to the mine tab.
     */
    var pendingLoginAction: (() -> Unit)? = null

    /**
     * Chooses the onCameraClick branch: 0 opens the photo flow, 1 and 2 open the beauty activity
     * with "3" and "2", and any other value does nothing.
     */
    var selectedHomeItem = DEFAULT_INDEX

    /**
     * From Android 13 (TIRAMISU) the broad storage permissions are replaced by per-media read
     * permissions, so the requested set depends on the SDK level.
     */
    var cameraPermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO
        )
    } else {
        arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Maps the tab index to a click-type label (0 swap, 1 AI lab, 2 profile, anything else an
         * empty string) and puts it in a Bundle under other_click_type.
         */
        private fun trackTabClick(activity: MainActivity, index: Int) {
            val type = when (index) {
                0 -> "Bot_swap"
                1 -> "Bot_ai_lab"
                2 -> "Bot_profile"
                else -> ""
            }
            Bundle().apply {
                putString("other_click_type", type)
            }
        }
    }

    override fun createPresenter(): BasePresenter<*> = MinePresenter()

    /**
     * Works out the shared layout sizes first, then builds the pager and the tab handlers; the
     * first page shown is home (index 1), with no animation.
     */
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        updateStatusBar()
        val screenWidth = WindowSizeUtil.getContentWidth(this)
        val itemWidth = resources.getDimension(com.luck.lib.camerax.R.dimen.dp_48)
        // Offset that centres a 48dp item horizontally: with a 1080px content width and a 144px
        // item, (1080 - 144) / 2 = 468.
        UserHolder.tabOffset = (screenWidth - itemWidth) / 2
        // the template grid's two columns share the width less the decoration's spacing
        UserHolder.screenWidth = screenWidth
        // Example: 1080 / 2 = 540; if dp_16 resolves to 48px, the result is 492, truncated to Int.
        UserHolder.itemWidth = (screenWidth / 2 - resources.getDimension(com.luck.lib.camerax.R.dimen.dp_16)).toInt()

        // The order fixes the page indices (0 swap, 1 home, 2 mine) that the tab handlers, the
        // select methods and updateStatusBar's cases all depend on.
        val fragments = ArrayList<Fragment>().apply {
            add(SwapFragment())
            add(HomeFragment())
            add(MineFragment())
        }
        (binding as ActivityMainBinding).mainVp.adapter = MainAdapter(this, fragments)
        (binding as ActivityMainBinding).mainVp.isUserInputEnabled = false
        (binding as ActivityMainBinding).mainVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs after the pager's current item has changed, so updateStatusBar reads the new
            // page; only pages 0 and 1 get a page-title Bundle.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                updateStatusBar()

                if (position <= 1) {
                    Bundle().apply {
                        val page = when (position) {
                            0 -> "swap"
                            1 -> "ai_lab"
                            else -> ""
                        }
                        putString("other_page_title", page)
                    }
                }
            }
        })
        selectHomeTab(false)

        (binding as ActivityMainBinding).run {
            homeTab.setClickAction {
                trackTabClick(this@MainActivity, 1)
                selectHomeTab(true)
            }
            mineTab.setClickAction {
                trackTabClick(this@MainActivity, 2)
                // Cleared so that a login started from this tab ends on the mine page rather than
                // running an action left by another screen.
                pendingLoginAction = null
                requireLogin(2)
            }
            swapTab.setClickAction {
                trackTabClick(this@MainActivity, 0)
                selectSwapTab()
            }
        }
    }

    /**
     * Pages 0 and 1 draw under a transparent status bar without fitting system windows, and page 2
     * gets an opaque light bar and fits them; any other index leaves the bars as they are.
     */
    private fun updateStatusBar() {
        when ((binding as ActivityMainBinding).mainVp.currentItem) {
            0, 1 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(R.color.transparent)
                bar.statusBarDarkFont(true)
                bar.removeSupportAllView()
                bar.navigationBarColor(R.color.color_f8f8f8)
                bar.fitsSystemWindows(false)
                bar.init()
            }

            2 -> {
                val bar = ImmersionBar.with(this)
                bar.statusBarColor(R.color.color_fafafa)
                bar.statusBarDarkFont(true)
                bar.removeSupportAllView()
                bar.navigationBarColor(R.color.color_f8f8f8)
                bar.fitsSystemWindows(true)
                bar.init()
            }
        }
    }

    /**
     * Logs an impression each time, then marks only the home tab as selected, matching the pager
     * page as the other select methods do.
     */
    private fun selectHomeTab(smoothScroll: Boolean) {
        MediaHelper.logEvent("OldPageImpression")
        (binding as ActivityMainBinding).run {
            swapTab.isSelected = false
            homeTab.isSelected = true
            mineTab.isSelected = false
            mainVp.setCurrentItem(1)
            mainVp.setCurrentItem(1, smoothScroll)
        }
    }

    /**
     * Within this class it is reached only once a user is known, through requireLogin or
     * onLoginSuccess.
     */
    private fun selectMineTab() {
        (binding as ActivityMainBinding).swapTab.isSelected = false
        (binding as ActivityMainBinding).homeTab.isSelected = false
        (binding as ActivityMainBinding).mineTab.isSelected = true
        (binding as ActivityMainBinding).mainVp.currentItem = 2
    }

    /**
     * Restores a user persisted under LOGIN_BEAN when none is cached; with a user it opens the
     * mine tab straight away, and otherwise it starts Google login tagged with type.
     */
    fun requireLogin(type: Int) {
        if (UserHolder.user == null) {
            UserHolder.user = v.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
        }
        if (UserHolder.user != null) {
            selectMineTab()
            return
        }
        // The first callback restores the current page's bar styling, and the second sets a
        // color_black_50 navigation bar without system-window fitting.
        loginHelper.googleLogin(
            type,
            { updateStatusBar() },
            { _ ->
                val bar = ImmersionBar.with(this@MainActivity)
                bar.navigationBarColor(R.color.color_black_50)
                bar.fitsSystemWindows(false)
                bar.init()
            }
        )
    }

    /**
     * A null user is ignored; otherwise the user is saved under the same LOGIN_BEAN key that
     * requireLogin and onCameraClick read, cached in UserHolder, and then either the pending
     * action runs or the mine tab opens.
     */
    override fun onLoginSuccess(loginUser: UserEntity?) {
        loginUser?.let {
            v.d?.encode("LOGIN_BEAN", it)
            UserHolder.user = it
            loginHelper.onConsumedLogin(0)
            pendingLoginAction?.let { action ->
                action()
            } ?: run {
                selectMineTab()
            }
        }
    }

    private fun selectSwapTab() {
        (binding as ActivityMainBinding).swapTab.isSelected = true
        (binding as ActivityMainBinding).homeTab.isSelected = false
        (binding as ActivityMainBinding).mineTab.isSelected = false
        (binding as ActivityMainBinding).mainVp.currentItem = 0
    }

    /**
     * Hands the results to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * perms holds only the granted permissions, so with the camera granted but media reading
     * denied, request 1025 still opens the camera flow.
     */
    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        val isCameraGranted = perms.contains(android.Manifest.permission.CAMERA)

        // 1025: camera permission request; the camera flow needs the camera itself granted
        if (requestCode == 1025 && isCameraGranted) {
            onCameraClick()
        }
    }

    /**
     * The no-access dialog appears only when some permission is permanently denied, meaning the
     * system will not prompt again; an ordinary denial shows nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val permissionHelper = PermissionHelper.newInstance(this)
        if (perms.any { permissionHelper.permissionPermanentlyDenied(it) }) {
            DialogHelper.showNoAccessPermissionDialog(this)
        }
    }

    fun onCameraClick() {
        when (selectedHomeItem) {
            0 -> {
                MediaHelper.logEvent("OldPageClick")

                // Same lazy restore as in requireLogin, so the VIP check sees a login saved in an
                // earlier session.
                if (UserHolder.user == null) {
                    UserHolder.user = v.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
                }
                // False only for a known user whose VIP has not expired; a null user or an expired
                // VIP takes the PictureSelector camera path.
                if (UserHolder.user?.vipIsExpired == false) {
                    BeautyAndStickerActivity.start(this, "1")
                } else {
                    // The interceptor swaps the selector's camera for SimpleCameraX, and the
                    // sandbox engine copies the chosen files into the sandbox.
                    val selectionModel = PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCameraInterceptListener(CameraInterceptor())
                        .setSandboxFileEngine(SandboxUriTransformEngine())
                    selectionModel.forResult()
                }
            }
            1 -> BeautyAndStickerActivity.start(this, "3")
            2 -> BeautyAndStickerActivity.start(this, "2")
        }
    }

    override fun getViewBinding(): ViewBinding =
        ActivityMainBinding.inflate(layoutInflater)

    /**
     * Called by PictureSelector through IBridgePictureBehavior when selection finishes; a null or
     * empty result list returns at once.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult) {
        val resultList = PictureSelector.obtainSelectorList(result.mResultData)
        if (resultList.isNullOrEmpty()) {
            return
        }
    }

    override fun onRefreshEmpty() {
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        hideLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
    }

    // Back press is consumed here instead of closing the activity.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            v.a.f(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ResourceManager.release()
    }

    // Signs out of both Google sign-in clients, then shows the home tab.
    override fun signOutOfGoogle() {
        // Each of the two sign-outs calls this when it completes, so if both finish the home tab
        // is selected twice and two impressions are logged.
        val onSignedOut = { selectHomeTab(true) }
        // The listeners live as long as this screen, whose home tab they select: the held activity
        // may still be a finishing one (the account screen, after deletion), whose stop drops them.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(this, options).signOut()
            .addOnCompleteListener(this, SignOutCompleteListener(onSignedOut))
        val signInClient = Identity.getSignInClient(this)
        // The new Identity client becomes loginHelper's signInClient before its sign-out starts.
        loginHelper.signInClient = signInClient
        signInClient.signOut().addOnCompleteListener(this) { onSignedOut() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 carries the Google sign-in result, 2 and 3 the other login results.
        if (requestCode == 1) {
            DevLog.error("dev RC_SIGN_IN")
            // mPresenter is the MinePresenter returned by createPresenter, so the casts in both
            // branches hold.
            loginHelper.handleSignInResult(data) { signInAccount ->
                (mPresenter as MinePresenter).loginByGoogleToken(signInAccount)
            }
        } else if (requestCode == 2 || requestCode == 3) {
            loginHelper.handleResult(data) { signInAccount ->
                (mPresenter as MinePresenter).loginByGoogleToken(signInAccount)
            }
        }
    }

    /**
     * Answers on the calling thread despite the async name, pairing srcPath with its sandbox copy
     * in the callback; a null callback drops the result.
     */
    class SandboxUriTransformEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener?
        ) {
            call?.onCallback(
                srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
            )
        }
    }

    /**
     * Sets up a SimpleCameraX session with auto-rotation, face checking, manual focus and the
     * gallery button hidden, saving captures in the Sandbox folder of the external files
     * directory.
     */
    class CameraInterceptor : OnCameraInterceptListener {
        override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
            val cameraInterface =
                SimpleCameraX.of()
            cameraInterface.isAutoRotation(true)
            cameraInterface.setCameraMode(cameraMode)
            cameraInterface.setCameraAroundState(true)
            cameraInterface.isCheckFace(true)
            cameraInterface.hiddenGalleryView(true)
            cameraInterface.isManualFocusCameraPreview(true)
            cameraInterface.setOutputPathDir(
                File(App.getInstance().getExternalFilesDir(""), "Sandbox").run {
                    if (!exists()) mkdirs()
                    "$absolutePath${File.separator}"
                }
            )
            cameraInterface.setImageEngine(androidx.camera.core.internal.SharedCallbacks.imageEngine)
            cameraInterface.setCameraOnHaveFaceClass(YoungToOldPictureActivity::class.java)
            cameraInterface.setCheckFaceListener(androidx.camera.core.internal.FaceCallbacks(fragment))
            cameraInterface.setDetectFaceListener(FaceDetectListener.INSTANCE)
            cameraInterface.setFaceHeadConfirmListener(FaceHeadConfirmAction(fragment))
            cameraInterface.setSelectGalleryListener(GallerySelectAction)
            cameraInterface.setFaceUploadListener(LocalFaceUploadAction)
            // Starts with the selector's fragment and requestCode so the capture result returns to
            // it; requireActivity throws if the fragment is detached.
            cameraInterface.start(fragment.requireActivity(), fragment, requestCode)
        }
    }
}
