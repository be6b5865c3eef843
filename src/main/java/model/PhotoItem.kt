package model

/** A file the effects camera made: its name and its path. */
data class PhotoItem(val fileName: String, val photoPath: String)
