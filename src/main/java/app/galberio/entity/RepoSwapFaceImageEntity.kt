package app.galberio.entity

import base.BaseEntity

/** The result of a photo swap: its id and the swapped picture. */
data class RepoSwapFaceImageEntity(
    val id: String,
    val operateMediaUrl: String
) : BaseEntity()
