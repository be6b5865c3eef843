package app.galberio.entity

import base.BaseEntity

/** The task that watermarks a swapped video. */
data class DownloadWaterMarkVideoIdEntity(
    val taskId: String
) : BaseEntity()
