/*
 * Opens a tapped creation in whichever installed app handles its media, choosing video or image
 * from the item's type.
 */
package listener

import android.content.Intent
import android.net.Uri
import android.view.View
import bean.MediaItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qb.camera.module.mine.ui.CreationFragment

/** Opens the clicked creation in the device's viewer for its kind (video or image). */
class CreationItemClickListener(private val fragment: CreationFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires the adapter to hold MediaItem rows; any other item type throws
        // ClassCastException.
        val item = adapter.getItem(position) as MediaItem
        val type = if (item.mediaType == "VIDEO") "video/*" else "image/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(item.sourceMediaUrl), type)
        // Nothing starts if the fragment has no activity or no app can handle the intent, so
        // startActivity never throws ActivityNotFoundException here.
        fragment.mActivity?.let { if (intent.resolveActivity(it.packageManager) != null) it.startActivity(intent) }
    }
}
