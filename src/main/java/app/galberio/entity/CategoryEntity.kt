package app.galberio.entity

import base.BaseEntity

/** A template category, shown as one tab of the swap page. */
data class CategoryEntity(
    val id: String,
    val name: String
) : BaseEntity()
