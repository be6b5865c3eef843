package app.galberio.entity

import base.BaseEntity

/** A face the user uploaded before. */
data class RecentEntity(
    val id: String,
    val imageUrl: String
) : BaseEntity()
