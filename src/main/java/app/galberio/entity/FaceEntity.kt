package app.galberio.entity

import base.BaseEntity

/** A face slot of a template: its index and the face picture shown in it. */
data class FaceEntity(
    val index: String,
    val fileUrl: String
) : BaseEntity()
