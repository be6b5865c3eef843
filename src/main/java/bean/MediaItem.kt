package bean

/**
 * One of the user's creations: its media (IMAGE or VIDEO) and cover, its name, and the cover's
 * width and height (bsize, lsize) as decimal strings.
 */
data class MediaItem(
    val mediaType: String,
    val sourceMediaUrl: String,
    val sourceMediaCoverUrl: String,
    val name: String,
    val bsize: String,
    val lsize: String
)
