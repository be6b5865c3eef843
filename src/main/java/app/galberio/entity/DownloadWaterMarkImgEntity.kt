package app.galberio.entity

import base.BaseEntity

/** The watermarked picture of a swap result, to save. */
data class DownloadWaterMarkImgEntity(
    val imageUrl: String
) : BaseEntity()
