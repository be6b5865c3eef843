/*
 * Describes one media item with cover size, face list, URLs and VIP flag, and exposes an item type
 * for MultiItem lists.
 */
package app.galberio.entity

import adapter.MultiItem
import base.BaseEntity

/**
 * Only collected can change after construction, and itemType is fixed once built; for example,
 * "VIDEO" gives 1 while "video" or "IMAGE" gives 0.
 */
data class SwapMediaEntity(
    val appId : String,
    val categoryId : String,
    var collected : Boolean,
    val coverHeight : String,
    val coverUrl : String,
    val coverWidth : String,
    val faceList : ArrayList<FaceEntity>,
    val id : String,
    val mediaType : String,
    val mediaUrl : String,
    val name : String,
    val sort : String,
    val vip : Boolean,
    val watermarkMediaUrl : String,
    // videos use item type 1, everything else 0
    override val itemType : Int = if(mediaType == "VIDEO") 1 else 0
) : BaseEntity(), MultiItem
