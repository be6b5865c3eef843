/*
 * Groups a template id with a list of index/URL image pairs.
 */
package app.galberio.entity

import base.BaseEntity

data class ReqSwapFaceEntity @JvmOverloads constructor(
    val templateId : String,
    val images : ArrayList<ReqFaceImageEntity>
) : BaseEntity()
