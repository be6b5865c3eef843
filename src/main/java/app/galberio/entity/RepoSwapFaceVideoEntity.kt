/*
 * Immutable data holder carrying only a video face-conversion record id string.
 */
package app.galberio.entity

import base.BaseEntity

data class RepoSwapFaceVideoEntity @JvmOverloads constructor(
    val videoConvertFaceRecordId : String
) : BaseEntity()
