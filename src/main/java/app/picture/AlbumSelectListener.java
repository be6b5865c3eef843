/*
 * Handles a tap on an album row in the picture chooser. It moves the highlight in the album
 * adapter, then points the activity at the tapped album's bucket and reloads its pictures from
 * page 1. It sets the activity's page and albumId before calling loadPictures, which reads them.
 */
package app.picture;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.camera.adapter.ChoosePictureAlbumAdapter;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class AlbumSelectListener implements OnItemClickListener {
    public final ChoosePictureActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChoosePictureActivity activity = this.activity;
        ChoosePictureAlbumAdapter albumAdapter = activity.albumAdapter;
        if (albumAdapter != null) {
            int previous = albumAdapter.selectedPosition;
            // Both rows are refreshed so the old row redraws without the highlight. Tapping the
            // current row skips this step but still reloads.
            if (position != previous) {
                albumAdapter.selectedPosition = position;
                albumAdapter.notifyItemChanged(previous);
                albumAdapter.notifyItemChanged(position);
            }
        }

        activity.page = 1;
        activity.albumId = activity.albumList.get(position).getBucketId();
        activity.loadPictures();
    }

    public AlbumSelectListener(ChoosePictureActivity activity) {
        this.activity = activity;
    }
}
