package model

/** A hairstyle template: image is its list thumbnail, fullImage the sticker put on the figure. */
data class TemplateItem(
    val id: String,
    val name: String,
    val image: String,
    val fullImage: String,
    val desc: String,
    val extra: String
)
