/*
 * Immutable data holder pairing an integer id with an image URL.
 */
package app.galberio.entity

import base.BaseEntity

data class UploadFaceResultEntity@JvmOverloads constructor(
    val id : Int,
    val imageUrl : String
  ) : BaseEntity()
