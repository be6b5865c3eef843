package app.feature.ui

import com.qb.camera.databinding.ActivityHairPaintPictureBinding
import com.qb.camera.module.hair.ui.FeatureSelectView
import com.qb.camera.module.hair.ui.HairPaintActivity

/** A chosen hairstyle is put on the figure as a new sticker and counted as a selected image. */
class ContentSelectListener(
    private val activity: HairPaintActivity,
    private val featureSelectView: FeatureSelectView
) : FeatureSelectView.OnContentItemClickListener {
    override fun onItemClick(position: Int) {
        val template = featureSelectView.contentList[position]
        (activity.binding as ActivityHairPaintPictureBinding).layoutCompose.addFeature(template.fullImage)
        activity.selectedImages.add(template.fullImage)
    }
}
