/*
 * Handles a tap on a picture in the chooser grid. A time gate shared through
 * ToastUtils.lastClickTime decides whether the tap counts. If it does, the listener takes the
 * LocalMedia at that position and starts EasyImgCompress on its real path, with both maxPx and
 * maxSize set to 2048. The result goes to an ImageCompressListener holding the path and a
 * ChoosePictureCompressListener built from the activity and the entity.
 */
package app.picture;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.zs.easy.imgcompress.EasyImgCompress;

import app.ui.ImageCompressListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import util.ToastUtils;

public final class PictureClickListener implements OnItemClickListener {
    public final ChoosePictureActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignore clicks that follow the previous one within 500 ms.
        boolean accepted;
        // The gap must be more than 500. With clicks at 1000 and 1300, the second is rejected. A
        // rejected click does not move the timestamp, so a click at 1600 is accepted.
        if (System.currentTimeMillis() - ToastUtils.lastClickTime > 500L) {
            ToastUtils.lastClickTime = System.currentTimeMillis();
            accepted = true;
        } else {
            accepted = false;
        }
        if (accepted) {
            BaseQuickAdapter pictureAdapter = this.activity.pictureAdapter;
            LocalMedia entity = null;
            if (pictureAdapter != null) {
                entity = (LocalMedia) pictureAdapter.getItem(position);
            }

            if (entity != null) {
                String locPath = entity.getRealPath();
                ChoosePictureCompressListener compressTask = new ChoosePictureCompressListener(this.activity, entity);
                EasyImgCompress.withSinglePic(this.activity, locPath)
                        .maxPx(2048)
                        .maxSize(2048).enableLog(true)
                        .setOnCompressSinglePicListener(new ImageCompressListener(locPath, compressTask)).start();
            }

        }
    }

    public PictureClickListener(ChoosePictureActivity activity) {
        this.activity = activity;
    }
}
