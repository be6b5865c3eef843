/*
 * Handles taps on home list items: throttles them through a shared timestamp, records the position
 * on the main activity, then opens the picture chooser for position 3 or starts the camera flow,
 * asking for camera permissions first when they are missing.
 */
package app.splash

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gdic.wecam.android.R
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.home.ui.HomeFragment
import com.qb.camera.module.home.ui.MainActivity
import pub.devrel.easypermissions.EasyPermissions
import util.ToastUtils

class HomeItemClickListener(val fragment: HomeFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // clicks within 500 ms of the last accepted one are ignored
        val safeClick: Boolean
        // The timestamp moves only on accepted clicks: with the last at 1000, a click at 1300 is
        // ignored and one at 1501 passes.
        if (System.currentTimeMillis() - ToastUtils.lastClickTime > 500L) {
            ToastUtils.lastClickTime = System.currentTimeMillis()
            safeClick = true
        } else {
            safeClick = false
        }
        // The cast below throws if the fragment is not attached to a MainActivity.
        if (safeClick) {
            (fragment.activity as MainActivity).apply {
                // The item is recorded before branching, so it is set even when permissions are
                // still missing.
                selectedHomeItem = position
                // This position needs no camera permission and passes its position and an origin
                // tag as extras.
                if (position == 3) {
                    val intent = Intent(this@apply, ChoosePictureActivity::class.java)
                    intent.putExtra("from", position)
                    intent.putExtra("fromActivity", "other")
                    this@apply.startActivity(intent)
                } else {
                    if (EasyPermissions.hasPermissions(
                                    this@apply,
                                    *cameraPermissions
                            )
                    ) {
                        this@apply.onCameraClick()
                    } else {
                        // The result returns to the activity under request code 1025.
                        EasyPermissions.requestPermissions(
                                this@apply,
                                getString(R.string.request_permission),
                                1025,
                                *cameraPermissions
                        )
                    }
                }
            }
        }
    }
}
