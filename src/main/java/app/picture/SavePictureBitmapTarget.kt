/*
 * Receives a loaded bitmap for the save-result screen, stores its pixel width and height on the
 * activity, then makes the result image clickable by giving the same bitmap to a
 * DialogClickListener.
 */
package app.picture

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.qb.camera.databinding.ActivitySavePictureResultBinding
import com.qb.camera.module.camera.ui.SavePictureResultActivity
import target.ImageTarget

class SavePictureBitmapTarget(private val activity: SavePictureResultActivity) :
    ImageTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Any) {
        // The cast throws ClassCastException if the resource is not a Bitmap.
        activity.cachedWidth = (resource as Bitmap).width
        activity.cachedHeight = resource.height
        (activity.binding as ActivitySavePictureResultBinding).imgResultPict.setOnClickListener(DialogClickListener(activity, resource, 0))
    }
}
