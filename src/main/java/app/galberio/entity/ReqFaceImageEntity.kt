/*
 * Pairs an index string with an image URL; only imageUrl can be reassigned.
 */
package app.galberio.entity

import base.BaseEntity

data class ReqFaceImageEntity @JvmOverloads constructor(
    val index : String,
    var imageUrl : String
) : BaseEntity()
