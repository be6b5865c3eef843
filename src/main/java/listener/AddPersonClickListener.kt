package listener

import android.Manifest
import android.os.Build
import android.view.View
import com.gdic.wecam.android.R
import com.qb.camera.module.hair.ui.HairPaintActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * The hair editor's "add person" button: opens the picture chooser once the pictures may be read,
 * else asks for that (request 1024, whose grant opens the chooser).
 */
class AddPersonClickListener(private val activity: HairPaintActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            activity.launchChooser()
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.request_permission), 1024, *perms)
        }
    }
}
