/*
 * Immutable data holder bundling author, category id and name, an integer expire value, name, task
 * id, record id and video URL.
 */
package app.galberio.entity

import base.BaseEntity

data class SwapFaceVideoResultEntity @JvmOverloads constructor(
    val author : String,
    val categoryId : Int,
    val categoryName : String,
    val expire : Int,
    val name : String,
    val taskId : String,
    val videoConvertFaceRecordId : String,
    val videoUrl: String
) : BaseEntity()
