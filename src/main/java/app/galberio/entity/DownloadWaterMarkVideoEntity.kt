package app.galberio.entity

import base.BaseEntity

/** The watermarked video of a task; empty while the task runs. */
data class DownloadWaterMarkVideoEntity(
    val videoUrl: String?
) : BaseEntity()
