/*
 * Builds the filter image list, always starting with the activity's default image and adding more
 * depending on the input type.
 */
package app.effect.ui

import com.gdic.wecam.android.R
import com.qb.effect.ui.BeautyAndStickerActivity
import model.UploadItem

class FilterItemList(context: BeautyAndStickerActivity) : ArrayList<UploadItem>() {
    init {
        add(UploadItem(context.defaultImage))
        val filterFrontInput = context.inputType
        // "swappermeInput" gives four items in total. Any other type, including "pixelLoopInput",
        // leaves only the default image.
        when (filterFrontInput) {
            // Pixel loop input adds no extra images
            "pixelLoopInput" -> {
            }
            "swappermeInput" -> {
                add(UploadItem(R.drawable.ic_qinglv_0))
                add(UploadItem(R.drawable.ic_qinglv_1))
                add(UploadItem(R.drawable.ic_qinglv_2))
            }
        }
    }
}
